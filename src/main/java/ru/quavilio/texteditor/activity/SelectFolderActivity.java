/*
 * A folder chooser built directly on AppCompatActivity. onCreate binds the layout by hand, wires
 * the toolbar, list and buttons, then opens the external storage root. loadFolder checks a folder,
 * starts its load in a coroutine on the IO dispatcher and records currentFolder, which navigateUp
 * uses to climb to the parent. rootPath marks the level above the start folder, and
 * folderChangeListener is registered in onCreate and removed in onDestroy.
 */
package ru.quavilio.texteditor.activity;

import handlers.BackPressCallback;
import browser.ClickListener;
import browser.FolderCallback;
import browser.FolderLoader;
import browser.ItemCallback;
import browser.LoadFolderBlock;
import handlers.ThemeChangeHandler;
import browser.ToolbarButtonListener;
import browser.ToolbarCallback;
import browser.ViewClickListener;
import browser.Wrapper;

import bindings.SelectFolderBinding;

import adapter.FolderAdapter;

import layouts.PanelBinding;

import insets.EdgeSide;
import util.ExternalStorage;

import viewbinder.ViewBinder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemSpacing;

import util.UiUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.EnumSet;
import java.util.Objects;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import config.ListenerRegistry;

public final class SelectFolderActivity extends AppCompatActivity {

	/**
	 * Zero equals Activity.RESULT_CANCELED; it is set in onCreate so closing without choosing
	 * reports nothing picked.
	 */
	public static final int RESULT_NONE = 0;

	public final FolderAdapter adapter = new FolderAdapter(new FolderCallback(this, 0), new FolderCallback(this, 1),
			new ItemCallback(2, this));

	public final BackPressCallback backPressedCallback = new BackPressCallback(this, 3);

	public final ThemeChangeHandler folderChangeListener = new ThemeChangeHandler(this, 2);

	/**
	 * This is the folder last accepted by loadFolder, set as soon as its load starts and before
	 * the listing arrives.
	 */
	public File currentFolder;

	/**
	 * This is the parent of the starting folder, and it is null when that folder is "/".
	 */
	public String rootPath;

