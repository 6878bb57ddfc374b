/*
 * Robolectric tests open MainActivity, press the toolbar's search button and drive SearchPanel's
 * next, previous, replace, replace-all and close controls against the editor's text. Before each
 * test, match case is turned off and wrap-around on, and @After resets the same two flags.
 * Individual tests change them before clicking. Selections are read as "start-end" strings and
 * messages from the tv_content view. Each click drains the main looper so its posted results are
 * visible.
 */
package ru.quavilio.texteditor.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.MainActivity;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SearchPanelTest {
    private MainActivity activity;
    private AdvancedEditText editor;
    private SearchPanel panel;

    @Before
    public void openSearchPanel() {
        AppSettings.isFirstLaunch = false;
        AppSettings.matchCase = false; // match case
        AppSettings.searchWrapAround = true; // wrap around
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        editor = activity.findViewById(R.id.editor);
        panel = activity.findViewById(R.id.search_panel);
        // The search button is found on the toolbar by its tag.
        activity.findViewById(R.id.toolbar).findViewWithTag("TOOLBAR_BUTTON_SEARCH").performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @After
    public void restoreSettings() {
        AppSettings.matchCase = false;
        AppSettings.searchWrapAround = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return panel.findViewById(id);
    }

    private void click(int id) {
        panel.findViewById(id).performClick();
        idle();
    }

    private String selection() {
        return editor.getSelectionStart() + "-" + editor.getSelectionEnd();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void nextAndPreviousIgnoreCaseWrapAroundAndClose() {
        editor.setText("one Two two TWO");
        field(R.id.et_find).setText("two");
        // In "one Two two TWO", ignoring case, the matches are 4-7, 8-11 and 12-15. Three nexts
        // reach 12-15, a fourth wraps to 4-7, and previous wraps back to 12-15.
        click(R.id.btn_next);
        assertEquals("4-7", selection());
        click(R.id.btn_next);
        click(R.id.btn_next);
        assertEquals("12-15", selection());
        click(R.id.btn_next);
        assertEquals("4-7", selection());
        click(R.id.btn_prev);
        assertEquals("12-15", selection());
        // the action key of the replacement field searches from the start again
        field(R.id.et_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("4-7", selection());

        // Closing hides the panel, clears the query and collapses the selection to 0-0.
        click(R.id.btn_search_close);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", field(R.id.et_find).getText().toString());
        assertEquals("0-0", selection());
    }

    @Test
    public void matchCaseWithoutWrapAroundStopsAtTheLastMatch() {
        AppSettings.matchCase = true;
        AppSettings.searchWrapAround = false;
        editor.setText("two Two two");
        field(R.id.et_find).setText("Two");
        // With case matched, "Two" occurs only at 4-7. The second next finds nothing later and,
        // without wrap-around, keeps the selection and shows a message.
        click(R.id.btn_next);
        assertEquals("4-7", selection());
        click(R.id.btn_next);
        assertEquals("4-7", selection());
        assertEquals(activity.getString(R.string.search_notify_start_reached), message());
    }

    @Test
    public void replaceTakesOnlyASelectedMatch() {
        editor.setText("a cat and a cat");
        field(R.id.et_find).setText("cat");
        field(R.id.et_input).setText("dog");
        click(R.id.btn_next);
        // The selected first match is replaced and the second "cat" is left alone.
        click(R.id.btn_action);
        assertEquals("a dog and a cat", editor.getText().toString());

        editor.setSelection(7); // a bare cursor is no match: nothing is inserted there
        click(R.id.btn_action);
        assertEquals("a dog and a cat", editor.getText().toString());
        assertEquals(activity.getString(R.string.no_selection), message());
    }

    @Test
    public void replaceAllRunsInTheBackgroundAndFollowsMatchCase() throws Exception {
        editor.setText("Cat cat CAT dog");
        field(R.id.et_find).setText("cat");
        field(R.id.et_input).setText("ox");
        AppSettings.matchCase = true;
        // Case matched: only the exact "cat" at 4-7 becomes "ox". Case ignored: "Cat" and "CAT"
        // are replaced too. A third run finds no match and reports query_continued.
        replaceAll("Cat ox CAT dog");
        AppSettings.matchCase = false;
        replaceAll("ox ox ox dog");
        replaceAll("ox ox ox dog");
        assertEquals(activity.getString(R.string.search_notify_query_continued), message());
    }

    private void replaceAll(String expected) throws Exception {
        click(R.id.btn_replace_all);
        // The overlay is shown while replace-all runs. The helper polls up to 300 times 10 ms
        // until it hides, then checks the text.
        View overlay = activity.binding.overlay.root;
        for (int i = 0; i < 300 && overlay.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(expected, editor.getText().toString());
    }

    @Test
    public void emptyQueryReplacementAndDocumentAreReportedAndTheMessageHides() {
        click(R.id.btn_next);
        assertEquals(activity.getString(R.string.snackbar_query_empty), message());
        InfoPanel info = activity.findViewById(R.id.info_panel);
        // Advancing the looper clock by four seconds runs the info panel's timed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, info.getVisibility());

        field(R.id.et_find).setText("x");
        // With a query set but an empty replacement, the action reports no_replacement.
        click(R.id.btn_action);
        assertEquals(activity.getString(R.string.no_replacement), message());
        editor.setText("");
        // With an empty document, previous reports no_text.
        click(R.id.btn_prev);
        assertEquals(activity.getString(R.string.no_text), message());
    }
}
