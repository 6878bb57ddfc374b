/*
 * Tests AboutActivity in one pass. It checks the version label, the three buttons that start a
 * view intent, a mail intent and SupportProjectActivity, the logo that appears later, and the back
 * button that finishes the screen.
 */
package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.texteditor.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionRowsStartTheirIntentsAndBackArrowCloses() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label puts the version name first and the version code after it in parentheses.
        assertEquals("1.0.24 (24)", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.btn_rate).performClick();
        // getNextStartedActivity removes each intent it returns, so every click is checked right
        // after it, in this order.
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.quavilio.texteditor", rate.getDataString());

        about.findViewById(R.id.tv_email).performClick();
        assertEquals("mailto:", shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.btn_support).performClick();
        assertEquals(SupportProjectActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // the logo is loaded by the screen's IO coroutine
        ImageView logo = about.findViewById(R.id.iv_logo);
        // Pumping the main looper lets the posted result arrive. The loop gives up after 300
        // rounds of 10 ms.
        for (int i = 0; i < 300 && logo.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(logo.getDrawable());

        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
