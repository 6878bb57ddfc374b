package settings

import android.content.Context
import android.content.SharedPreferences
import config.BackgroundType
import config.ColorScheme
import config.FontType
import config.SaveMode
import org.json.JSONArray

/**
 * The settings store: every setting as a static field, loaded from SharedPreferences by
 * `App.onCreate` (`AppSettings.load(this)`) and written back through putBoolean/putInt/putString
 * (each change) or the setX/save helpers.
 *
 * One setting, two names (the canonical one is the @JvmField; the other is a Kotlin property that
 * reads and writes it, so both names stand for one value):
 *   forceAutoSave      = autoSave            ("force_auto_save")
 *   autoSaveOverwrite  = autoSaveToFile      ("auto_save_overwrite")
 *   useHomePage        = openDefaultFile     ("use_home_page")
 *   homePagePath       = defaultFilePath     ("home_page_path")
 *   useHomeFolder      = openDefaultFolder   ("use_home_folder")
 *   homeFolderPath     = defaultFolderPath   ("home_folder_path")
 *   undoHistoryLimit   = undoHistorySize     ("color_theme_v2")
 *   undoButtonVisible  = showUndoButton      ("show_undo_button")
 *   redoButtonVisible  = showRedoButton      ("show_redo_button")
 *   searchSecondOption = searchWrapAround    ("search_wrap_around")
 *   flingToScroll      (read as smoothScroll in AdvancedEditText) ("fling_to_scroll")
 *   searchFirstOption  (read as matchCase in SearchPanel)         ("match_case")
 * The last two are read as fields from Java, where a second name cannot share the value, so those
 * readers use the canonical name.
 */
object AppSettings {
    lateinit var prefs: SharedPreferences

    // Editor
    @JvmField var capitalizeAutomatically = false
    @JvmField var showLineNumbers = true
    @JvmField var autoBreakLines = true
    @JvmField var flingToScroll = true
    @JvmField var highlightLine = true
    @JvmField var textSize = 16
    @JvmField var fontType = FontType.DEFAULT
    @JvmField var backgroundType = BackgroundType.NONE
    @JvmField var mainInfoText = "UTF-8" // the default encoding (shown on the MAIN screen)

    // Colours
    @JvmField var colorScheme = ColorScheme.CLASSIC
    @JvmField var editorTextColor = ColorScheme.CLASSIC.textColor
    @JvmField var panelColor = ColorScheme.CLASSIC.panelColor
    @JvmField var panelIconColor = ColorScheme.CLASSIC.panelIconColor
    @JvmField val paletteColors = ArrayList<Int>()

    // Undo
    @JvmField var undoButtonVisible = true
    @JvmField var redoButtonVisible = true
    @JvmField var undoHistoryLimit = 100

    // Search
    @JvmField var searchFirstOption = false
    @JvmField var searchSecondOption = true

    // Saving
    @JvmField var saveMode = SaveMode.LINUX
    @JvmField var forceAutoSave = true
    @JvmField var autoSaveOverwrite = false
    @JvmField var savingInfoText = "UTF-8" // the encoding for new files (shown on the SAVING screen)
    @JvmField var maxRecentFiles = 10
    @JvmField val recentPaths = ArrayList<String>()
    @JvmField val fileEncodings = LinkedHashMap<String, String>()

    // Start
    @JvmField var useHomePage = false
    @JvmField var homePagePath = ""
    @JvmField var useHomeFolder = false
    @JvmField var homeFolderPath = ""
    @JvmField var isFirstLaunch = true
    @JvmField var launchCount = 0

    // Support the project
    @JvmField var donate1_5Count = 0
    @JvmField var donate3Count = 0
    @JvmField var donate5Count = 0
    @JvmField var donate10Count = 0
    @JvmField var donate15Count = 0
    @JvmField var donate30Count = 0
    @JvmField var donate50Count = 0
    @JvmField var donate100Count = 0

    /** Records donations without billing; not stored, only set by a test's own call. */
    @JvmField var testMode = false

    // Second names of the settings above (see the list at the top).
    var autoSave: Boolean
        get() = forceAutoSave
        set(value) { forceAutoSave = value }
    var autoSaveToFile: Boolean
        get() = autoSaveOverwrite
        set(value) { autoSaveOverwrite = value }
    var openDefaultFile: Boolean
        get() = useHomePage
        set(value) { useHomePage = value }
    var defaultFilePath: String
        get() = homePagePath
        set(value) { homePagePath = value }
    var openDefaultFolder: Boolean
        get() = useHomeFolder
        set(value) { useHomeFolder = value }
    var defaultFolderPath: String
        get() = homeFolderPath
        set(value) { homeFolderPath = value }
    var undoHistorySize: Int
        get() = undoHistoryLimit
        set(value) { undoHistoryLimit = value }
    var showUndoButton: Boolean
        get() = undoButtonVisible
        set(value) { undoButtonVisible = value }
    var showRedoButton: Boolean
        get() = redoButtonVisible
        set(value) { redoButtonVisible = value }
    var searchWrapAround: Boolean
        get() = searchSecondOption
        set(value) { searchSecondOption = value }

    private const val ENCODING_PAIR = "\\/"
    private const val ENCODING_JOIN = "\\//"

