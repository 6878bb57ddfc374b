/*
 * A file picker screen that returns the picked file's absolute path to its caller under
 * EXTRA_FILE_PATH with RESULT_OK. Until a readable file is picked, the result stays
 * RESULT_CANCELED.
 */
package ru.quavilio.texteditor.activity;

import browser.FilePickerActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.File;

import ru.quavilio.texteditor.R;

public final class OpenActivity extends FilePickerActivity {

    @Override
    public final void onFileSelected(@NonNull File file) {
        // An unreadable file only shows a message and leaves the picker open.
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
       setResult(Activity.RESULT_CANCELED, null);
       // EXTRA_IS_HOME_PAGE is false when absent and chooses the welcome message over the usual
       // hint.
       if (getIntent().getBooleanExtra("EXTRA_IS_HOME_PAGE", false)) {
           showMessageRes(R.string.welcome_msg);
       } else {
           showMessageRes(R.string.what_is_open);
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
