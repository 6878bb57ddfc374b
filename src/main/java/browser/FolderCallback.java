package browser;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.quavilio.texteditor.activity.SelectFolderActivity;

/**
 * SelectFolderActivity's callbacks: 0 a tapped folder row opens that folder; 1 a long-pressed row
 * shows the folder's full path; 2 the "leave the browser" dialog was confirmed: close.
 */
public final class FolderCallback implements Function1<File, Unit>, Runnable {
    private final SelectFolderActivity activity;
    private final int index;

    /**
     * index picks the action: 0 and 1 go through invoke, and 2 through run.
     */
    public FolderCallback(SelectFolderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke(File folder) {
        switch (index) {
            case 0:
                activity.binding.toolbar.closeSearch();
                activity.loadFolder(folder, false);
                break;
            case 1:
                activity.binding.panel.showMessage(folder.getAbsolutePath());
                break;
            // Index 2 and unknown indexes do nothing here, but invoke still returns Unit.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        if (index == 2) {
            activity.finish();
        }
    }
}
