/*
 * Shows the one folder named by EXTRA_FOLDER_PATH and returns a readable file clicked in it as
 * EXTRA_FILE_PATH with RESULT_OK. Going up closes the screen rather than leaving that folder.
 */
package ru.quavilio.texteditor.activity;

import browser.BrowserActivity;
import browser.ClickListener;
import browser.FolderLoader;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.File;

import ru.quavilio.texteditor.R;

public final class OpenDefaultFolderActivity extends BrowserActivity {

	/**
	 * Zero is the same value as Activity.RESULT_CANCELED.
	 */
	public static final int RESULT_NONE = 0;

	@Override
	public final void onNavigateUp(boolean isRoot) {
		finish();
	}

	/**
	 * Left empty because the only load is started in onInitialize from the intent's path.
	 */
	@Override
	public final void loadContent() {
	}

	@Override
	public final void onSetupContent() {
		setToolbarTitle(R.string.browser_home_folder);
		addToolbarButton(R.drawable.ic_24_search, R.string.app_search, "TOOLBAR_BUTTON_SEARCH", new ClickListener(2, this));
		setupSearch();
		setupBackPress();
		setEmptyText(R.string.folder_empty);
	}

	@Override
	public final void onInitialize() {

		setResult(RESULT_NONE);

		var path = getIntent().getStringExtra("EXTRA_FOLDER_PATH");

		// A null or empty path leaves nothing to show, so the screen closes at once with
		// RESULT_NONE.
		if (path == null || path.length() == 0) {
			finish();
		} else {
			var folder = new File(path);
			runLoader(new FolderLoader(folder, 0));
		}

	}

	@Override
	public final void onFileClicked(@NonNull File f) {
		if (!f.canRead()) {
			showMessageRes(R.string.file_cannot_read);
			return;
		}
		var data = new Intent();
		data.putExtra("EXTRA_FILE_PATH", f.getAbsolutePath());
		setResult(Activity.RESULT_OK, data);
		finish();
	}

}
