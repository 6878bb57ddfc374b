package mainscreen

import android.net.Uri
import java.io.File

/** A document to open: a filesystem path, or a content URI with its display name. */
data class FileSource(val uri: Uri? = null, val name: String = "", val path: String = "") {

    /** The file at path, or null when the source has no path (a content URI). */
    fun toFile(): File? = if (path.isEmpty()) null else File(path)

    companion object {
        // @JvmField lets Java read FileSource.EMPTY as a static field: no URI, no name, no path.
        @JvmField
        val EMPTY = FileSource()
    }
}
