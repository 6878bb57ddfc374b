/*
 * Lists the files of the folder named by the "folder_path" extra, keeping only those whose
 * extension passes the allow and exclude lists, sorted by the comparator. onCreate builds the
 * toolbar, list view and adapter, records a cancelled result, then resolves the path and checks
 * that it exists, is a directory and is readable, showing an error toast and leaving the list
 * empty on the first failed check. Without extras the activity finishes at once. The cancel button
 * and the toolbar home arrow both leave the activity.
 */
package ru.quavilio.texteditor;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import adapters.FileListAdapter;

import base.BaseActivity;

import callbacks.FolderCallback;

import handlers.ItemClickHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import sorting.FileComparator;

import toast.StyledToast;
import toast.ToastType;

import util.FileUtils;

public class OpenFolderActivity extends BaseActivity implements View.OnClickListener, FolderCallback {

    public FileListAdapter adapter;
    public ArrayList<String> allowedExtensions, excludedExtensions;
    public ArrayList<File> files;
    public FileComparator comparator;
    public ListView listView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_open_folder);

        setToolbar((Toolbar) findViewById(R.id.toolbar));
        if (getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
        }
        allowedExtensions = new ArrayList<>();
        excludedExtensions = new ArrayList<>();
        this.comparator = new FileComparator(3);

        // With "txt" as the only allowed entry, any file whose FileUtils.getExtension result is
        // not "txt" is filtered out below.
        allowedExtensions.add("txt");
        adapter = new FileListAdapter(this, new LinkedList<File>(), 1, 0);

        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ItemClickHandler(this, 1));
        listView.setAdapter(adapter);
        // The default result is cancel, so leaving by back or by the home arrow reports no choice
        // to the caller.
        setResult(RESULT_CANCELED, null);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The raw extra is first passed through FileUtils.getRealPath, and every later check
            // uses the resolved file rather than the path as given.
            File path = new File(extras.getString("folder_path"));
            File file = new File(FileUtils.getRealPath(path));
            if (!file.exists()) {
                ToastType type = ToastType.ERROR;
                String msg = getString(R.string.toast_folder_doesnt_exist);
                new StyledToast(this, msg, type).show();
            }
            else if(!file.isDirectory()) {
                ToastType type = ToastType.ERROR;
                String msg = getString(R.string.toast_folder_not_folder);
                new StyledToast(this, msg, type).show();
            }
            else if (!file.canRead()) {
                ToastType type = ToastType.ERROR;
                String msg = getString(R.string.toast_folder_cant_read);
                new StyledToast(this, msg, type).show();
            }
            else {
                if (!file.isDirectory()) {
                    files = new ArrayList<File>();
                }
                else {
                    files = new ArrayList<File>(Arrays.asList(file.listFiles()));
                    // Walking from the end lets files.remove(i) run without shifting entries that
                    // have not been visited yet.
                    for (int i = files.size() - 1; i >= 0; --i) {
                        File temp = files.get(i);
                        boolean remove = false;
                        if (temp.isFile()) {
                            String extension = FileUtils.getExtension(temp);
                            // A non-empty allow list removes any file not on it; an empty or null
                            // allow list keeps every file at this step.
                            remove =
                                    (allowedExtensions != null
                                        && !allowedExtensions.isEmpty())
                                    && !allowedExtensions.contains(extension);
                            if (excludedExtensions != null
                                    && !excludedExtensions.isEmpty()) {
                                // The exclude list can only add removals: a file already rejected
                                // by the allow list stays rejected.
                                remove = remove || excludedExtensions.contains(extension);
                            }
                        }
                        // only matching files are listed, subfolders are dropped
                        if (remove || temp.isDirectory())
                            files.remove(i);
                    }
                    if (this.comparator != null)
                        Collections.sort(files, this.comparator);
                }
                // The adapter is cleared before the sorted files are added, so it holds only the
                // current folder's entries.
                adapter.clear();
                switch (adapter.mode) {
                    case 0:
                        adapter.folder = file;
                        break;
                    default:
                        adapter.folder = file;
                        break;
                }
                for (File temp : files)
                    adapter.add(temp);
                // Scrolling to the top makes a freshly filled list start at its first entry.
                listView.scrollTo(0, 0);
            }
        }
        else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.buttonCancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home arrow takes the same path as the system back action.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
