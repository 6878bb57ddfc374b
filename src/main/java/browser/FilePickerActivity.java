package browser;


import androidx.annotation.NonNull;

import util.UiUtils;

import java.io.File;
import java.util.Objects;

import ru.quavilio.texteditor.R;
import util.ExternalStorage;

/**
 * A BrowserActivity that browses folders from the external storage (else "/") and hands a tapped
 * file to onFileSelected. Going up past the start folder closes the screen (back) or asks first
 * (the up bar).
 */
public abstract class FilePickerActivity extends BrowserActivity {

    public File currentFolder;

    /** The start folder's parent: reaching it means leaving the browser. */
    public String rootPath;

    public abstract void onFileSelected(@NonNull File file);

    /** Default title, and the search button. */
    public void setupToolbar() {
        setToolbarTitle(R.string.browser_select_file);
        addToolbarButton(R.drawable.ic_24_search, R.string.app_search, "TOOLBAR_BUTTON_SEARCH", new ClickListener(2, this));
    }

    @Override
    public void loadContent() {
        File start = ExternalStorage.root;
        // Falls back to "/" when the storage folder is null, absent or unreadable.
        if (start == null || !start.exists() || !start.canRead()) {
            start = new File("/");
        }
        // For example, "/storage/emulated/0" gives "/storage/emulated". For "/" this is null,
        // which no absolute path equals, so that start never counts as leaving.
        rootPath = start.getParent();
        openFolder(start, false);
    }

    @Override
    public void onNavigateUp(boolean isRoot) {
        // With no current folder, or no existing parent, there is nothing to go up to, so the
        // screen closes.
        File parent = currentFolder != null ? currentFolder.getParentFile() : null;
        if (parent != null && parent.exists()) {
            openFolder(parent, isRoot);
        } else {
            finish();
        }
    }

    @Override
    public void onFileClicked(@NonNull File file) {
        if (file.isDirectory()) {
            binding.toolbar.closeSearch();
            // false, because opening a tapped folder is never treated as the back key.
            openFolder(file, false);
        } else {
            onFileSelected(file);
        }
    }

    public void openFolder(@NonNull File folder, boolean finishIfRoot) {
        if (!folder.exists()) {
            showMessageRes(R.string.folder_not_exists);
            return;
        }
        if (!folder.isDirectory()) {
            showMessageRes(R.string.select_folder_err);
            return;
        }
        // Reaching the start folder's parent means leaving. Back (finishIfRoot) closes at once,
        // while the up bar asks first.
        if (Objects.equals(folder.getAbsolutePath(), rootPath)) {
            if (finishIfRoot) {
                finish();
            } else {
                UiUtils.showStorageStartDialog(this, this::finish);
            }
            return;
        }
        if (!folder.canRead()) {
            showMessageRes(R.string.folder_cannot_read);
            return;
        }
        runLoader(new FolderLoader(folder, 0));
        setSubtitle(folder.getName());
        // Set only after every check has passed, so a refused folder keeps the previous
        // currentFolder.
        currentFolder = folder;
    }
}
