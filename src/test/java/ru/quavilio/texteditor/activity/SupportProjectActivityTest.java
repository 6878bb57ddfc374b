/*
 * Robolectric tests for the donation screen. Tapping an option without billing reports that
 * billing is unavailable and counts nothing. Test mode counts and saves each tap and shows thanks.
 * The tenth app launch makes MainActivity start this screen with a back button, and without that
 * extra the close button leaves. open builds the screen with EXTRA_SHOW_BACK_BUTTON and drains the
 * main looper, and message reads the info panel's text. An @After hook resets the static donation
 * and launch fields that the tests change.
 */
package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.quavilio.texteditor.R;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SupportProjectActivityTest {
    /**
     * Application context, used to build intents and to read the expected strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetSettings() {
        // AppSettings is static and outlives one test's application.
        AppSettings.testMode = false;
        AppSettings.donate1_5Count = 0;
        AppSettings.donate5Count = 0;
        AppSettings.isFirstLaunch = true;
        AppSettings.launchCount = 0;
    }

    private SupportProjectActivity open(boolean backButton) {
        Intent intent = new Intent(app, SupportProjectActivity.class).putExtra("EXTRA_SHOW_BACK_BUTTON", backButton);
        SupportProjectActivity activity = Robolectric.buildActivity(SupportProjectActivity.class, intent).setup().get();
        // Draining the looper lets work posted during startup finish before the test taps
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String message(SupportProjectActivity activity) {
        return activity.binding.infoPanel.binding.textView.getText().toString();
    }

    @Test
    public void tapWithoutBillingSaysUnavailableAndCountsNothing() {
        SupportProjectActivity activity = open(true);
        // Option 2's count is shown in count_5 and saved under donate_5_dollars_count.
        activity.findViewById(R.id.donate_option_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.billing_unavailable), message(activity));
        assertEquals(0, AppSettings.donate5Count);
        // contains shows that the key was never written, which is stronger than reading back a
        // zero.
        assertFalse(AppSettings.prefs.contains("donate_5_dollars_count"));
        assertEquals(View.GONE, activity.findViewById(R.id.count_5).getVisibility());
        assertEquals(app.getString(R.string.sp_status_text), activity.binding.statusText.getText().toString());
    }

    @Test
    public void testModeTapCountsThatOptionSavesItAndThanks() {
        // Set before the screen is built, so the screen is in test mode from the moment it is
        // created.
        AppSettings.testMode = true;
        SupportProjectActivity activity = open(true);
        // Option 0 is tapped twice, so count_1_5 must show "2" and donate_1_dollar_count must hold
        // 2.
        activity.findViewById(R.id.donate_option_0).performClick();
        activity.findViewById(R.id.donate_option_0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView count = activity.findViewById(R.id.count_1_5);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        assertEquals(2, AppSettings.prefs.getInt("donate_1_dollar_count", 0));
        // Counts for options that were never tapped stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.count_3).getVisibility());
        assertEquals(app.getString(R.string.sp_status_thanks), activity.binding.statusText.getText().toString());
        assertEquals(app.getString(R.string.purchase_success), message(activity));

        // a new visit reads the saved count
        AppSettings.donate1_5Count = 0;
        AppSettings.load(app);
        assertEquals("2", ((TextView) open(true).findViewById(R.id.count_1_5)).getText().toString());
    }

    @Test
    public void tenthLaunchOpensThisScreenWithABackButton() {
        // Seeds nine earlier launches, not the first one, and commits synchronously, so load sees
        // them and MainActivity's start becomes launch ten.
        AppSettings.prefs.edit().putBoolean("is_first_launch", false).putInt("app_launch_count", 9).commit();
        AppSettings.load(app);
        // create() alone is enough for MainActivity to start the support screen and save the new
        // launch count.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // MainActivity may start other screens first, so started intents are skipped until the
        // support screen appears or the queue runs out as null.
        while (started != null && !SupportProjectActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(10, AppSettings.prefs.getInt("app_launch_count", 0));

        // Builds the screen from the exact intent MainActivity started, so its extras decide which
        // toolbar button shows.
        SupportProjectActivity activity = Robolectric.buildActivity(SupportProjectActivity.class, started).setup().get();
        View back = (View) activity.binding.toolbar.binding.leadingIcon;
        assertEquals(View.VISIBLE, back.getVisibility());
        // The close button, found by its tag, is hidden while the back icon is shown.
        assertEquals(View.GONE, activity.binding.toolbar.findViewWithTag("TOOLBAR_BUTTON_CLOSE").getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutBackButtonTheCloseButtonLeaves() {
        SupportProjectActivity activity = open(false);
        View close = activity.binding.toolbar.findViewWithTag("TOOLBAR_BUTTON_CLOSE");
        assertEquals(View.GONE, ((View) activity.binding.toolbar.binding.leadingIcon).getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
