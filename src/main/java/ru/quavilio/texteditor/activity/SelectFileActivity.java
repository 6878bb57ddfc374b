/*
 * A file picker that returns a readable picked file's absolute path as EXTRA_FILE_PATH. When
 * EXTRA_FILE_FILTER is given, its strings replace filterModel.extensions.
 */
package ru.quavilio.texteditor.activity;

import browser.FilePickerActivity;

import collect.ListUtils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.texteditor.R;

public final class SelectFileActivity extends FilePickerActivity {

	@Override
	public final void onFileSelected(@NonNull File file) {
		if (!file.canRead()) {
			showMessageRes(R.string.file_cannot_read);
			return;
		}
		var data = new Intent();
		data.putExtra("EXTRA_FILE_PATH", file.getAbsolutePath());
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	public final void onInitialize() {
		// The result is cancelled until a file is picked, which covers leaving by back or close.
		setResult(Activity.RESULT_CANCELED, null);
		var filters = getIntent().getStringArrayExtra("EXTRA_FILE_FILTER");
		// Without the extra, the existing extensions are kept; with it, the list is cleared first
		// so only the passed values remain.
		if (filters != null) {
			List list = ListUtils.asList(filters);
			ArrayList<String> extensions = filterModel.extensions;
			extensions.clear();
			extensions.addAll(list);
		}
	}

	@Override
	public final void onSetupContent() {
		setupToolbar();
		setupList();
		setupBackPress();
		setEmptyText(R.string.folder_empty);
	}

}
