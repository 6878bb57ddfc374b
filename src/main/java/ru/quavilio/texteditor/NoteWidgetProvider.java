package ru.quavilio.texteditor;

import settings.AppSettings;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import util.UiUtils;

import java.io.File;

import ru.quavilio.texteditor.activity.MainActivity;

/**
 * App widget provider that points each placed widget at one saved file path and read-only flag,
 * both stored in AppPrefs under keys suffixed with the widget id.
 */
public final class NoteWidgetProvider extends AppWidgetProvider {

  @Override
  public final void onDeleted(Context context, int[] appWidgetIds) {
    // Both per-widget keys are dropped for every removed id so a later widget reusing that id
    // starts with no path and editable mode.
    for (int id : appWidgetIds) {
      SharedPreferences.Editor editor = AppSettings.prefs.edit();
      editor.remove("target_path_" + id);
      editor.remove("read_only_" + id);
      editor.apply();
    }
  }

  @Override
  public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // Нам нужно обновить все виджеты этого типа
    var manager = AppWidgetManager.getInstance(context);
    // The passed id array is ignored; every widget of this provider is rebuilt, so each update
    // refreshes them all.
    var componentName = new ComponentName(context, NoteWidgetProvider.class);
    var allWidgetIds = manager.getAppWidgetIds(componentName);

    for (var appWidgetId : allWidgetIds) {
      // Читаем сохранённые данные виджета
      var filePath = AppSettings.prefs.getString("target_path_" + appWidgetId, "");

      // With no saved path the key falls back to an empty string and the flag to false, giving an
      // editable widget with an empty name.
      var isReadOnly = AppSettings.prefs.getBoolean("read_only_" + appWidgetId, false);

      // Конструируем File из пути
      var fileObj = new File(filePath);

      // 1. Создаем Intent
      var intent = new Intent(context, MainActivity.class);
      // The custom action lets MainActivity tell a widget tap apart from other launches.
      intent.setAction("ru.quavilio.texteditor.ACTION_WIDGET_OPEN"); // Используем кастомный Action

      // Используем Uri.fromFile
      intent.setData(Uri.fromFile(fileObj));

      // Флаг принудительного режима чтения
      intent.putExtra("force_read_only", isReadOnly);

      // 2. Создаем PendingIntent
      int flags = 0;
      // Android 12 and later require an explicit mutability flag on PendingIntent; older releases
      // only get FLAG_UPDATE_CURRENT.
      if (UiUtils.isSdkAtLeast(Build.VERSION_CODES.S)) {
        flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
      } else {
        // Для старых версий Android
        flags = PendingIntent.FLAG_UPDATE_CURRENT;
      }

      // Отдельный requestCode на каждый виджет, чтобы их PendingIntent не перезаписывали друг друга
      var pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags);

      // 3. Обновляем внешний вид виджета
      var views = new RemoteViews(context.getPackageName(), R.layout.widget_editor);

      // Устанавливаем слушатель клика на кнопку
      views.setOnClickPendingIntent(R.id.button_widget_launch, pendingIntent);

      // Настраиваем внешний вид: меняем иконку
      var iconRes = isReadOnly ? R.drawable.ic_eye : R.drawable.ic_edit;
      // The icon mirrors the read-only flag sent in the intent, eye for read-only and pencil for
      // editing.
      views.setImageViewResource(R.id.imageview_icon, iconRes);

      // Устанавливаем имя файла
      views.setTextViewText(R.id.textview_file_path, fileObj.getName());

      // Each widget gets its own RemoteViews, so one widget's file name never shows on another.
      manager.updateAppWidget(appWidgetId, views);
    }
  }
}
