/*
 * Tests onboarding against the static AppSettings. A first launch of MainActivity starts
 * OnboardingActivity, and leaving onboarding clears isFirstLaunch both in memory and in the
 * preferences. The three page buttons, the pager and back move the pages together.
 */
package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quavilio.texteditor.R;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        // the settings object outlives a test; a fresh install has never finished onboarding
        AppSettings.isFirstLaunch = true;
    }

    @Test
    public void firstLaunchShowsOnboardingAndALaterLaunchDoesNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
        onboarding.findViewById(R.id.btn_close).performClick();
        assertTrue(onboarding.isFinishing());

        // Reloading from the preferences shows that closing onboarding stored the flag, not just
        // changed the field.
        AppSettings.load(context); // a new start reads the settings back from storage
        assertFalse(AppSettings.isFirstLaunch);
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes every started intent and checks that none targets onboarding. Intents without a
        // component pass.
        for (Intent next; (next = shadowOf(later).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null
                    && OnboardingActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void pageButtonsAndBackMoveThePagesInStepAndBackOnTheFirstPageFinishes() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Idling lets the pager show its first page before the title and the selected button are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = onboarding.findViewById(R.id.pager);
        View[] buttons = {onboarding.findViewById(R.id.btn_page_1), onboarding.findViewById(R.id.btn_page_2),
                onboarding.findViewById(R.id.btn_page_3)};
        assertEquals(context.getString(R.string.onboarding_title_1),
                ((TextView) onboarding.findViewById(R.id.tv_page_title)).getText().toString());
        assertTrue(buttons[0].isSelected());

        // A page button jumps straight to its page and moves the selected state onto itself.
        buttons[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(buttons[0].isSelected());
        assertTrue(buttons[2].isSelected());

        // Back on a later page steps back one page, here from 2 to 1, and keeps the activity open.
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(buttons[1].isSelected());
        assertFalse(buttons[2].isSelected());
        assertFalse(onboarding.isFinishing());

        buttons[0].performClick();
        // Back on page 0 finishes onboarding and records it as seen, both in the field and under
        // is_first_launch in the preferences.
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(onboarding.isFinishing());
        assertFalse(AppSettings.isFirstLaunch);
        assertFalse(AppSettings.prefs.getBoolean("is_first_launch", true));
    }
}
