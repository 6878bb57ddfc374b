/*
 * Lets the user walk the file system from external storage, pick a folder and a name, and returns
 * the full path as EXTRA_FILE_PATH. openFolder changes folder and records currentFolder, which
 * saveFile and makeUniquePath both resolve against. rootPath is the parent of the starting folder,
 * so reaching it means leaving storage. The name starts from EXTRA_FILENAME and can be replaced by
 * clicking a writable file.
 */
package ru.quavilio.texteditor.activity;

import browser.BrowserActivity;
import browser.DialogListener;
import browser.FolderLoader;
import browser.ToolbarClickListener;

import util.ExternalStorage;

import tuples.NameParts;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import util.UiUtils;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import text.StringsHelper;

import ru.quavilio.texteditor.R;

public final class SaveAsActivity extends BrowserActivity {

	public static final int RESULT_NONE = 0;

	/**
	 * This main-thread handler lets the keyboard request wait until after the dialog is shown.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * This stays null until the first folder passes openFolder's checks, and saveFile refuses to
	 * save while it is null.
	 */
	public File currentFolder;

	public String rootPath;

	/**
	 * This stays empty unless EXTRA_FILENAME was given or a writable file was clicked, and it
	 * prefills askFileName.
	 */
	public String fileName = "";

	@Override
	public final void onInitialize() {

		setResult(RESULT_NONE);

		var intent = getIntent();

		if (intent.hasExtra("EXTRA_FILENAME")) {
			fileName = intent.getStringExtra("EXTRA_FILENAME");
		}

	}

	@Override
	public final void onNavigateUp(boolean isRoot) {
		if (currentFolder == null) finish();
		try {
			// At the top of the file system getParentFile is null, and nothing happens.
			var parent = currentFolder != null ? currentFolder.getParentFile() : null;
			if (parent != null && parent.exists()) {
				openFolder(parent, isRoot);
			}
		} catch (Exception e) {
			finish();
		}
	}

	@Override
	public final void loadContent() {
		var defaultDir = ExternalStorage.root;
		// A missing or unreadable storage root falls back to "/", whose parent is null, so the
		// root check in openFolder never matches there.
		if (!defaultDir.exists() || !defaultDir.canRead()) {
			defaultDir = new File("/");
		}
		rootPath = defaultDir.getParent();
		openFolder(defaultDir, false);
	}

	@Override
	public final void onSetupContent() {
		setToolbarTitle(R.string.save_as_msg);
		addToolbarButton(R.drawable.ic_24_search, R.string.app_search, "TOOLBAR_BUTTON_SEARCH", new ToolbarClickListener(this, 0));
		addToolbarButton(R.drawable.ic_24_save, R.string.file_save, "TOOLBAR_BUTTON_SAVE", new ToolbarClickListener(this, 1));
		setupList();
		setupBackPress();
		setEmptyText(R.string.folder_empty);
	}

	@Override
	public final void onFileClicked(@NonNull File f) {
		if (f.exists()) {
			if (f.isDirectory()) {
				binding.toolbar.closeSearch();
				openFolder(f, false);
			} else {
				var fName = f.getName();
				setSubtitle(fName);
				// Every clicked file's name is shown as the subtitle, but only a writable file
				// becomes the name to save under.
				if (f.canWrite()) {
					fileName = fName;
				}
			}
		}
	}

	public final void openFolder(@NonNull File folder, boolean finishIfRoot) {
		if (!folder.exists()) {
			showMessageRes(R.string.folder_not_exists);
			return;
		}
		if (!folder.isDirectory()) {
			showMessageRes(R.string.select_folder_err);
			return;
		}
		// Reaching rootPath means going above the starting folder. From navigate up (finishIfRoot
		// true) the screen closes; otherwise the storage start dialog is shown instead of a
		// listing.
		if (Objects.equals(folder.getAbsolutePath(), rootPath)) {
			if (finishIfRoot) {
				finish();
			} else {
				UiUtils.showStorageStartDialog(this, new DialogListener(2, this));
			}
			return;
		}
		if (!folder.canRead()) {
			showMessageRes(R.string.folder_cannot_read);
			return;
		}
		// currentFolder changes only after every check has passed, so a refused folder keeps the
		// previous one as the save target.
		runLoader(new FolderLoader(folder, 0));
		setSubtitle(folder.getName());
		currentFolder = folder;
	}

	public final void saveFile(@NonNull String path) {

		// The folder checks come before the name check, so an empty name in a missing folder
		// reports the folder problem.
		boolean isFolderExists = currentFolder != null && currentFolder.exists();
		boolean isFolderCanWrite = currentFolder != null && currentFolder.canWrite();

		if (!isFolderExists) {
			showMessageRes(R.string.folder_not_exists);
			return;
		}
		if (!isFolderCanWrite) {
			showMessageRes(R.string.folder_cannot_write);
			return;
		}

		if (path.length() == 0) {
			showMessageRes(R.string.file_not_saved);
			return;
		}

		var data = new Intent();
		data.putExtra("EXTRA_FILE_PATH", path);
		setResult(Activity.RESULT_OK, data);
		finish();

	}

	/**
	 * Asks for the file name, prefilled with fileName; OK saves under the typed name made unique
	 * (an empty name is refused by saveFile), Cancel only closes the dialog.
	 */
	public final void askFileName() {
		var view = getLayoutInflater().inflate(R.layout.dialog_file_name, null, false);
		EditText field = view.findViewById(R.id.et_file_name);
		field.setText(fileName);
		var dialog = UiUtils.showDialog(this, view);
		view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
		view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
			dialog.dismiss();
			var name = field.getText().toString();
			saveFile(name.length() == 0 ? name : makeUniquePath(name));
		});
		// The keyboard is asked for once the dialog's window is up.
		handler.post(() -> {
			field.requestFocus();
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
		});
	}

	public final String makeUniquePath(@NonNull String filename) {
		// Split the name at the extension dot, then number it until no such file exists
		var baseName = filename;
		var extension = "";
		NameParts nameParts;
		if (filename.length() == 0) {
			nameParts = new NameParts("", "");
		} else {
			int dotIndex = StringsHelper.findIndex(0, 6, filename, ".");
			// Only a positive index splits the name, so a dot at position 0, as in ".profile",
			// keeps the whole name as the base with no extension.
			if (dotIndex > 0) {
				extension = filename.substring(dotIndex);
				baseName = filename.substring(0, dotIndex);
			}
			nameParts = new NameParts(baseName, extension);
		}
		var fileString = (String) nameParts.first;
		var ext = (String) nameParts.second;
		var file = new File(currentFolder, fileString + ext);
		if (file.exists()) {
			var plainName = fileString;
			var count = 1;
			// Example: if findIndex gives 5 for "notes.txt" and that file exists, "notes (1).txt"
			// is tried, then "notes (2).txt", until a free name is found. The numbering always
			// builds on the plain base name.
			while (file.exists()) {
				fileString = String.format(Locale.getDefault(), "%s (%d)", plainName, count);
				file = new File(currentFolder,  fileString + ext);
				count++;
			}
		}
		return file.getAbsolutePath();
	}

}
