package util;

import android.os.Environment;

import java.io.File;

/** The shared external storage folder where the browsers start. */
public final class ExternalStorage {
    /**
     * Read once at class load; the value never changes afterwards.
     */
    public static final File root = Environment.getExternalStorageDirectory();

    private ExternalStorage() {
    }
}
