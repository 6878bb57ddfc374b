/*
 * Holds the onboarding screen's views: a frame root, a ViewPager2 for the pages, a bottom bar and
 * four image buttons. Every field is final and is assigned only in the constructor, which does no
 * null checks.
 */
package holders;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Views of layout activity_onboarding. */
public final class OnboardingBinding {

  public final FrameLayout root;
  public final ImageView topButton;
  public final ImageView firstButton;
  public final ImageView secondButton;
  public final ImageView thirdButton;
  public final LinearLayout bottomBar;
  public final ViewPager2 pager;

  /**
   * Arguments go into the fields by position. Swapping two of the four ImageViews still compiles
   * but binds the wrong button.
   */
  public OnboardingBinding(FrameLayout root, ImageView topButton, ImageView firstButton,
      ImageView secondButton, ImageView thirdButton, LinearLayout bottomBar, ViewPager2 pager) {
    this.root = root;
    this.topButton = topButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }
}
