package mainscreen;

import ru.quavilio.texteditor.activity.MainActivity;

/** Opens a document in MainActivity once unsaved changes of the current one are dealt with. */
public final class OpenFileRunnable implements Runnable {
    public final MainActivity activity;
    public final FileSource source;
    public final boolean forceReadOnly;

    public OpenFileRunnable(MainActivity activity, FileSource source, boolean forceReadOnly) {
        this.activity = activity;
        this.source = source;
        this.forceReadOnly = forceReadOnly;
    }

    @Override
    public void run() {
        // The open waits as the pending action. Save or Don't save in the dialog runs it, and
        // Cancel drops it.
        activity.setPendingAction(() -> activity.showFileInfo(source, forceReadOnly));
        activity.showUnsavedChangesDialog();
    }
}
