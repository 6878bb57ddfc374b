/*
 * A frame holding a single text view that shows short messages. When the panel is GONE,
 * showMessage sets the text, plays the show_panel animation and posts hideRunnable on a
 * main-thread Handler for 3 seconds later. The show and hide animations each last 220 ms and carry
 * a PanelAnimationListener. The same Handler and runnable are reused, so a new message cancels the
 * pending hide before posting its own.
 */
package ru.quavilio.texteditor.widget;

import tasks.ViewRunnable;

import viewbindings.InfoPanelBinding;

import viewbinder.ViewBinder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import widgetsupport.PanelAnimationListener;

import ru.quavilio.texteditor.R;

public final class InfoPanel extends FrameLayout {
    public final InfoPanelBinding binding;
    public final Handler handler;
    public final Animation showAnimation;
    public final Animation hideAnimation;
    public final ViewRunnable hideRunnable;

    public InfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131492934, this, false);
        addView(root);

        View view = root;
        // i keeps the ID being looked up so the exception at the end can name the missing
        // resource.
        int i = 2131296990;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildView(view, 2131296990);

        if (appCompatTextView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            binding = new InfoPanelBinding(frameLayout, appCompatTextView);
            // Bound to the main looper, so the delayed hide runs on the UI thread.
            handler = new Handler(Looper.getMainLooper());

            Animation animationIn = AnimationUtils.loadAnimation(context, R.anim.show_panel);
            animationIn.setDuration(220);
            animationIn.setAnimationListener(new PanelAnimationListener(InfoPanel.this, 1));
            showAnimation = animationIn;

            Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.hide_panel);
            animationOut.setDuration(220);
            animationOut.setAnimationListener(new PanelAnimationListener(InfoPanel.this, 0));
            hideAnimation = animationOut;

            hideRunnable = new ViewRunnable(3, InfoPanel.this);
            return;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    private final void setText(final String text) {
        binding.textView.setText(text);
    }

    public final void showMessageRes(final int resId) {
        String string = getContext().getString(resId);
        showMessage(string);
    }

    public final void showMessage(final String message) {
        // A message that arrives while the panel is VISIBLE or INVISIBLE only replaces the text;
        // the hide already pending keeps its original time.
        if (getVisibility() == View.VISIBLE || getVisibility() == View.INVISIBLE) {
            setText(message);
            return;
        }

        ViewRunnable runnable = hideRunnable;

        binding.textView.setText("");

        handler.removeCallbacks(runnable);

        setText(message);

        if (getVisibility() != View.VISIBLE && getVisibility() != View.INVISIBLE) {
            clearAnimation();
            // INVISIBLE counts as showing for the check at the top, so messages that arrive during
            // the animation just swap the text.
            setVisibility(View.INVISIBLE);
            startAnimation(showAnimation);
        }

        // Any earlier hide is dropped and a new one is posted 3 seconds out.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000L);
    }
}
