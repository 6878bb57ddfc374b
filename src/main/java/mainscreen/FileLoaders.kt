package mainscreen

import config.SaveMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permissions.PermissionUtils
import ru.quavilio.texteditor.R
import ru.quavilio.texteditor.activity.MainActivity
import settings.AppSettings
import java.io.File
import java.nio.charset.Charset

/** The encoding a file is read and written with: the one stored for its name, else the default one. */
private fun encodingFor(name: String): String = AppSettings.fileEncodings[name] ?: AppSettings.defaultEncoding

/** Puts text into the editor as a load (not an edit) and starts a fresh undo history. */
private fun setEditorText(activity: MainActivity, text: String) {
    // isTemporary around setText keeps EditorTextWatcher from counting the load as an edit. It
    // must be cleared right after, or real edits would go unnoticed.
    activity.isTemporary = true
    activity.binding.editor.setText(text)
    activity.isTemporary = false
    val history = activity.textViewUndoRedo.history
    // The loaded text is the base of undo: the history starts empty at position 0, so undo cannot
    // step back into the previous document.
    history.position = 0
    history.entries.clear()
}

/** Puts the path first in the recent list, once, and stores the list. */
private fun addRecent(path: String) {
    // The path is removed before it is inserted, so each path appears once. Reopening the third
    // entry moves it to the front.
    AppSettings.recentPaths.remove(path)
    AppSettings.recentPaths.add(0, path)
    // save() also cuts the list to maxRecentFiles.
    AppSettings.save()
}

/** Loads text (the temp text of the last session) into the editor, then runs the callback. */
fun loadContent(text: String, activity: MainActivity, callback: LoadCallback?): suspend CoroutineScope.() -> Unit = {
    val lines = text.replace("\r\n", "\n")
    withContext(Dispatchers.Main) {
        // This runs on the main thread because it touches views. CRLF was already turned into LF.
        setEditorText(activity, lines)
        MainActivity.hideLoadingPanel(activity)
        callback?.run()
    }
}

/**
 * Reads the document with its stored encoding off the main thread, then shows it: text, name,
 * read-only state, line-ending mode, title, and the recent list. A read error shows its message.
 */
fun loadFileInfo(source: FileSource, activity: MainActivity, message: String, forceReadOnly: Boolean): suspend CoroutineScope.() -> Unit = {
    val file = source.toFile()
    val name = file?.name ?: source.name
    val encoding = encodingFor(name)
    withContext(Dispatchers.Main) { activity.showStatus(message + "\n\n" + encoding) }
    try {
        // This runs off the main thread. An IllegalStateException from here is shown in the info
        // panel, and the editor keeps its text.
        val content = MainActivity.readContent(activity, file, source.uri, encoding)
        // CRLF is checked before a lone CR, since every CRLF also contains CR. A file with mixed
        // endings counts as WINDOWS.
        val mode = when {
            content.contains("\r\n") -> SaveMode.WINDOWS
            content.contains('\r') -> SaveMode.MAC
            else -> SaveMode.LINUX
        }
        // The order matters: "a\r\nb" must become a single break, not two.
        val text = content.replace("\r\n", "\n").replace('\r', '\n')
        // A content URI has no File, so it is read-only only when forced.
        val readOnly = forceReadOnly || (file != null && !file.canWrite())
        withContext(Dispatchers.Main) {
            setEditorText(activity, text)
            activity.openedFile.path = file?.absolutePath ?: ""
            activity.openedFile.name = name
            activity.openedFile.uri = source.uri
            activity.isReadOnly = readOnly
            // The freshly loaded text counts as unchanged, with nothing to autosave.
            activity.hasFile = false
            activity.isTextSaved = true
            // The detected line endings become the app-wide save mode, so saving writes them back
            // the same way.
            AppSettings.setSaveMode(mode)
            // Only file paths go into the recent list; content URIs never do.
            if (file != null) {
                addRecent(file.absolutePath)
            }
            activity.updateTitle()
            MainActivity.hideLoadingPanel(activity)
        }
    } catch (e: IllegalStateException) {
        withContext(Dispatchers.Main) {
            MainActivity.hideLoadingPanel(activity)
            activity.binding.infoPanel.showMessage(e.message ?: activity.getString(R.string.error_open_unknown))
        }
    }
}

/**
 * Writes the editor's text to path with the line endings of the current SaveMode and the file's
 * encoding (a file that the save creates gets the encoding for new files, which is then kept for
 * it); on success the document counts as saved and the waiting action runs.
 */
fun saveFileAsync(activity: MainActivity, path: String): suspend CoroutineScope.() -> Unit {
    // Text and mode are taken when the block is built, not when it runs, so later edits are not
    // part of this save.
    val text = activity.binding.editor.text.toString()
    val mode = AppSettings.saveMode
    return {
        val file = File(path)
        // A file counts as created only if it is missing and no encoding is stored for its name. A
        // new file whose name is already known keeps that name's encoding.
        val created = !file.exists() && !AppSettings.fileEncodings.containsKey(file.name)
        val encoding = if (created) AppSettings.newFileEncoding else encodingFor(file.name)
        val saved = try {
            // Every "\n" becomes mode.lineEnding.
            file.writeText(text.replace("\n", mode.lineEnding), Charset.forName(encoding))
            true
        } catch (e: Exception) {
            false
        }
        withContext(Dispatchers.Main) {
            MainActivity.hideLoadingPanel(activity)
            if (saved) {
                if (created) {
                    // The encoding is stored only after a good write, so a failed save ties no
                    // encoding to the name.
                    activity.saveEncodingForFile(encoding)
                }
                activity.isTextSaved = true
                activity.hasFile = false
                // The temp text is emptied, so the saved document is not restored as unsaved on
                // the next start.
                PermissionUtils.saveTempText(activity, "")
                addRecent(file.absolutePath)
                activity.updateTitle()
                activity.binding.infoPanel.showMessageRes(R.string.file_saved)
                // This runs last, after the saved state and the title are updated.
                activity.runPendingAction()
            } else {
                activity.binding.infoPanel.showMessageRes(R.string.save_file_error)
            }
        }
    }
}
