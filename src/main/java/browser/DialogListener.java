/*
 * Runs a confirmed dialog's action for SaveAsActivity. Only index 2 acts, finishing the activity;
 * any other index does nothing.
 */
package browser;

import ru.quavilio.texteditor.activity.SaveAsActivity;

/** SaveAsActivity's dialogs: 2 "leave the browser" confirmed: close. */
public final class DialogListener implements Runnable {
    private final int index;
    private final SaveAsActivity activity;

    public DialogListener(int index, SaveAsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (index == 2) {
            activity.finish();
        }
    }
}
