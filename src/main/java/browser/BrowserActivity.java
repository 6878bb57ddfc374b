package browser;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import util.UiUtils;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

import adapter.FilterModel;
import adapter.FolderAdapter;
import config.ListenerRegistry;
import config.SettingsListener;
import insets.EdgeSide;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import recycler.ItemSpacing;
import widgetsupport.ActionListener;
import widgetsupport.SearchListener;

/**
 * Base of the file-list screens (layout activity_browser): a toolbar with search, a list of files
 * loaded off the main thread, an empty text, a message panel and an optional toggle row.
 * onCreate builds the screen, then calls onSetupContent (title, buttons, helpers), shows it, calls
 * onInitialize (result, extras) and, unless the screen has finished, loadContent. A tapped row goes
 * to onFileClicked; back closes the search, else goes to onNavigateUp(true); the up bar goes to
 * onNavigateUp(false); the toolbar's back arrow closes the screen.
 */
public abstract class BrowserActivity extends AppCompatActivity implements ActionListener, SearchListener, SettingsListener {

    public BrowserBinding binding;

    /**
     * Created with the activity, before onCreate. Its callbacks run only once rows are shown,
     * after binding exists. A long press shows the row's full path.
     */
    public final FolderAdapter adapter = new FolderAdapter(file -> {
        onFileClicked(file);
        return Unit.INSTANCE;
    }, file -> {
        showMessage(file.getAbsolutePath());
        return Unit.INSTANCE;
    }, new ItemCallback(1, this));

    /** Which files the list shows; a screen may set its extensions in onInitialize. */
    public final FilterModel filterModel = adapter.filterModel;

    public abstract void onInitialize();

    public abstract void onSetupContent();

    public abstract void loadContent();

    public abstract void onNavigateUp(boolean isRoot);

    public abstract void onFileClicked(@NonNull File file);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before the content is set, so the window draws behind the system bars. The inset
        // paddings below keep the content clear of them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = BrowserBinding.inflate(getLayoutInflater());
        binding.toolbar.setListener(this);
        binding.toolbar.refresh();
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new ItemSpacing(this));
        // The list's own size doesn't follow its contents, so item changes skip relayout of the
        // RecyclerView itself.
        binding.recycler.setHasFixedSize(true);
        binding.primary.setOnClickListener(new ClickListener(0, this));
        binding.header.setOnClickListener(new ClickListener(1, this));

        // Runs before setContentView, so subclasses set the title and buttons before the screen is
        // shown.
        onSetupContent();

        setContentView(binding.root);
        UiUtils.applyInsetsAsPadding(binding.header, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
        UiUtils.applyInsetsAsPadding(binding.primary, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
        UiUtils.applyInsetsAsPadding(binding.recycler, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));
        // The panel takes margins instead of padding, so the panel as a whole moves clear of the
        // bars.
        UiUtils.applyInsetsAsMargins(binding.panel, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));

        onInitialize();
        // onInitialize may finish the screen. In that case nothing is loaded.
        if (!isFinishing()) {
            loadContent();
        }
        // Registered only after binding exists, so onSettingsChanged can use the toolbar.
        ListenerRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the registry no longer calls this screen once it
        // is destroyed.
        ListenerRegistry.unregister(this);
        super.onDestroy();
    }

    /** Lists what the loader returns (run on the IO dispatcher); the spinner shows meanwhile. */
    public void runLoader(Function0<? extends List<File>> loader) {
        binding.indicator.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's space while loading, so the layout doesn't jump.
        binding.recycler.setVisibility(View.INVISIBLE);
        binding.empty.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    // The loader runs on the IO dispatcher and must not touch views.
                    List<File> files = loader.invoke();
                    // The spinner hides before submit because updateEmptyView treats a visible
                    // spinner as still loading.
                    runOnUiThread(() -> {
                        binding.indicator.setVisibility(View.GONE);
                        binding.recycler.setVisibility(View.VISIBLE);
                        adapter.submit(files);
                        // A new listing starts at the top rather than at the previous scroll
                        // position.
                        binding.recycler.scrollToPosition(0);
                    });
                    return Unit.INSTANCE;
                });
    }

    /** Shows the empty text while no row is shown and nothing is loading. */
    public void updateEmptyView() {
        boolean empty = adapter.getItemCount() == 0 && binding.indicator.getVisibility() != View.VISIBLE;
        binding.empty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** The search row filters the list as the query is typed. */
    public void setupSearch() {
        binding.toolbar.setSearchListener(this);
    }

    /** For screens that browse folders: search, plus the up bar. */
    public void setupList() {
        setupSearch();
        binding.header.setVisibility(View.VISIBLE);
    }

    public void setupBackPress() {
        // Tied to this activity's lifecycle and enabled from the start, so back no longer closes
        // the screen by default.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isSearchOpen()) {
                    binding.toolbar.closeSearch();
                } else {
                    // true marks the back key, as opposed to the up bar's false.
                    onNavigateUp(true);
                }
            }
        });
    }

    public boolean isSearchOpen() {
        // The search counts as open while the toolbar's search row is visible.
        return binding.toolbar.binding.searchLayout.getVisibility() == View.VISIBLE;
    }

    public void openSearch() {
        binding.toolbar.openSearch();
    }

    public void setToolbarTitle(int resId) {
        binding.toolbar.setTitle(resId);
    }

    public void addToolbarButton(int iconRes, int descriptionRes, String tag, View.OnClickListener listener) {
        binding.toolbar.addButton(iconRes, descriptionRes, tag, listener);
    }

    public void setEmptyText(int resId) {
        binding.empty.setText(resId);
    }

    public void setSubtitle(String subtitle) {
        binding.toolbar.setSubtitle(subtitle);
    }

    public void showMessageRes(int resId) {
        binding.panel.showMessageRes(resId);
    }

    public void showMessage(String message) {
        binding.panel.showMessage(message);
    }

    @Override
    public void onNavigationClick() {
        // The toolbar arrow closes the screen outright, unlike back, which goes up a level.
        finish();
    }

    @Override
    public void onQueryChanged(String query) {
        adapter.setQuery(query);
    }

    @Override
    public void onQueryCleared() {
        // Clearing the query shows every accepted row again.
        adapter.setQuery("");
    }

    @Override
    public void onSearchClosed() {
        // Closing the search drops the filter, so all rows return.
        adapter.setQuery("");
    }

    @Override
    public void onSettingsChanged() {
        binding.toolbar.refresh();
    }
}
