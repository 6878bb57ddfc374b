package handlers;

import androidx.viewpager2.widget.ViewPager2;

import ru.quavilio.texteditor.activity.OnboardingActivity;

/** Keeps the onboarding page buttons in step with the pager: the current page's button is selected. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

  public final OnboardingActivity activity;

  public PageChangeListener(OnboardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Exactly one button is selected for pages 0-2; any other position would clear all three.
    activity.binding.firstButton.setSelected(position == 0);
    activity.binding.secondButton.setSelected(position == 1);
    activity.binding.thirdButton.setSelected(position == 2);
  }
}
