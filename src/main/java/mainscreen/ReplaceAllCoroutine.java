package mainscreen;

import android.text.Editable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.MainActivity;

import settings.AppSettings;

/**
 * Replace all, run off the main thread: every occurrence of the query (ignoring case unless
 * "match case" is on) is replaced in a copy of the text; the editor then takes the result as one
 * edit on the main thread, and the loading panel is hidden.
 */
public final class ReplaceAllCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String text;
    private final String query;
    private final String replacement;
    private final MainActivity activity;

    /**
     * completion is not kept.
     */
    public ReplaceAllCoroutine(String text, String query, String replacement, MainActivity activity, Continuation<? super Unit> completion) {
        this.text = text;
        this.query = query;
        this.replacement = replacement;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean ignoreCase = !AppSettings.matchCase;
        StringBuilder result = new StringBuilder(text.length());
        int count = 0;
        int last = 0;
        int i = 0;
        // i stops at the last start where the whole query still fits.
        while (i <= text.length() - query.length()) {
            if (text.regionMatches(ignoreCase, i, query, 0, query.length())) {
                result.append(text, last, i).append(replacement);
                // After a match the scan skips past it, so matches never overlap. Query "aa" in
                // "aaa" with "X" gives "Xa".
                i += query.length();
                last = i;
                count++;
            } else {
                i++;
            }
        }
        result.append(text, last, text.length());
        final int found = count;
        final String replaced = result.toString();
        // The editor and panels are touched only on the UI thread.
        activity.runOnUiThread(() -> {
            if (found > 0) {
                Editable editable = activity.binding.editor.getText();
                // The whole text is swapped in one replace, so the editor sees a single change.
                // Nothing is touched when no match was found.
                editable.replace(0, editable.length(), replaced);
            }
            MainActivity.hideLoadingPanel(activity);
            if (found == 0) {
                activity.binding.infoPanel.showMessageRes(R.string.search_notify_query_continued);
            }
        });
        return Unit.INSTANCE;
    }
}
