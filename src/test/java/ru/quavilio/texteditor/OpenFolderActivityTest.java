/*
 * Tests the two folder-browsing activities on a cache folder holding a directory named sub.txt, a
 * file a.txt and a file b.md, so ending in .txt is not enough to be listed as a text file.
 */
package ru.quavilio.texteditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenFolderActivityTest {

    private static File folder() throws Exception {
        // The canonical form keeps the paths compared later free of symlinks and relative parts.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "box").getCanonicalFile();
        // mkdirs makes sub.txt a directory, not a file.
        new File(dir, "sub.txt").mkdirs();
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.md").createNewFile();
        return dir;
    }

    @Test
    public void listsOnlyTheTxtFilesAndReturnsTheTappedOne() throws Exception {
        File dir = folder();
        OpenFolderActivity open = Robolectric.buildActivity(OpenFolderActivity.class,
                new Intent().putExtra("folder_path", dir.getPath())).setup().get();
        ListView list = open.findViewById(android.R.id.list);
        // Of the three entries only a.txt counts, so the adapter holds one row.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        assertEquals(new File(dir, "a.txt").getAbsolutePath(), shadowOf(open).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void selectFolderReturnsTheBrowsedFolderAsPath() throws Exception {
        File dir = folder();
        SelectFolderActivity select = Robolectric.buildActivity(SelectFolderActivity.class,
                new Intent().putExtra("folder_path", dir.getPath())).setup().get();
        ListView list = select.findViewById(android.R.id.list);
        // Position 1 is expected to be the sub.txt folder. Clicking it browses into that folder
        // and sets the title to the folder's name.
        list.performItemClick(null, 1, 1);
        assertEquals("sub.txt", select.getTitle().toString());
        select.findViewById(R.id.buttonOk).performClick();
        assertEquals(new File(dir, "sub.txt").getAbsolutePath(), shadowOf(select).getResultIntent().getStringExtra("path"));
    }
}
