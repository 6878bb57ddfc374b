/*
 * Sets up one home screen widget. The user picks a readable file, and its path and a read-only
 * flag are saved in AppSettings.prefs under keys ending in the widget id. The widget provider is
 * then asked to update, and the id is returned with RESULT_OK.
 */
package ru.quavilio.texteditor.activity;

import browser.FilePickerActivity;

import settings.AppSettings;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;

import ru.quavilio.texteditor.NoteWidgetProvider;
import ru.quavilio.texteditor.R;

import ru.quavilio.texteditor.App;

public final class WidgetConfigActivity extends FilePickerActivity {

	/**
	 * This is read from the launching intent in onResume, and is INVALID_APPWIDGET_ID when the
	 * intent carries no id.
	 */
	public int appWidgetId;

	@Override
	public final void onFileSelected(@NonNull File file) {

		if (!file.canRead()) {
			showMessageRes(R.string.file_cannot_read);
			return;
		}

		// The selected state of the primary button, made visible in onSetupContent, serves as the
		// read-only switch.
		boolean isReadOnly = binding.primary.isSelected();
		int appWidgetId = this.appWidgetId;
		String filePath = file.getAbsolutePath();

		SharedPreferences.Editor editor = AppSettings.prefs.edit();
		// For widget id 42 the keys are "target_path_42" and "read_only_42".
		editor.putString("target_path_" + appWidgetId, filePath);
		editor.putBoolean("read_only_" + appWidgetId, isReadOnly);
		editor.apply();

		// The update broadcast carries only this widget's id.
		int[] ids = {appWidgetId};
		Context applicationContext = App.instance.getApplicationContext();
		Intent intent = new Intent(applicationContext, NoteWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		applicationContext.sendBroadcast(intent);

		var data = new Intent();
		data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(Activity.RESULT_OK, data);
		finish();

	}

	@Override
	public final void onInitialize() {
		// Until a file is chosen the result is RESULT_CANCELED, which the widget host takes as a
		// cancelled setup.
		setResult(Activity.RESULT_CANCELED, null);
	}

	@Override
	public final void onResume() {
		super.onResume();
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
	}

	@Override
	public final void onSetupContent() {
		setupToolbar();
		setupSearch();
		binding.primary.setVisibility(View.VISIBLE);
		setEmptyText(R.string.folder_empty);
		showMessageRes(R.string.notes_folder_msg);
	}

}
