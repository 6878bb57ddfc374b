/*
 * A top bar whose layout holds a title layout and a search layout; openSearch and closeSearch swap
 * which of the two is visible. Buttons added with addButton carry a string tag so
 * setButtonVisibility can find them later. applyColors tints the fixed icons and every ImageView
 * among the added buttons. The constructor wires click, editor-action, text-change and focus
 * listeners and sets the bar height for tablet, landscape or portrait. It also pads the root for
 * the side and top insets. Search events go to the SearchListener set through setSearchListener.
 */
package ru.quavilio.texteditor.widget;

import layouts.ToolbarBinding;

import mainscreen.ToolbarClickListener;
import mainscreen.SearchTextWatcher;

import widgetsupport.ActionListener;
import widgetsupport.EditorActionListener;
import widgetsupport.FocusChangeHandler;
import widgetsupport.SearchListener;

import viewbinder.ViewBinder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.UiUtils;

import themes.ThemedContext;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Objects;

import viewutil.ChildIterator;

import insets.EdgeSide;

import settings.AppSettings;

import ru.quavilio.texteditor.App;
import ru.quavilio.texteditor.R;

public final class Toolbar extends FrameLayout {
    public final ToolbarBinding binding;
    public final Handler handler;
    public ActionListener actionListener;
    public SearchListener searchListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131493015, this, false);
        addView(root);

        View view = root;
        // i tracks the ID being looked up so the final exception names the first missing view.
        int i = 2131296367;
        ImageView leadingIcon = (ImageView) ViewBinder.findChildView(view, 2131296367);

        if (leadingIcon != null) {
            i = 2131296478;
            ImageView searchBtn = (ImageView) ViewBinder.findChildView(view, 2131296478);

            if (searchBtn != null) {
                i = 2131296479;
                ImageView optBtn = (ImageView) ViewBinder.findChildView(view, 2131296479);

                if (optBtn != null) {
                    i = 2131296514;
                    LinearLayout buttonsLayout = (LinearLayout) ViewBinder.findChildView(view, 2131296514);

                    if (buttonsLayout != null) {
                        i = 2131296615;
                        EditText searchInput = (EditText) ViewBinder.findChildView(view, 2131296615);

                        if (searchInput != null) {
                            i = 2131296970;
                            FrameLayout toolbarLayout = (FrameLayout) ViewBinder.findChildView(view, 2131296970);

                            if (toolbarLayout != null) {
                                i = 2131296971;
                                LinearLayout titleLayout = (LinearLayout) ViewBinder.findChildView(view, 2131296971);

                                if (titleLayout != null) {
                                    i = 2131296972;
                                    LinearLayout searchLayout = (LinearLayout) ViewBinder.findChildView(view, 2131296972);

                                    if (searchLayout != null) {
                                        i = 2131297031;
                                        TextView title = (TextView) ViewBinder.findChildView(view, 2131297031);

                                        if (title != null) {
                                            FrameLayout frameLayout = (FrameLayout) view;
                                            binding = new ToolbarBinding(frameLayout, leadingIcon, searchBtn, optBtn, buttonsLayout, searchInput, toolbarLayout, titleLayout, searchLayout, title);
                                            handler = new Handler(Looper.getMainLooper());

                                            // Clicks go to ToolbarClickListener with codes 1 to 3.
                                            // The search field gets an editor-action listener
                                            // (code 1), a SearchTextWatcher and a focus handler
                                            // (code 1).
                                            leadingIcon.setOnClickListener(new ToolbarClickListener(Toolbar.this, 1));
                                            searchBtn.setOnClickListener(new ToolbarClickListener(Toolbar.this, 2));
                                            optBtn.setOnClickListener(new ToolbarClickListener(Toolbar.this, 3));
                                            searchInput.setOnEditorActionListener(new EditorActionListener(Toolbar.this, 1));
                                            searchInput.addTextChangedListener(new SearchTextWatcher(Toolbar.this, 1));
                                            searchInput.setOnFocusChangeListener(new FocusChangeHandler(1));

                                            if (!isInEditMode()) {
                                                App app = App.instance;
                                                Resources resources = app.getApplicationContext().getResources();
                                                // Bar height is 64 dp when the tablet resource flag
                                                // is set. Otherwise it is 48 dp in landscape (width
                                                // > height) and 56 dp in portrait, so a 1080 × 2400
                                                // phone gets 56 dp. In the layout editor the height
                                                // stays as the layout sets it.
                                                boolean tablet = resources.getBoolean(2130968581);

                                                int barHeight;
                                                if (tablet) {
                                                    barHeight = UiUtils.dpToPx(64);
                                                } else {
                                                    int width = UiUtils.screenWidth();
                                                    int height = UiUtils.screenHeight();

                                                    if (width > height) {
                                                        barHeight = UiUtils.dpToPx(48);
                                                    } else {
                                                        barHeight = UiUtils.dpToPx(56);
                                                    }
                                                }

                                                ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
                                                layoutParams.height = barHeight;
                                                toolbarLayout.setLayoutParams(layoutParams);
                                            }

                                            EnumSet edgeSides = EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.TOP);
                                            // Only the left, right and top insets become padding;
                                            // the bottom one is not applied.
                                            UiUtils.applyInsetsAsPadding(frameLayout, 129, edgeSides);

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Builds an icon button from a themed context and style, with a content description from
     * descResId and a tag that setButtonVisibility looks up. It is appended to the buttons row, so
     * buttons appear in call order. It is not tinted here; call applyColors or refresh after
     * adding it.
     */
    public final void addButton(int resId, int descResId, String tag, View.OnClickListener listener) {
        Context context = new ThemedContext(getContext(), 2131886884);
        ImageView imageView = new ImageView(context, null, 2131886884);
        imageView.setContentDescription(imageView.getContext().getString(descResId));
        imageView.setImageResource(resId);
        imageView.setOnClickListener(listener);
        imageView.setTag(tag);

        ((LinearLayout) binding.buttons).addView(imageView);
    }

    /**
     * The order matters: clearing the text fires the SearchTextWatcher before onQueryCleared. Then
     * the layouts swap, focus leaves the field, and onSearchClosed comes last. Each listener call
     * is skipped while no SearchListener is set.
     */
    public final void closeSearch() {
        ((EditText) binding.searchInput).setText("");

        if (searchListener != null) {
            searchListener.onQueryCleared();
        }

        ((LinearLayout) binding.titleLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.searchLayout).setVisibility(View.GONE);

        ((EditText) binding.searchInput).clearFocus();
        if (searchListener != null) {
            searchListener.onSearchClosed();
        }
    }

    /**
     * Only the first child whose tag equals the given one changes. Objects.equals also matches a
     * null tag to untagged children, and an unknown tag does nothing.
     */
    public final void setButtonVisibility(String tag, int visibility) {
        final LinearLayout buttons = binding.buttons;
        View buttonView = null;

        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            Object childTag = child.getTag();
            if (Objects.equals(childTag, tag)) {
                buttonView = child;
                break;
            }
        }

        if (buttonView != null) {
            buttonView.setVisibility(visibility);
        }
    }

    public final void showLeadingIcon() {
        ImageView leadingIcon = (ImageView) binding.leadingIcon;
        leadingIcon.setVisibility(View.VISIBLE);
    }

    public final void applyColors(int bgColor, int fontColor) {
        // One colour serves every state, so icons keep the same tint when pressed or disabled.
        final ColorStateList colorStateList = ColorStateList.valueOf(fontColor);

        // Применение цветов к элементам интерфейса
        ((FrameLayout) binding.root).setBackgroundColor(bgColor);
        ((TextView) binding.title).setTextColor(fontColor);
        ((ImageView) binding.leadingIcon).setImageTintList(colorStateList);
        ((ImageView) binding.optBtn).setImageTintList(colorStateList);
        ((ImageView) binding.searchBtn).setImageTintList(colorStateList);
        ((EditText) binding.searchInput).setBackgroundTintList(colorStateList);
        ((EditText) binding.searchInput).setTextColor(fontColor);

        // Применение цветов к кнопкам в buttonsLayout
        LinearLayout linearLayout = (LinearLayout) binding.buttons;

        // Only ImageView children of the buttons row are tinted; other views there are skipped.
        for (Iterator it = new ChildIterator(0, linearLayout); it.hasNext(); ) {
            Object element = it.next();
            if (element instanceof ImageView) {
                ImageView imageView = (ImageView) element;
                imageView.setImageTintList(colorStateList);
            }
        }
    }

    public final void setListener(final ActionListener listener) {
        actionListener = listener;
    }

    public final void setSearchListener(final SearchListener listener) {
        searchListener = listener;
    }

    public final void setTitle(final int resId) {
        ((TextView) binding.title).setText(resId);
    }

    public final void setTitle(final String title) {
        ((TextView) binding.title).setText(title);
    }

    /** The second line under the title; an empty one is hidden. */
    public final void setSubtitle(final String subtitle) {
        // Looked up by ID on each call, since the subtitle view is not part of ToolbarBinding.
        TextView view = findViewById(R.id.tv_subtitle);
        view.setText(subtitle);
        // null counts as empty, so both null and "" hide the subtitle.
        view.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Applies the panel colours from the settings. */
    public final void refresh() {
        // panelColor goes to the background and panelIconColor to the title, the icons, the search
        // field and the added buttons.
        applyColors(AppSettings.panelColor, AppSettings.panelIconColor);
    }

    public final void clearButtons() {
        // Removes every added button, so setButtonVisibility matches nothing until addButton runs
        // again.
        binding.buttons.removeAllViews();
    }

    /** Shows the search row in place of the title row and focuses its query field (the keyboard follows the focus). */
    public final void openSearch() {
        binding.titleLayout.setVisibility(View.GONE);
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.searchInput.requestFocus();
    }
}