	public SelectFolderBinding binding;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Edge-to-edge drawing is turned on before super.onCreate; the applyInsets calls further
		// down then pad or offset the views by the side insets.
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		// Look up the layout's views one by one; a missing one fails with its resource name
		View view = getLayoutInflater().inflate(R.layout.activity_select_folder, null, false);
		// missingId moves forward before each lookup, so when a lookup returns null the exception
		// thrown at the end names that view.
		int missingId = R.id.btn_select;
		MaterialButton button = ViewBinder.findChildViewById(view, R.id.btn_select);
		if (button != null) {
			missingId = R.id.btn_up;
			FrameLayout layout = ViewBinder.findChildViewById(view, R.id.btn_up);
			if (layout != null) {
				missingId = R.id.info_panel;
				InfoPanel panel = ViewBinder.findChildViewById(view, R.id.info_panel);
				if (panel != null) {
					missingId = R.id.loading_panel;
					View panelView = ViewBinder.findChildViewById(view, R.id.loading_panel);
					if (panelView != null) {
						// The loading panel gets its own binding, while progress_indicator is
						// looked up from the root view, not from the panel.
						PanelBinding panelBinding = PanelBinding.bind(panelView);
						missingId = R.id.progress_indicator;
						CircularProgressIndicator indicator = ViewBinder.findChildViewById(view, R.id.progress_indicator);
						if (indicator != null) {
							missingId = R.id.rv_folders;
							RecyclerView recycler = ViewBinder.findChildViewById(view, R.id.rv_folders);
							if (recycler != null) {
								missingId = R.id.select_folder_header;
								View headerView = ViewBinder.findChildViewById(view, R.id.select_folder_header);
								if (headerView != null) {
									Wrapper header = new Wrapper(7, (LinearLayout) headerView);
									missingId = R.id.toolbar;
									Toolbar toolbar = ViewBinder.findChildViewById(view, R.id.toolbar);
									if (toolbar != null) {
										// The binding is created only once every view has been
										// found; each failed lookup falls through to the
										// exception.
										binding = new SelectFolderBinding((ConstraintLayout) view, button, layout, panel, panelBinding,
												indicator, recycler, header, toolbar);
										toolbar.setListener(new ToolbarCallback(this));
										toolbar.setSearchListener(new ToolbarCallback(this));
										toolbar.setTitle(R.string.select_folder_msg);
										toolbar.showLeadingIcon();
										toolbar.addButton(R.drawable.ic_24_search, R.string.app_search, "TOOLBAR_BUTTON_SEARCH", new ToolbarButtonListener(toolbar, 0));
										var recyclerView = binding.recycler;

										binding.upBar.setOnClickListener(new ViewClickListener(2, binding, this));

										binding.primary.setOnClickListener(new ClickListener(3, this));

										recyclerView.setAdapter(adapter);
										recyclerView.addItemDecoration(new ItemSpacing(this));
										recyclerView.setHasFixedSize(true);

										getOnBackPressedDispatcher().addCallback(backPressedCallback);
										setContentView((ConstraintLayout) binding.root);

										UiUtils.applyInsetsAsPadding(binding.upBar, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
										UiUtils.applyInsetsAsPadding(binding.recycler, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
										UiUtils.applyInsetsAsPadding(binding.panelBinding.root, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
										UiUtils.applyInsetsAsPadding(binding.header.value, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
										UiUtils.applyInsetsAsMargins(binding.panel, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
										UiUtils.applyInsetsAsMargins(binding.primary, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));

										setResult(RESULT_NONE);

										var defaultDirectory = ExternalStorage.root;

										// A missing or unreadable storage root falls back to "/",
										// whose null parent means the root check in loadFolder
										// never matches.
										if (!defaultDirectory.exists() || !defaultDirectory.canRead()) {
											defaultDirectory = new File("/");
										}
										rootPath = defaultDirectory.getParent();

										// Passing false means that reaching rootPath from here
										// shows the storage start dialog instead of closing.
										loadFolder(defaultDirectory, false);

										ListenerRegistry.register(folderChangeListener);
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroy() {
		// Unregistering before super.onDestroy keeps the registry from holding this finished
		// activity.
		ListenerRegistry.unregister(folderChangeListener);
		super.onDestroy();
	}

	/**
	 * isRoot is passed on as finishIfRoot, so climbing into rootPath closes the screen when it is
	 * true. At the top of the file system getParentFile is null, and nothing happens.
	 */
	public final void navigateUp(boolean isRoot) {
		if (currentFolder == null) finish();
		try {
			var parent = currentFolder != null ? currentFolder.getParentFile() : null;
			if (parent != null && parent.exists()) {
				loadFolder(parent, isRoot);
			}
		} catch (Exception e) {
			finish();
		}
	}

	public final void loadFolder(@NonNull File folder, boolean finishIfRoot) {
		if (!folder.exists()) {
			binding.panel.showMessageRes(R.string.folder_not_exists);
			return;
		}
		if (!folder.isDirectory()) {
			binding.panel.showMessageRes(R.string.select_folder_err);
			return;
		}
		if (Objects.equals(folder.getAbsolutePath(), rootPath)) {
			if (finishIfRoot) {
				finish();
			} else {
				UiUtils.showStorageStartDialog(this, new FolderCallback(this, 2));
			}
			return;
		}
		if (!folder.canRead()) {
			binding.panel.showMessageRes(R.string.folder_cannot_read);
			return;
		}
		var loader = new FolderLoader(folder, 1);
		// The spinner is shown and the list hidden before the coroutine starts on the IO
		// dispatcher, so the load runs off the main thread.
		binding.indicator.setVisibility(View.VISIBLE);
		binding.recycler.setVisibility(View.INVISIBLE);
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
				new LoadFolderBlock(loader, this, null));
		// The scroll reset, currentFolder and the title are set right away rather than when the
		// load completes, so they reflect the new folder while its contents are still loading.
		binding.recycler.scrollTo(0, 0);
		currentFolder = folder;
		binding.toolbar.setTitle(folder.getName());
	}

}
