/*
 * Keeps every setting in memory as plain fields that the rest of the app reads and writes
 * directly, backed by SharedPreferences. load must run first, because it sets prefs, which the set
 * helpers, resetColors and save write through. A set helper changes a field and stores it in one
 * step. The recent paths and the palette are stored only by save. The recent paths are kept as a
 * JSON array, and the per-file encodings as one separator-joined string.
 */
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
 */
object AppSettings {
    /**
     * Set only by load; reading it earlier throws UninitializedPropertyAccessException, so the
     * setters rely on App.onCreate having run.
     */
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
    @JvmField var defaultEncoding = "UTF-8"

    // Colours
    @JvmField var colorScheme = ColorScheme.CLASSIC
    @JvmField var editorTextColor = ColorScheme.CLASSIC.textColor
    @JvmField var panelColor = ColorScheme.CLASSIC.panelColor
    @JvmField var panelIconColor = ColorScheme.CLASSIC.panelIconColor
    @JvmField val paletteColors = ArrayList<Int>()

    // Undo
    @JvmField var showUndoButton = true
    @JvmField var showRedoButton = true
    @JvmField var undoHistorySize = 100

    // Search
    @JvmField var matchCase = false
    @JvmField var searchWrapAround = true

    // Saving
    @JvmField var saveMode = SaveMode.LINUX
    @JvmField var forceAutoSave = true
    @JvmField var autoSaveOverwrite = false
    @JvmField var newFileEncoding = "UTF-8"
    @JvmField var maxRecentFiles = 10
    /**
     * Newest first, each path once: addRecent in FileLoaders removes a path, then reinserts it at
     * index 0.
     */
    @JvmField val recentPaths = ArrayList<String>()
    /**
     * Keyed by bare file name, since encodingFor looks up file.name, so same-named files in
     * different folders share one encoding.
     */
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

    /**
     * In the stored encoding string, JOIN separates entries and PAIR separates a name from its
     * encoding.
     */
    private const val ENCODING_PAIR = "\\/"
    private const val ENCODING_JOIN = "\\//"

    /** Reads every setting from the app's SharedPreferences (a missing key gives the default). */
    @JvmStatic
    fun load(context: Context) {
        // This is the file name that PreferenceManager uses for default shared preferences.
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
        defaultEncoding = preferences.getString("main_info_text", null) ?: "UTF-8"
        colorScheme = enumValue(preferences.getString("color_scheme", null), ColorScheme.CLASSIC)
        // These defaults come from colorScheme, so the scheme has to be loaded first; a stored
        // colour overrides the scheme's own.
        editorTextColor = preferences.getInt("editor_text_color", colorScheme.textColor)
        panelColor = preferences.getInt("panel_color", colorScheme.panelColor)
        panelIconColor = preferences.getInt("panel_icon_color", colorScheme.panelIconColor)
        paletteColors.clear()
        // Entries that don't parse as ints are skipped: the empty default gives an empty palette,
        // and "12,x,-5" gives [12, -5].
        for (s in (preferences.getString("palette_colors", null) ?: "").split(',')) {
            s.toIntOrNull()?.let { paletteColors.add(it) }
        }
        showUndoButton = preferences.getBoolean("show_undo_button", true)
        showRedoButton = preferences.getBoolean("show_redo_button", true)
        undoHistorySize = preferences.getInt("color_theme_v2", 100)
        matchCase = preferences.getBoolean("match_case", false)
        searchWrapAround = preferences.getBoolean("search_wrap_around", true)
        saveMode = enumValue(preferences.getString("save_mode", null), SaveMode.LINUX)
        forceAutoSave = preferences.getBoolean("force_auto_save", true)
        autoSaveOverwrite = preferences.getBoolean("auto_save_overwrite", false)
        newFileEncoding = preferences.getString("saving_info_text", null) ?: "UTF-8"
        maxRecentFiles = preferences.getInt("max_recent_files_v2", 10)
        recentPaths.clear()
        // A stored value that isn't a JSON array makes the JSONArray constructor throw
        // JSONException out of load.
        val recent = JSONArray(preferences.getString("recent_paths", null) ?: "[]")
        for (i in 0 until recent.length()) {
            recentPaths.add(recent.getString(i))
        }
        fileEncodings.clear()
        // Example: "a.txt\/UTF-8\//b.txt\/windows-1251" splits at JOIN into two entries, then each
        // splits at its first PAIR. at > 0 skips entries with no separator or an empty name, such
        // as the one the empty default yields. A repeated name keeps its last encoding.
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

    /**
     * A null or unknown name gives the default. declaringJavaClass still finds the enum's
     * constants when a constant has its own body.
     */
    private fun <T : Enum<T>> enumValue(name: String?, default: T): T =
        default.declaringJavaClass.enumConstants?.firstOrNull { it.name == name } ?: default

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure.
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
        // Stored as well, so the line-ending mode of the last opened file, set by loadFileInfo, is
        // used by later saves, including after a restart.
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
        // resetColors reads colorScheme, so it has to come after the assignment above; otherwise
        // the old scheme's colours would be restored.
        resetColors()
        setBackgroundType(BackgroundType.NONE)
    }

    /** Sets the text, panel and panel-icon colours back to the current scheme's own. */
    @JvmStatic
    fun resetColors() {
        editorTextColor = colorScheme.textColor
        panelColor = colorScheme.panelColor
        panelIconColor = colorScheme.panelIconColor
        // The three colours are written in one edit, so they are stored together.
        prefs.edit()
            .putInt("editor_text_color", editorTextColor)
            .putInt("panel_color", panelColor)
            .putInt("panel_icon_color", panelIconColor)
            .apply()
    }

    /** Stores the lists: the recent paths (cut to maxRecentFiles, newest first) and the palette colours. */
    @JvmStatic
    fun save() {
        // Removes from the end, where the oldest paths are. For example, 12 paths with
        // maxRecentFiles 10 lose the last two, and a negative cap counts as 0 and clears the list.
        while (recentPaths.size > maxOf(maxRecentFiles, 0)) {
            recentPaths.removeAt(recentPaths.size - 1)
        }
        prefs.edit()
            .putString("recent_paths", JSONArray(recentPaths).toString())
            .putString("palette_colors", paletteColors.joinToString(","))
            .apply()
    }
}
