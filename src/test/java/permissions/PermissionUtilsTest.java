/*
 * Tests PermissionUtils under Robolectric. The temp-text store round-trips multi-line Unicode text
 * and keeps an empty string apart from no text at all. readFile decodes with the charset it is
 * given and returns null for a missing file. resolveColor maps a color resource id and passes a
 * plain ARGB value through.
 */
package permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tempTextIsKeptForTheNextStartAndClearedWithEmptyText() {
        // The result starts as null because nothing has been saved yet in this test's application.
        assertNull(PermissionUtils.readTempText(context));
        assertEquals(true, PermissionUtils.saveTempText(context, "draft\nсекунда"));
        assertEquals("draft\nсекунда", PermissionUtils.readTempText(context));
        PermissionUtils.saveTempText(context, "");
        assertEquals("", PermissionUtils.readTempText(context));
    }

    @Test
    public void fileIsDecodedWithTheGivenEncoding() throws Exception {
        File file = new File(context.getCacheDir(), "koi.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("Привет".getBytes(Charset.forName("KOI8-R")));
        }
        assertEquals("Привет", PermissionUtils.readFile(file, "KOI8-R"));
        // Reading the KOI8-R bytes as UTF-8 must give different text, which shows that the charset
        // argument is actually used.
        assertNotEquals("Привет", PermissionUtils.readFile(file, "UTF-8"));
        assertNull(PermissionUtils.readFile(new File(context.getCacheDir(), "missing.txt"), "UTF-8"));
    }

    @Test
    public void colourResourcesResolveAndPlainColoursStay() {
        assertEquals(0xFF000000, PermissionUtils.resolveColor(context, android.R.color.black));
        // 0xFF123456 is not a resource id, so it comes back unchanged.
        assertEquals(0xFF123456, PermissionUtils.resolveColor(context, 0xFF123456));
    }
}