    /** Reads every setting from the app's SharedPreferences (a missing key gives the default). */
    @JvmStatic
    fun load(context: Context) {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        prefs = preferences
        capitalizeAutomatically = preferences.getBoolean("capitalize_automatically", false)
        showLineNumbers = preferences.getBoolean("show_line_numbers", true)
        autoBreakLines = preferences.getBoolean("auto_break_lines", true)
        flingToScroll = preferences.getBoolean("fling_to_scroll", true)
        highlightLine = preferences.getBoolean("highlight_line", true)
        textSize = preferences.getInt("text_size", 16)
        fontType = enumValue(preferences.getString("font_type", null), FontType.DEFAULT)
        backgroundType = enumValue(preferences.getString("background_type", null), BackgroundType.NONE)
        mainInfoText = preferences.getString("main_info_text", null) ?: "UTF-8"
        colorScheme = enumValue(preferences.getString("color_scheme", null), ColorScheme.CLASSIC)
        editorTextColor = preferences.getInt("editor_text_color", colorScheme.textColor)
        panelColor = preferences.getInt("panel_color", colorScheme.panelColor)
        panelIconColor = preferences.getInt("panel_icon_color", colorScheme.panelIconColor)
        paletteColors.clear()
        for (s in (preferences.getString("palette_colors", null) ?: "").split(',')) {
            s.toIntOrNull()?.let { paletteColors.add(it) }
        }
        undoButtonVisible = preferences.getBoolean("show_undo_button", true)
        redoButtonVisible = preferences.getBoolean("show_redo_button", true)
        undoHistoryLimit = preferences.getInt("color_theme_v2", 100)
        searchFirstOption = preferences.getBoolean("match_case", false)
        searchSecondOption = preferences.getBoolean("search_wrap_around", true)
        saveMode = enumValue(preferences.getString("save_mode", null), SaveMode.LINUX)
        forceAutoSave = preferences.getBoolean("force_auto_save", true)
        autoSaveOverwrite = preferences.getBoolean("auto_save_overwrite", false)
        savingInfoText = preferences.getString("saving_info_text", null) ?: "UTF-8"
        maxRecentFiles = preferences.getInt("max_recent_files_v2", 10)
        recentPaths.clear()
        val recent = JSONArray(preferences.getString("recent_paths", null) ?: "[]")
        for (i in 0 until recent.length()) {
            recentPaths.add(recent.getString(i))
        }
        fileEncodings.clear()
        for (pair in (preferences.getString("opened_files_encoding", null) ?: "").split(ENCODING_JOIN)) {
            val at = pair.indexOf(ENCODING_PAIR)
            if (at > 0) {
                fileEncodings[pair.substring(0, at)] = pair.substring(at + ENCODING_PAIR.length)
            }
        }
        useHomePage = preferences.getBoolean("use_home_page", false)
        homePagePath = preferences.getString("home_page_path", null) ?: ""
        useHomeFolder = preferences.getBoolean("use_home_folder", false)
        homeFolderPath = preferences.getString("home_folder_path", null) ?: ""
        isFirstLaunch = preferences.getBoolean("is_first_launch", true)
        launchCount = preferences.getInt("app_launch_count", 0)
        donate1_5Count = preferences.getInt("donate_1_dollar_count", 0)
        donate3Count = preferences.getInt("donate_3_dollars_count", 0)
        donate5Count = preferences.getInt("donate_5_dollars_count", 0)
        donate10Count = preferences.getInt("donate_10_dollars_count", 0)
        donate15Count = preferences.getInt("donate_15_dollars_count", 0)
        donate30Count = preferences.getInt("donate_30_dollars_count", 0)
        donate50Count = preferences.getInt("donate_50_dollars_count", 0)
        donate100Count = preferences.getInt("donate_100_dollars_count", 0)
    }

    private fun <T : Enum<T>> enumValue(name: String?, default: T): T =
        default.declaringJavaClass.enumConstants?.firstOrNull { it.name == name } ?: default

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putInt(prefs: SharedPreferences, key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /** Same as putInt (the name SupportProjectActivity uses). */
    @JvmStatic
    fun saveInt(prefs: SharedPreferences, key: String, value: Int) {
        putInt(prefs, key, value)
    }

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun setSaveMode(mode: SaveMode) {
        saveMode = mode
        putString(prefs, "save_mode", mode.name)
    }

    @JvmStatic
    fun setFontType(type: FontType) {
        fontType = type
        putString(prefs, "font_type", type.name)
    }

    @JvmStatic
    fun setBackgroundType(type: BackgroundType) {
        backgroundType = type
        putString(prefs, "background_type", type.name)
    }

    /** Takes the scheme and its colours; a background image would cover the scheme's background, so it is dropped. */
    @JvmStatic
    fun setColorScheme(scheme: ColorScheme) {
        colorScheme = scheme
        putString(prefs, "color_scheme", scheme.name)
        resetColors()
        setBackgroundType(BackgroundType.NONE)
    }

    /** Sets the text, panel and panel-icon colours back to the current scheme's own. */
    @JvmStatic
    fun resetColors() {
        editorTextColor = colorScheme.textColor
        panelColor = colorScheme.panelColor
        panelIconColor = colorScheme.panelIconColor
        prefs.edit()
            .putInt("editor_text_color", editorTextColor)
            .putInt("panel_color", panelColor)
            .putInt("panel_icon_color", panelIconColor)
            .apply()
    }

    /** Stores the lists: the recent paths (cut to maxRecentFiles, newest first) and the palette colours. */
    @JvmStatic
    fun save() {
        while (recentPaths.size > maxOf(maxRecentFiles, 0)) {
            recentPaths.removeAt(recentPaths.size - 1)
        }
        prefs.edit()
            .putString("recent_paths", JSONArray(recentPaths).toString())
            .putString("palette_colors", paletteColors.joinToString(","))
            .apply()
    }
}
