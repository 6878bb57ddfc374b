/*
 * A Robolectric test with native graphics starts MainActivity and checks that its editor takes the
 * text size, colour, scheme background, capitalisation and line-number settings from AppSettings.
 * It also checks that onPreDraw tracks the cursor's visual row across wrapped lines and that
 * applySettings rewraps the text when autoBreakLines changes. @After puts back the static settings
 * the test changes.
 */
package ru.quavilio.texteditor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.util.TypedValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import config.BackgroundType;
import config.ColorScheme;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.MainActivity;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so long lines wrap
public class AdvancedEditTextTest {

    @After
    public void restoreSettings() {
        AppSettings.textSize = 16;
        AppSettings.colorScheme = ColorScheme.CLASSIC;
        AppSettings.editorTextColor = ColorScheme.CLASSIC.textColor;
        AppSettings.capitalizeAutomatically = false;
        AppSettings.autoBreakLines = true;
    }

    @Test
    public void editorTakesTheSettingsAndHighlightsTheCursorsWrappedRow() {
        AppSettings.isFirstLaunch = false;
        AppSettings.textSize = 20;
        AppSettings.editorTextColor = Color.RED;
        AppSettings.colorScheme = ColorScheme.DRACULA;
        AppSettings.backgroundType = BackgroundType.NONE;
        AppSettings.capitalizeAutomatically = true;
        AppSettings.autoBreakLines = true;
        AppSettings.showLineNumbers = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdvancedEditText editor = activity.findViewById(R.id.editor);

        // 20 sp converted to pixels with the activity's display metrics; text size is compared
        // within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, activity.getResources().getDisplayMetrics());
        assertEquals(px, editor.getTextSize(), 0.01);
        assertEquals(Color.RED, editor.getCurrentTextColor());
        assertEquals(ColorScheme.DRACULA.backgroundColor, ((ColorDrawable) editor.getBackground()).getColor());
        assertTrue((editor.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0);
        assertTrue(editor.getPaddingLeft() > editor.padding); // the line-number gutter

        // 25 copies of "word " make one long line, followed by "last": two logical lines. With
        // wrapping on, the first line breaks into several rows, so the row count falls between 2
        // and 10.
        editor.setText("word ".repeat(25) + "\nlast");
        editor.setSelection(editor.length());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.getLineCount() > 2 && editor.getLineCount() < 10);
        // With no real draw pass, onPreDraw is called directly. The cursor sits at the end of the
        // text, in the last row, so currentLine must equal lineCount - 1.
        editor.onPreDraw();
        assertEquals(editor.getLineCount() - 1, editor.currentLine);

        AppSettings.autoBreakLines = false;
        editor.applySettings();
        shadowOf(Looper.getMainLooper()).idle();
        // Without wrapping, each logical line takes exactly one row, giving 2.
        assertEquals(2, editor.getLineCount());
    }
}
