package browser;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.texteditor.activity.SelectFolderActivity;

/**
 * 0: loader of the files at the given paths, in order, missing ones included (OpenRecentActivity);
 * 1: a BrowserActivity's list changed: update its empty text;
 * 2: SelectFolderActivity's list changed: show the header while there is no subfolder.
 */
public final class ItemCallback implements kotlin.jvm.functions.Function0<List<File>>, Runnable {
    private final int index;
    private final Object target;

    public ItemCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public List<File> invoke() {
        // Paths are not checked on disk, so a missing file keeps its place in the list.
        ArrayList<File> files = new ArrayList<>();
        // Used as a loader, target must be a List of Strings; any other target fails the casts
        // with ClassCastException.
        for (Object path : (List<?>) target) {
            files.add(new File((String) path));
        }
        return files;
    }

    @Override
    public void run() {
        // Index 0 and unknown indices do nothing here; target must be of the type its index
        // expects.
        switch (index) {
            case 1:
                ((BrowserActivity) target).updateEmptyView();
                break;
            case 2:
                SelectFolderActivity activity = (SelectFolderActivity) target;
                boolean empty = activity.adapter.getItemCount() == 0;
                activity.binding.header.value.setVisibility(empty ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
