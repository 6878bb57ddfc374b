/*
 * Runs under Robolectric, so Android's Uri and the app's files directory work on a plain JVM, and
 * checks how the FileUtils helpers turn files, byte counts and URIs into strings.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void extensionIsTheLowerCasePartAfterTheLastDot() {
        assertEquals("txt", FileUtils.getExtension(new File("/x/Notes.TXT")));
        // Only the part after the last dot counts, so "a.tar.gz" gives "gz".
        assertEquals("gz", FileUtils.getExtension(new File("/x/a.tar.gz")));
        // A name with no dot gives an empty string, not null.
        assertEquals("", FileUtils.getExtension(new File("/x/README")));
    }

    @Test
    public void realPathResolvesDotDot() throws Exception {
        // The base is canonical so the expected path matches a resolved one, where "sub/../a.txt"
        // collapses to base/a.txt.
        File base = RuntimeEnvironment.getApplication().getFilesDir().getCanonicalFile();
        assertEquals(new File(base, "a.txt").getAbsolutePath(),
                FileUtils.getRealPath(new File(base, "sub/../a.txt")));
    }

    @Test
    public void sizesAreShownInTheLargestWholeUnit() {
        assertEquals("512 B", FileUtils.formatFileSize(512));
        // 1536 / 1024 = 1.5, shown with one decimal.
        assertEquals("1.5 KB", FileUtils.formatFileSize(1536));
        // An exact 2 MB still shows ".0".
        assertEquals("2.0 MB", FileUtils.formatFileSize(2L * 1024 * 1024));
    }

    @Test
    public void onlyFileUrisCarryAPathWithoutAProvider() {
        assertEquals("/sdcard/a.txt", FileUtils.getPathFromUri(Uri.parse("file:///sdcard/a.txt"),
                RuntimeEnvironment.getApplication()));
        // An https URI gives null, not its path "/a.txt".
        assertNull(FileUtils.getPathFromUri(Uri.parse("https://example.org/a.txt"),
                RuntimeEnvironment.getApplication()));
    }
}
