/*
 * Lists the paths kept in AppSettings.recentPaths and returns a picked one as EXTRA_FILE_PATH.
 * Clicking an entry that no longer names a readable regular file drops it from the saved list and
 * reloads the list.
 */
package ru.quavilio.texteditor.activity;

import browser.BrowserActivity;
import browser.ItemCallback;
import browser.RecentClickListener;

import settings.AppSettings;

import viewbinder.ViewBinder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.File;

import ru.quavilio.texteditor.R;

public final class OpenRecentActivity extends BrowserActivity {

	/**
	 * Zero equals Activity.RESULT_CANCELED.
	 */
	public static final int RESULT_NONE = 0;

	@Override
	public final void onNavigateUp(boolean isRoot) {
		finish();
	}

	@Override
	public final void onInitialize() {
		setResult(RESULT_NONE);
	}

	@Override
	public final void loadContent() {
		var paths = ViewBinder.createPathList();
		paths.addAll(AppSettings.recentPaths);
		runLoader(new ItemCallback(0, ViewBinder.toPaths(paths)));
	}

	@Override
	public final void onSetupContent() {
		setToolbarTitle(R.string.menu_recent);
		addToolbarButton(R.drawable.ic_24_search, R.string.app_search, "TOOLBAR_BUTTON_SEARCH", new RecentClickListener(this, 0));
		addToolbarButton(R.drawable.ic_24_clear, R.string.clear_recent_msg, "TOOLBAR_BUTTON_CLEAR_LIST", new RecentClickListener(this, 1));
		setupSearch();
		setupBackPress();
		setEmptyText(R.string.recent_file_empty);
	}

	@Override
	public final void onFileClicked(@NonNull File f) {

		var path = f.getAbsolutePath();

		// Both checks are needed, because a readable folder must not be returned as a file.
		if (f.isFile() && f.canRead()) {
			var data = new Intent();
			data.putExtra("EXTRA_FILE_PATH", path);
			setResult(Activity.RESULT_OK, data);
			finish();
		} else {
			// This covers a deleted path, a folder or an unreadable file: the path is removed by
			// its absolute form, saved, and the list is rebuilt from what remains.
			AppSettings.recentPaths.remove(path);
			AppSettings.save();
			loadContent();
			showMessageRes(R.string.recent_file_deleted);
		}

	}

}
