package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Storage access, reading text in a given encoding, the temp text of an unnamed document, colours. */
public final class PermissionUtils {
    /** The file in app-private storage that keeps the unsaved text of an unnamed document. */
    private static final String TEMP_TEXT_FILE = "temp_text.txt";

    private PermissionUtils() {
    }

    /** From API 30 all-files access; below it, WRITE_EXTERNAL_STORAGE. */
    public static boolean hasStoragePermission(Context context) {
        // From API 30 (R), WRITE_EXTERNAL_STORAGE gives no broad access, so all-files access is
        // checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The whole file decoded with the named encoding. */
    public static String readFile(File file, String encoding) {
        // Returns null when the file cannot be read, as readUri does.
        try (InputStream in = new FileInputStream(file)) {
            return read(in, encoding);
        } catch (IOException e) {
            return null;
        }
    }

    /** The whole content behind the URI decoded with the named encoding, or null if it cannot be opened. */
    public static String readUri(Context context, Uri uri, String encoding) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, which counts as unreadable.
            return in == null ? null : read(in, encoding);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes are gathered whole and decoded once, so a multi-byte character split across two 8
        // KB reads still decodes correctly.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), Charset.forName(encoding));
    }

    /** Stores the text for the next start; true when written. */
    public static boolean saveTempText(Context context, String text) {
        // FileOutputStream truncates, so saving "" leaves an empty file, not a missing one.
        // readTempText then gives "", not null.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), TEMP_TEXT_FILE))) {
            // This is always UTF-8, matching readTempText.
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stored temp text, or null when none was stored. */
    public static String readTempText(Context context) {
        File file = new File(context.getFilesDir(), TEMP_TEXT_FILE);
        return file.exists() ? readFile(file, "UTF-8") : null;
    }

    /** A colour resource id as its colour; any other value is already a colour and stays as it is. */
    public static int resolveColor(Context context, int color) {
        try {
            return ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }
}
