package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** File names, paths and sizes. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The filesystem path behind a URI, or null when it has none: a file URI's path, a shared-storage
     * document's path, or a provider's "_data" column.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        try {
            // Shared-storage document ids look like "primary:Download/a.txt"; only the primary
            // volume maps to a path here.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())
                    && DocumentsContract.isDocumentUri(context, uri)) {
                // Limit 2 keeps later colons in the relative path: "primary:a:b" gives "a:b".
                String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
                if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                    return new File(ExternalStorage.root, parts[1]).getAbsolutePath();
                }
                // Any other volume gives no path.
                return null;
            }
            // A provider without a "_data" column may return no cursor, a -1 index or throw; each
            // case ends in null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex("_data");
                    if (column >= 0) {
                        return cursor.getString(column);
                    }
                }
            }
        } catch (RuntimeException e) {
            // The provider does not expose a path.
        }
        return null;
    }

    /** The display name of a content URI, else the last segment of its path ("" when there is none). */
    public static String getFileName(Uri uri, Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // Fall back to the path below.
        }
        // Used when the query fails, finds no row or has no name.
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    /** A size for people: "512 B", "1.5 KB", "2.0 MB", "1.0 GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        // Starts at -1 because size is at least 1024, so at least one division brings unit to 0
        // (KB).
        int unit = -1;
        // The unit stops at TB, so larger sizes show as many TB; 1536 gives 1.5 KB, 1048576 gives
        // 1.0 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The canonical path (links and "." / ".." resolved), or the absolute path when that fails. */
    public static String getRealPath(File file) {
        try {
            // Throws IOException when the filesystem cannot be queried, hence the fallback.
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /** The lower-case text after the name's last dot, or "" when the name has no dot. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // lastIndexOf makes "a.tar.gz" give "gz" and "a." give ""; ROOT lowercases the same in
        // every locale.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
