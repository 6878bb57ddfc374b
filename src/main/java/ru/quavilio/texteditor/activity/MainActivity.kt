/*
 * Hosts the editor screen: it assembles the view tree by hand, wires the toolbar, the undo/redo
 * history, search and window insets, then picks what to show at startup: a file from the launching
 * intent, a home page file, a home folder picker, text kept from the last session, or an empty
 * document. Each file opening started here goes through runWithStoragePermission, which runs the
 * OpenFileRunnable at once or parks it in pendingPermissionAction until a permission result comes
 * back. Loading, file info and saving put up the overlay panel through showStatus and then
 * continue in coroutines on lifecycleScope. The flags and openedFile are shared state that
 * resetEditor returns to defaults, updateTitle reads and onPause checks before saving
 * automatically.
 */
package ru.quavilio.texteditor.activity

import mainscreen.OpenedFile
import handlers.BackPressCallback
import mainscreen.ContentPaddingListener
import mainscreen.DialogActionListener
import mainscreen.DialogButtonListener
import mainscreen.EditorTextWatcher
import mainscreen.FileSource
import mainscreen.LoadCallback
import mainscreen.OpenFileRunnable
import mainscreen.ResultCallback
import handlers.ThemeChangeHandler
import mainscreen.ToolbarButtonListener
import handlers.ToolbarListener
import mainscreen.loadContent
import mainscreen.loadFileInfo
import mainscreen.saveFileAsync
import layouts.PanelBinding
import settings.AppSettings
import undo.TextViewUndoRedo
import insets.EdgeSide
import util.FileUtils
import undo.EditHistory
import undo.EditTextChangeListener
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import permissions.PermissionUtils
import util.UiUtils
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.EnumSet
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import activitybindings.ActivityMainBinding
import ru.quavilio.texteditor.App
import ru.quavilio.texteditor.R
import ru.quavilio.texteditor.widget.AdvancedEditText
import ru.quavilio.texteditor.widget.InfoPanel
import ru.quavilio.texteditor.widget.SearchPanel
import ru.quavilio.texteditor.widget.Toolbar
import config.ListenerRegistry
import config.SaveMode

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var textViewUndoRedo: TextViewUndoRedo
    /**
     * Set to true in onCreate only when non-empty text from the last session is being loaded; when
     * it stays false, onCreate finishes by calling resetEditor.
     */
    var isLoadingLastFile = false
    /**
     * Read by updateTitle to choose the edited label, by onPause as a condition for automatic
     * saving, and by showUnsavedChangesDialog, which skips the dialog when it is false.
     */
    var hasFile = false
    var isReadOnly = false
        // A read-only document takes no typing; every change of the state goes through here.
        set(value) {
            field = value
            // The setter reads the lateinit binding, so assigning this property before onCreate
            // has built the binding throws; the initial false is stored without calling the
            // setter.
            binding.editor.isEnabled = !value
        }
    @JvmField var isTemporary = false
    /**
     * onPause skips writing the session text to temporary storage while this is true; resetEditor
     * sets it back to false.
     */
    var isTextSaved = false
    /**
     * Held until runPendingAction runs it once and clears it.
     */
    var pendingAction: Runnable? = null
    /**
     * Stored by runWithStoragePermission when permission is missing and consumed by
     * runPendingPermissionAction, which clears it whether or not it ran.
     */
    var pendingPermissionAction: Runnable? = null
    /**
     * Assigned once in the init block; later code changes its path, name and uri in place instead
     * of replacing the object.
     */
    val openedFile: OpenedFile

    init {
        val fileInfo = OpenedFile(2)
        // Empty path and name mean "no file on disk": updateTitle shows "?" for an empty name, and
        // onPause saves to temporary storage instead of overwriting when the path is empty.
        fileInfo.path = ""
        fileInfo.name = ""
        openedFile = fileInfo
    }

    /**
     * Registering the result launchers as field initializers runs them during construction, which
     * meets the rule that registerForActivityResult must be called before the activity reaches
     * STARTED.
     */
    val openFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 3))

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 4))

    /**
     * startSaveAs launches this one with the SaveAsActivity intent.
     */
    val saveAsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

    /**
     * onCreate launches this one with OpenDefaultFolderActivity when the home folder setting is
     * on.
     */
    val openFolderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ResultCallback(this, 2))

    /**
     * Added to onBackPressedDispatcher in onCreate, once the binding exists.
     */
    val onBackPressedCallback = BackPressCallback(this, 1)

    /**
     * Registered with ListenerRegistry in onCreate, invoked once right away so current settings
     * apply at startup, and removed again in onDestroy.
     */
    val settingsListener = ThemeChangeHandler(this, 1)

    /**
     * Turns an incoming Uri into a FileSource and opens it under the storage permission check,
     * never forcing read-only mode.
     */
    fun openUri(data: Uri) {
        // Resolution order: a real path from FileUtils wins; otherwise a "file" scheme gives a
        // File built from the Uri path, a "content" scheme keeps the Uri with its display name,
        // and any other scheme yields EMPTY.
        val found = try {
            val path = FileUtils.getPathFromUri(data, this)
            if (path != null && path.length != 0) {
                FileSource(path = path)
            } else {
                when (data.scheme) {
                    "file" -> {
                        val filePath = data.path
                        val file = filePath?.let { File(it) }
                        if (file != null) {
                            FileSource(name = file.name, path = file.absolutePath)
                        } else {
                            FileSource.EMPTY
                        }
                    }
                    "content" -> {
                        val name = FileUtils.getFileName(data, this)
                        FileSource(uri = data, name = name)
                    }
                    else -> {
                        FileSource.EMPTY
                    }
                }
            }
        } catch (ignored: IllegalArgumentException) {
            FileSource.EMPTY
        }
        // Every failure route ends in FileSource.EMPTY, so this single comparison decides between
        // the invalid-file message and opening.
        if (found == FileSource.EMPTY) {
            (binding.infoPanel as InfoPanel).showMessageRes(R.string.snackbar_file_invalid)
        } else {
            runWithStoragePermission(OpenFileRunnable(this, found, false))
        }
    }

    /**
     * With hasFile false nothing would be lost, so the pending action runs straight away;
     * otherwise the dialog's buttons take over, and this method returns without running it.
     */
    fun showUnsavedChangesDialog() {
        if (!hasFile) {
            runPendingAction()
            return
        }
        val view = layoutInflater.inflate(R.layout.dialog_save_changes, null, false)
        // id always holds the last looked-up view id, so if a lookup returns null the exception
        // below names exactly that missing view.
        var id = R.id.btn_discard
        val discardButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (discardButton != null) {
            id = R.id.btn_save
            val saveButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (saveButton != null) {
                id = R.id.tv_cancel
                val cancelButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (cancelButton != null) {
                    val root = view as LinearLayout
                    val dialog = UiUtils.showDialog(this, root)
                    // Cancel only receives the dialog, while save and discard also receive this
                    // activity and take different branches of DialogActionListener by their last
                    // argument.
                    cancelButton.setOnClickListener(DialogButtonListener(dialog, 2))
                    saveButton.setOnClickListener(DialogActionListener(dialog, this, 0))
                    discardButton.setOnClickListener(DialogActionListener(dialog, this, 1))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns true whenever the intent carries one of the three handled actions, even if it only
     * ends in an error message, so onCreate then skips the home page, home folder and last-session
     * steps.
     */
    fun handleIntent(): Boolean {
        val currentIntent = intent ?: return false
        val action = currentIntent.action
        // A null action or any other action leaves the intent untouched and reports false.
        if (!(action != null && (action == Intent.ACTION_VIEW ||
                    action == Intent.ACTION_EDIT ||
                    action == "ru.quavilio.texteditor.ACTION_WIDGET_OPEN"))
        ) {
            return false
        }
        val data = currentIntent.data
        when (action) {
            Intent.ACTION_VIEW, Intent.ACTION_EDIT -> {
                if (data == null) {
                    (binding.infoPanel as InfoPanel).showMessageRes(R.string.snackbar_file_invalid)
                } else {
                    openUri(data)
                }
            }
            "ru.quavilio.texteditor.ACTION_WIDGET_OPEN" -> {
                // Only the widget action reads this extra; the view and edit actions always open
                // with forceReadOnly false through openUri.
                val forceReadOnly = currentIntent.getBooleanExtra("force_read_only", false)
                if (data == null) {
                    (binding.infoPanel as InfoPanel).showMessageRes(R.string.snackbar_file_invalid)
                } else {
                    try {
                        // The Uri is converted to a java.net.URI and then to a File, so a string
                        // that is not valid URI syntax ends in URISyntaxException and a URI that
                        // File cannot take, for example one with another scheme, ends in
                        // IllegalArgumentException.
                        val absolutePath = File(URI(data.toString()))
                            .absolutePath
                        runWithStoragePermission(
                            OpenFileRunnable(
                                this,
                                FileSource(path = absolutePath),
                                forceReadOnly
                            )
                        )
                    } catch (ignored: URISyntaxException) {
                        (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_widget_invalid)
                    } catch (ignored: IllegalArgumentException) {
                        (binding.infoPanel as InfoPanel).showMessageRes(R.string.snackbar_file_invalid)
                    }
                }
            }
        }
        // Clearing the action makes a later handleIntent call on this same Intent object return
        // false, so the same request is not handled twice.
        currentIntent.action = null
        return true
    }

    /**
     * Does nothing when no action is stored; otherwise it runs the action and then clears the
     * field, which also discards any new action that the run itself stored.
     */
    fun runPendingAction() {
        pendingAction?.run() ?: return
        pendingAction = null
    }

    fun startSaveAs() {
        val intent = Intent(this, SaveAsActivity::class.java)
        // The current file name is passed as the suggested name; it is empty when no file is open.
        intent.putExtra("EXTRA_FILENAME", openedFile.name as String)
        saveAsLauncher.launch(intent)
    }

    /**
     * Selects the next match of needle in text, first searching from start and, if allowed by the
     * wrap setting, once more over the whole text.
     */
    fun findAndSelect(
        text: String,
        needle: String,
        backwards: Boolean,
        start: Int,
    ) {
        val length = needle.length
        // For backwards search lastIndexOf finds the last match beginning at or before start.
        // Example: text "abcabc", needle "bc", start 2 forward gives index 4 and selects 4 to 6;
        // backwards from 0 gives -1.
        val index = when {
            backwards -> text.lastIndexOf(needle, start)
            else -> text.indexOf(needle, start)
        }
        if (index > -1) {
            selectText(index, length)
            return
        }
        if (AppSettings.searchWrapAround) {
            // Search again over the whole text from its end or its start
            val wrappedIndex = when {
                backwards -> text.lastIndexOf(needle)
                else -> text.indexOf(needle)
            }
            if (wrappedIndex > -1) {
                selectText(wrappedIndex, length)
                return
            }
            (binding.infoPanel as InfoPanel).showMessageRes(R.string.search_notify_query_continued)
        } else {
            (binding.infoPanel as InfoPanel).showMessageRes(R.string.search_notify_start_reached)
        }
    }

    companion object {
        /**
         * const values are inlined at compile time and carry no instance state.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun startLoading(
            activity: MainActivity,
            text: String,
            callback: LoadCallback? = null,
        ) {
            val message = activity.getString(R.string.dialog_loading)
            activity.showStatus(message)
            activity.lifecycleScope.launch(Dispatchers.Default, block = loadContent(text, activity, callback))
        }

        @JvmStatic
        fun hideLoadingPanel(activity: MainActivity) {
            (activity.binding.overlay as PanelBinding).root.visibility = View.GONE
        }

        @JvmStatic
        fun readContent(
            activity: MainActivity,
            file: File?,
            uri: Uri?,
            encoding: String,
        ): String {
            try {
                val content: String?
                if (file != null) {
                    content = PermissionUtils.readFile(file, encoding)
                } else {
                    if (uri == null) {
                        throw IllegalStateException(activity.getString(R.string.error_open_unknown))
                    }
                    val applicationContext = App.instance.applicationContext
                    content = PermissionUtils.readUri(applicationContext, uri, encoding)
                }
                return content ?: throw IllegalStateException(activity.getString(R.string.error_open_unknown))
            } catch (e: OutOfMemoryError) {
                throw IllegalStateException(activity.getString(R.string.error_open_memory))
            } catch (e: RuntimeException) {
                throw IllegalStateException(activity.getString(R.string.error_open_unknown))
            }
        }
    }

    /**
     * The selection end is start plus length, so selectText(4, 2) selects indices 4 and 5; focus
     * is requested only when missing so the caret shows.
     */
    fun selectText(start: Int, length: Int) {
        binding.editor.setSelection(start, length + start)
        if (!binding.editor.isFocused) {
            binding.editor.requestFocus()
        }
    }

    /**
     * Only visibility follows the settings here; both buttons are added to the toolbar once in
     * onCreate and this method toggles them between VISIBLE and GONE.
     */
    fun updateUndoRedoButtons() {
        if (AppSettings.showUndoButton) {
            (binding.toolbar as Toolbar).setButtonVisibility("TOOLBAR_BUTTON_UNDO", View.VISIBLE)
        } else {
            (binding.toolbar as Toolbar).setButtonVisibility("TOOLBAR_BUTTON_UNDO", View.GONE)
        }
        if (AppSettings.showRedoButton) {
            (binding.toolbar as Toolbar).setButtonVisibility("TOOLBAR_BUTTON_REDO", View.VISIBLE)
        } else {
            (binding.toolbar as Toolbar).setButtonVisibility("TOOLBAR_BUTTON_REDO", View.GONE)
        }
    }

    /**
     * The overlay message and visibility are set together, so any caller of showStatus blocks the
     * screen until hideLoadingPanel runs.
     */
    fun showStatus(message: String) {
        (binding.overlay as PanelBinding).message.text = message
        (binding.overlay as PanelBinding).root.visibility = View.VISIBLE
    }

    /**
     * Read-only takes precedence over the edited label, which takes precedence over the new-file
     * label; an empty name is shown as "?".
     */
    fun updateTitle() {
        val name = openedFile.name
        val title = when {
            name.isEmpty() -> "?"
            else -> name
        }
        val label = when {
            isReadOnly -> getString(R.string.status_readonly, title)
            hasFile -> getString(R.string.status_edited, title)
            else -> getString(R.string.status_new_file, title)
        }
        (binding.toolbar as Toolbar).setTitle(label)
    }

    /**
     * enableEdgeToEdge runs before super.onCreate, and the views are looked up one by one so that
     * a missing id ends in the NullPointerException at the bottom.
     */
    override fun onCreate(data: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(data)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.editor
        val advancedEditText = ViewBindings.findChildViewById<View>(view, id) as AdvancedEditText?
        if (advancedEditText != null) {
            id = R.id.info_panel
            val infoPanel = ViewBindings.findChildViewById<View>(view, id) as InfoPanel?
            if (infoPanel != null) {
                id = R.id.iv_background
                val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (imageView != null) {
                    id = R.id.loading_panel
                    val loadingView = ViewBindings.findChildViewById<View>(view, id)
                    if (loadingView != null) {
                        // The loading panel is an included layout, so it is wrapped in its own
                        // PanelBinding rather than used as a plain view.
                        val overlay = PanelBinding.bind(loadingView)
                        id = R.id.search_panel
                        val searchPanel = ViewBindings.findChildViewById<View>(view, id) as SearchPanel?
                        if (searchPanel != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                            if (toolbar != null) {
                                val root = view as ConstraintLayout
                                binding = ActivityMainBinding(root, advancedEditText, infoPanel, imageView, overlay, searchPanel, toolbar)
                                onBackPressedDispatcher.addCallback(onBackPressedCallback)
                                // The leading icon is hidden and the five buttons are added in the
                                // order they appear; each ToolbarButtonListener gets the same
                                // activity and a distinct index.
                                val topInitial = binding.toolbar as Toolbar
                                (topInitial.binding.leadingIcon as ImageView).visibility = View.GONE
                                topInitial.addButton(
                                    R.drawable.ic_undo,
                                    R.string.button_undo,
                                    "TOOLBAR_BUTTON_UNDO",
                                    ToolbarButtonListener(this, 0)
                                )
                                topInitial.addButton(
                                    R.drawable.ic_redo,
                                    R.string.button_redo,
                                    "TOOLBAR_BUTTON_REDO",
                                    ToolbarButtonListener(this, 1)
                                )
                                topInitial.addButton(
                                    R.drawable.ic_search,
                                    R.string.button_search,
                                    "TOOLBAR_BUTTON_SEARCH",
                                    ToolbarButtonListener(this, 2)
                                )
                                topInitial.addButton(
                                    R.drawable.ic_donate,
                                    R.string.supportproject_fragment_title,
                                    "TOOLBAR_BUTTON_SUPPORT_PROJECT",
                                    ToolbarButtonListener(this, 3)
                                )
                                topInitial.addButton(
                                    R.drawable.ic_more,
                                    R.string.button_menu,
                                    "TOOLBAR_BUTTON_MENU",
                                    ToolbarButtonListener(this, 4)
                                )
                                val editor = binding.editor as AdvancedEditText
                                editor.addTextChangedListener(EditorTextWatcher(this, 0))
                                // Turning off the view's own state saving leaves restoring the
                                // text to this activity's loading code rather than to the
                                // framework.
                                editor.isSaveEnabled = false
                                editor.isEnabled = true
                                editor.init()

                                // The undo helper is wired to the editor, a fresh EditHistory and
                                // a change listener, and the listener is attached after
                                // EditorTextWatcher, so both watchers see every edit.
                                val undoRedo = TextViewUndoRedo()
                                undoRedo.textView = editor
                                undoRedo.history = EditHistory()
                                val watcher = EditTextChangeListener(undoRedo)
                                undoRedo.watcher = watcher
                                editor.addTextChangedListener(watcher)
                                textViewUndoRedo = undoRedo
                                val historySize = AppSettings.undoHistorySize
                                val history = undoRedo.history as EditHistory
                                // The history limit comes from settings and trim runs only for a
                                // limit of zero or more; a negative limit is stored without
                                // trimming.
                                history.maxSize = historySize
                                if (historySize >= 0) {
                                    history.trim()
                                }
                                (binding.searchPanel as SearchPanel).setListener(ToolbarListener(1, this))
                                setContentView(binding.root as ConstraintLayout)
                                UiUtils.applyInsetsAsPadding(
                                    binding.searchPanel as SearchPanel,
                                    138,
                                    EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM)
                                )
                                UiUtils.applyInsetsAsPadding(
                                    (binding.overlay as PanelBinding).root,
                                    138,
                                    EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM)
                                )
                                // The editor's layout margins are captured as they stand here,
                                // before any inset arrives, and handed to ContentPaddingListener
                                // together with this activity.
                                val editorView: View = binding.editor
                                val params = editorView.layoutParams as ViewGroup.MarginLayoutParams
                                val paddingListener = ContentPaddingListener(
                                    params.leftMargin,
                                    params.rightMargin,
                                    this,
                                    params.bottomMargin
                                )
                                ViewCompat.setOnApplyWindowInsetsListener(editorView, paddingListener)
                                ListenerRegistry.addListener(settingsListener)
                                settingsListener.onSettingsChanged()
                                // On first launch the onboarding screen opens and the launch
                                // counter is left alone; on every other launch the counter goes up
                                // by one and is stored.
                                if (AppSettings.isFirstLaunch) {
                                    startActivity(Intent(this, OnboardingActivity::class.java))
                                } else {
                                    val launchCount = ++AppSettings.launchCount
                                    AppSettings.putInt(AppSettings.prefs, "app_launch_count", launchCount)
                                    // Every tenth counted launch, such as 10, 20 or 30, opens the
                                    // support screen with a back button.
                                    if (AppSettings.launchCount % 10 == 0) {
                                        val supportIntent = Intent(this, SupportProjectActivity::class.java)
                                        supportIntent.putExtra("EXTRA_SHOW_BACK_BUTTON", true)
                                        startActivity(supportIntent)
                                    }
                                }
                                // Startup source order: the intent, then the home page file, then
                                // the home folder picker, then text kept from the last session,
                                // and resetEditor only when none of these starts loading.
                                if (!handleIntent()) {
                                    if (AppSettings.useHomePage) {
                                        val defaultFile = File(AppSettings.homePagePath)
                                        // Missing or unreadable home page files stop startup with
                                        // a message, and resetEditor is not called on this path.
                                        if (!defaultFile.exists()) {
                                            (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_file_not_found)
                                            return
                                        }
                                        if (!defaultFile.canRead()) {
                                            (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_open_permission)
                                            return
                                        }
                                        val source = FileSource(name = defaultFile.name, path = defaultFile.absolutePath)
                                        runWithStoragePermission(OpenFileRunnable(this, source, false))
                                        return
                                    }
                                    if (AppSettings.useHomeFolder) {
                                        val file = File(AppSettings.homeFolderPath)
                                        if (!file.exists()) {
                                            (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_folder_not_found)
                                            return
                                        }
                                        if (!file.canRead()) {
                                            (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_folder_permission)
                                            return
                                        }
                                        val folderIntent = Intent(this, OpenDefaultFolderActivity::class.java)
                                        folderIntent.putExtra("EXTRA_FOLDER_PATH", file.absolutePath)
                                        openFolderLauncher.launch(folderIntent)
                                        return
                                    }
                                    // Only non-empty saved text is loaded; LoadCallback is given
                                    // this activity and its own index, and isLoadingLastFile
                                    // records whether that load began.
                                    try {
                                        val text = PermissionUtils.readTempText(this)
                                        if (text != null && text.length != 0) {
                                            isLoadingLastFile = true
                                            startLoading(this, text, LoadCallback(this, 2))
                                        } else {
                                            isLoadingLastFile = false
                                        }
                                    } catch (e: OutOfMemoryError) {
                                        (binding.infoPanel as InfoPanel).showMessageRes(R.string.error_open_memory)
                                        isLoadingLastFile = false
                                    }
                                    if (!isLoadingLastFile) {
                                        resetEditor()
                                    }
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // The undo watcher is detached from the editor before the registry listener is removed and
        // super.onDestroy runs.
        val undoRedo = textViewUndoRedo
        undoRedo.textView.removeTextChangedListener(undoRedo.watcher)

        ListenerRegistry.removeListener(settingsListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so handleIntent reads the new one instead of the
        // one the activity was started with.
        setIntent(intent)
        handleIntent()
    }

    /**
     * Automatic saving needs storage permission, the force-autosave setting, hasFile true and a
     * writable document, all four together.
     */
    override fun onPause() {
        super.onPause()
        if (PermissionUtils.hasStoragePermission(this) &&
            AppSettings.forceAutoSave &&
            hasFile &&
            !isReadOnly
        ) {
            val path = openedFile.path
            // Without a path on disk the editor text goes to temporary storage, skipped when
            // already marked saved or empty; the message is shown only if saveTempText reports
            // success.
            if (path.isEmpty()) {
                if ((binding.editor as AdvancedEditText).text != null && !isTextSaved) {
                    val text = (binding.editor as AdvancedEditText).text.toString()
                    if (text.length != 0 && PermissionUtils.saveTempText(this, text)) {
                        (binding.infoPanel as InfoPanel).showMessageRes(R.string.snackbar_temp_file_saved)
                    }
                }
            } else {
                // With a path, the file is overwritten in place only when the overwrite setting is
                // on; saveFile then runs its coroutine on Dispatchers.IO.
                if (AppSettings.autoSaveOverwrite) {
                    saveFile(path)
                }
            }
        }
    }

    /**
     * Title, button visibility and editor setup are refreshed on each resume, so settings changed
     * on another screen show up here.
     */
    override fun onResume() {
        super.onResume()
        updateTitle()
        updateUndoRedoButtons()
        (binding.editor as AdvancedEditText).init()
    }

    /**
     * Stores the chosen encoding under the file name, not the full path, so two files with the
     * same name share one entry; with no name nothing is stored.
     */
    fun saveEncodingForFile(data: String) {
        val filename = openedFile.name as String
        if (filename.isEmpty()) {
            return
        }
        val keys =
            AppSettings.fileEncodings
        keys[filename] = data
        val entries = ArrayList<String>(keys.size)
        // Each entry is written as key, backslash, slash, value, and entries are joined by
        // backslash, slash, slash; for example a.txt with UTF-8 becomes a.txt\/UTF-8.
        for ((key, value) in keys) {
            entries.add("$key\\/$value")
        }
        AppSettings.putString(AppSettings.prefs, "opened_files_encoding", entries.joinToString("\\//"))
    }

    /**
     * Permission is checked again because the user may have declined; either way the stored action
     * is dropped afterwards so it cannot run later by accident.
     */
    fun runPendingPermissionAction() {
        if (PermissionUtils.hasStoragePermission(this)) {
            pendingPermissionAction?.run()
        } else {
            (binding.infoPanel as InfoPanel).showMessageRes(R.string.permission_required)
        }
        pendingPermissionAction = null
    }

    /**
     * With permission the runnable runs at once; otherwise it is kept for
     * runPendingPermissionAction.
     */
    fun runWithStoragePermission(runnable: Runnable) {
        if (PermissionUtils.hasStoragePermission(this)) {
            runnable.run()
            return
        }
        pendingPermissionAction = runnable
        // From Android 11 on, access is asked for through the all-files dialog, whose two buttons
        // get LoadCallback indices 0 and 1; on earlier versions the storage permission is
        // requested through permissionLauncher.
        if (UiUtils.isSdkAtLeast(Build.VERSION_CODES.R)) {
            UiUtils.showAllFilesAccessDialog(
                this,
                LoadCallback(this, 0),
                LoadCallback(this, 1)
            )
            return
        }
        permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * Returns every piece of document state to its startup values and clears the saved session
     * text, so onCreate will not restore it on the next launch.
     */
    fun resetEditor() {
        (binding.editor as AdvancedEditText).setText("")
        val fileInfo = openedFile
        fileInfo.path = ""
        fileInfo.name = ""
        fileInfo.uri = null
        AppSettings.setSaveMode(SaveMode.LINUX)
        hasFile = false
        // Through the setter this also enables the editor again.
        isReadOnly = false
        isTemporary = false
        // The history is emptied after setText, so any entry the watchers record for clearing the
        // text is dropped as well.
        val history = textViewUndoRedo.history as EditHistory
        history.position = 0
        (history.entries as LinkedList<*>).clear()
        isTextSaved = false
        val context = applicationContext
        PermissionUtils.saveTempText(context, "")
        updateTitle()
        updateUndoRedoButtons()
    }

    /**
     * Builds an immediate summary of name, path and size, shows it on the overlay, and hands the
     * same text on to loadFileInfo on Dispatchers.IO.
     */
    fun showFileInfo(source: FileSource, forceReadOnly: Boolean) {
        val sb = StringBuilder()
        val file = source.toFile()
        // When the source does not resolve to a File, its own name is used, and the path and size
        // parts are left out.
        val name = file?.name ?: source.name
        val info = getString(R.string.info_str1, name)
        sb.append(info)
        val path = file?.absolutePath ?: ""
        if (path.length > 0) {
            sb.append("\n\n")
            sb.append(path)
        }
        // Size is appended only when positive, so an empty file or a missing File adds no size
        // line.
        val size = file?.length() ?: 0L
        if (size > 0L) {
            val format = FileUtils.formatFileSize(size)
            sb.append("\n\n")
            sb.append(format)
        }
        val message = sb.toString()
        showStatus(message)
        lifecycleScope.launch(Dispatchers.IO, block = loadFileInfo(source, this, message, forceReadOnly))
    }

    /**
     * data is the target path; a null editor text stops with an error before any overlay is shown,
     * otherwise the saving status appears and saveFileAsync continues on Dispatchers.IO.
     */
    fun saveFile(data: String) {
        if ((binding.editor as AdvancedEditText).text == null) {
            (binding.infoPanel as InfoPanel).showMessageRes(R.string.save_file_error)
            return
        }
        showStatus(getString(R.string.saving))
        lifecycleScope.launch(Dispatchers.IO, block = saveFileAsync(this, data))
    }
}
