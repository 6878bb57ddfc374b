/*
 * Lets the user browse folders through FolderBrowserActivity and hands the chosen folder back to
 * the caller as an absolute path in the "path" extra with RESULT_OK. The toolbar title follows the
 * browsed folder through onFolderChanged. OK returns only when the current folder exists and is
 * writable; otherwise a toast is shown and the activity stays open. Cancel returns
 * RESULT_CANCELED.
 */
package ru.quavilio.texteditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import browser.FolderBrowserActivity;

import callbacks.FolderCallback;

import java.io.File;

public class SelectFolderActivity extends FolderBrowserActivity implements FolderCallback, View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_folder);

        setToolbar((Toolbar) findViewById(R.id.toolbar));
        if (getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.buttonCancel).setOnClickListener(this);
        // The shared OK button is relabelled on the next line to read as a selection action.
        findViewById(R.id.buttonOk).setOnClickListener(this);
        ((Button)findViewById(R.id.buttonOk)).setText(R.string.select);
    }

    @Override
    public final void onFolderChanged(File directory) {
        // Only the last path segment is shown, so browsing into "/a/b" gives the title "b".
        setTitle(directory.getName());
    }

    @Override
    public final void onBrowseStarted() {
    }

    @Override
    public final void onBrowseFinished() {
    }

    @Override
    public void onClick(View v) {
        final int resId = v.getId();
        File f = null;
        boolean finish = false;
        if (resId == R.id.buttonCancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (resId == R.id.buttonOk) {
            // currentFolder is inherited browser state, which may be null before any folder has
            // been loaded.
            f = currentFolder;
            if (f != null && f.exists()) {
                if (!f.canWrite()) {
                    Toast.makeText(getApplicationContext(), R.string.toast_folder_cant_write, Toast.LENGTH_LONG).show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("path", f.getAbsolutePath());
                    setResult(RESULT_OK, data);
                    // finish() is deferred through this flag, so every failed check leaves the
                    // user in the browser to pick another folder.
                    finish = true;
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.toast_folder_doesnt_exist, Toast.LENGTH_LONG).show();
            }

            if (finish)
                finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home arrow takes the same path as the system back action, with no result set
                // here.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
