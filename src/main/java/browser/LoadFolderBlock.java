/*
 * Runs a folder listing as a coroutine body and hands the result to the select-folder screen. The
 * loader is called first, then one step is posted to the UI thread that hides the indicator, shows
 * the list, submits the folders and scrolls to the top.
 */
package browser;

import android.view.View;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.quavilio.texteditor.activity.SelectFolderActivity;

/** Coroutine block of SelectFolderActivity: runs the loader, then shows the folders on the main thread. */
public final class LoadFolderBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final FolderLoader loader;
    private final SelectFolderActivity activity;

    public LoadFolderBlock(FolderLoader loader, SelectFolderActivity activity, Continuation<? super Unit> completion) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Listing and sorting finish before anything is posted, so the UI step gets only the
        // finished list, which is empty for an unreadable folder.
        List<File> folders = loader.invoke();
        activity.runOnUiThread(() -> {
            activity.binding.indicator.setVisibility(View.GONE);
            activity.binding.recycler.setVisibility(View.VISIBLE);
            activity.adapter.submit(folders);
            // Returns to the first row after each submit, so a newly listed folder starts at its
            // top.
            activity.binding.recycler.scrollToPosition(0);
        });
        return Unit.INSTANCE;
    }
}
