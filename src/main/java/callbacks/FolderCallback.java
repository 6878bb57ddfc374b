package callbacks;

import java.io.File;

/** Told by browser.FolderBrowserActivity as it browses; a screen overrides what it needs. */
public interface FolderCallback {
    /** A folder is now shown. */
    default void onFolderChanged(File directory) {
    }

    /** Listing a folder starts. */
    default void onBrowseStarted() {
    }

    /** Listing a folder has ended. */
    default void onBrowseFinished() {
    }
}
