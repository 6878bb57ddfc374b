/*
 * A Robolectric test opens SelectFileActivity on ExternalStorage.root with one file in it and
 * drives the Toolbar. The subtitle shows the folder name, and the search button swaps the title
 * row for a search row whose input filters the file list. optBtn clears the query and restores the
 * full list, searchBtn brings the title row back, and the leading icon finishes the screen.
 */
package ru.quavilio.texteditor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SelectFileActivity;
import util.ExternalStorage;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

    @Test
    public void searchRowClearsItsQueryAndItsBackArrowBringsTheTitleBack() throws Exception {
        // The root folder and a file are created so the list has at least one entry.
        ExternalStorage.root.mkdirs();
        new File(ExternalStorage.root, "a.txt").createNewFile();
        SelectFileActivity screen = Robolectric.buildActivity(SelectFileActivity.class, new Intent()).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        RecyclerView list = screen.findViewById(R.id.rv_files);
        // The file list fills in the background, so the test polls up to about three seconds until
        // it has items.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 0);
        assertEquals(ExternalStorage.root.getName(), ((TextView) toolbar.findViewById(R.id.tv_subtitle)).getText().toString());

        toolbar.findViewWithTag("TOOLBAR_BUTTON_SEARCH").performClick();
        assertEquals(View.GONE, toolbar.binding.titleLayout.getVisibility());
        assertEquals(View.VISIBLE, toolbar.binding.searchLayout.getVisibility());
        // "zzz" matches no file name, so the filtered list is empty.
        toolbar.binding.searchInput.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        toolbar.binding.optBtn.performClick();
        assertEquals("", toolbar.binding.searchInput.getText().toString());
        assertEquals(all, list.getAdapter().getItemCount());

        toolbar.binding.searchBtn.performClick();
        assertEquals(View.VISIBLE, toolbar.binding.titleLayout.getVisibility());
        assertEquals(View.GONE, toolbar.binding.searchLayout.getVisibility());
        toolbar.binding.leadingIcon.performClick();
        assertTrue(screen.isFinishing());
    }
}
