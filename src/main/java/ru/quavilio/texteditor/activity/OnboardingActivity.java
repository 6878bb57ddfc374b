/*
 * Shows the onboarding pager. onCreate inflates the layout, finds six required views in order and
 * wraps them with the root in an OnboardingBinding, throwing with the name of the first missing
 * one. It then registers a back-press callback, gives the ViewPager2 an OnboardingAdapter and a
 * page-change listener, and attaches click listeners with codes 0 to 3. Once the content is set,
 * insets become padding on the pager and margins on the top button and bottom bar.
 * finishOnboarding clears the first-launch flag both in memory and in preferences, then closes the
 * activity.
 */
package ru.quavilio.texteditor.activity;

import handlers.BackPressCallback;
import handlers.OnboardingClickListener;
import handlers.PageChangeListener;

import adapters.OnboardingAdapter;

import insets.EdgeSide;

import viewbinder.ViewBinder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;

import util.UiUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.EnumSet;

import holders.OnboardingBinding;

import settings.AppSettings;

public final class OnboardingActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;

  public OnboardingBinding binding;

  /**
   * Created once per activity with code 2. It only takes effect after onCreate adds it to the
   * back-press dispatcher.
   */
  public final BackPressCallback backCallback = new BackPressCallback(this, 2);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131492895, null, false);
    // Ищем все обязательные view; id хранит последний проверенный
    OnboardingBinding onboardingBinding = null;
    // As on the About screen, id tracks the lookup in progress, so the exception names the first
    // view that is absent.
    int id = 2131296371;
    var topButton = (ImageView) ViewBinder.findChildViewById(view, 2131296371);
    if (topButton != null) {
      id = 2131296439;
      var firstButton = (ImageView) ViewBinder.findChildViewById(view, 2131296439);
      if (firstButton != null) {
        id = 2131296440;
        var secondButton = (ImageView) ViewBinder.findChildViewById(view, 2131296440);
        if (secondButton != null) {
          id = 2131296441;
          var thirdButton = (ImageView) ViewBinder.findChildViewById(view, 2131296441);
          if (thirdButton != null) {
            id = 2131296800;
            var bottomBar = (LinearLayout) ViewBinder.findChildViewById(view, 2131296800);
            if (bottomBar != null) {
              id = 2131296819;
              var pager = (ViewPager2) ViewBinder.findChildViewById(view, 2131296819);
              if (pager != null) {
                // Reached only when all six lookups succeeded. The root is cast to FrameLayout, so
                // the inflated layout's top view must be one.
                onboardingBinding = new OnboardingBinding((FrameLayout) view, topButton, firstButton, secondButton, thirdButton, bottomBar, pager);
              }
            }
          }
        }
      }
    }
    if (onboardingBinding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    binding = onboardingBinding;
    // Added without a lifecycle owner, so the dispatcher keeps this callback until it is removed
    // or disabled.
    getOnBackPressedDispatcher().addCallback(backCallback);
    binding.topButton.setOnClickListener(new OnboardingClickListener(this, 0));

    var adapter = new OnboardingAdapter();
    // The adapter supplies the pages that the page-change listener registered next reports on.
    binding.pager.setAdapter(adapter);

    // Регистрируем слушатель смены страниц
    binding.pager.registerOnPageChangeCallback(new PageChangeListener(this));
    // The three bottom buttons get codes 1 to 3; the top button already uses code 0.
    binding.firstButton.setOnClickListener(new OnboardingClickListener(this, 1));
    binding.secondButton.setOnClickListener(new OnboardingClickListener(this, 2));
    binding.thirdButton.setOnClickListener(new OnboardingClickListener(this, 3));
    setContentView(binding.root);
    // The pager is padded on all four sides, while the top button and bottom bar take margins only
    // on the edges they touch, so each stays clear of the system bars.
    UiUtils.applyInsetsAsPadding(binding.pager, 647, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM, EdgeSide.TOP));
    UiUtils.applyInsetsAsMargins(binding.topButton, 647, EnumSet.of(EdgeSide.RIGHT, EdgeSide.TOP));
    UiUtils.applyInsetsAsMargins(binding.bottomBar, 647, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));
  }

  /** Ends onboarding for good: later launches of MainActivity no longer show it. */
  public final void finishOnboarding() {
    // Both the in-memory flag and the stored value are cleared, so the running process and later
    // launches agree that onboarding is done.
    AppSettings.isFirstLaunch = false;
    AppSettings.putBoolean(AppSettings.prefs, "is_first_launch", false);
    // Closing the activity returns to whatever started it.
    finish();
  }
}
