package browser;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import base.BaseActivity;
import callbacks.FolderCallback;
import util.ExternalStorage;

/**
 * Older folder browser: lists the subfolders of currentFolder in the layout's android.R.id.list,
 * with ".." first to go up; a tap opens the folder. It starts at the "folder_path" extra, else at
 * the external storage. A subclass that is a FolderCallback hears each folder change.
 */
public class FolderBrowserActivity extends BaseActivity {

    public File currentFolder;

    public final ArrayList<File> folders = new ArrayList<>();

    public ArrayAdapter<String> adapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The subclass sets its content view in onCreate, so the list exists only now.
        super.onPostCreate(savedInstanceState);
        // folders and the adapter are rebuilt together by browseTo, so row i always opens
        // folders.get(i).
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> browseTo(folders.get(position)));
        String path = getIntent().getStringExtra("folder_path");
        browseTo(path != null ? new File(path) : ExternalStorage.root);
    }

    public void browseTo(File folder) {
        // Only subclasses that implement FolderCallback hear the calls. Others browse silently.
        FolderCallback callback = this instanceof FolderCallback ? (FolderCallback) this : null;
        if (callback != null) {
            callback.onBrowseStarted();
        }
        ArrayList<File> subfolders = new ArrayList<>();
        // listFiles gives null for an unreadable folder. The list then shows only "..", if there
        // is a parent.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    subfolders.add(f);
                }
            }
        }
        // Ignores case, so "b" sorts between "A" and "C".
        Collections.sort(subfolders, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        folders.clear();
        adapter.clear();
        File parent = folder.getParentFile();
        // Row 0 is ".." only when a parent exists. The filesystem root has none.
        if (parent != null) {
            folders.add(parent);
            adapter.add("..");
        }
        for (File f : subfolders) {
            folders.add(f);
            adapter.add(f.getName());
        }
        // onFolderChanged runs after currentFolder is set, and onBrowseFinished follows it.
        currentFolder = folder;
        if (callback != null) {
            callback.onFolderChanged(folder);
            callback.onBrowseFinished();
        }
    }
}
