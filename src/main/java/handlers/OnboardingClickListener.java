package handlers;

import android.view.View;

import ru.quavilio.texteditor.activity.OnboardingActivity;

/**
 * Clicks of the onboarding screen: 0 the top close button finishes onboarding; 1-3 the page
 * buttons move the pager to the first, second or third page.
 */
public final class OnboardingClickListener implements View.OnClickListener {

  public final OnboardingActivity activity;
  public final int index;

  public OnboardingClickListener(OnboardingActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    // 0 closes; every other index moves the pager.
    if (index == 0) {
      activity.finishOnboarding();
    } else {
      // Indices 1-3 map to pages 0-2: index 2 opens the second page, item 1.
      activity.binding.pager.setCurrentItem(index - 1);
    }
  }
}
