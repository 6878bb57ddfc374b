/*
 * Handles taps on a list in OpenFolderActivity. For index 1 it takes the tapped row's File from
 * the activity's adapter and returns its absolute path to the caller, then closes the screen.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import ru.quavilio.texteditor.OpenFolderActivity;

/** List-row clicks; 1: OpenFolderActivity returns the tapped file as "path". */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final OpenFolderActivity activity;
    private final int index;

    public ItemClickHandler(OpenFolderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (index) {
            case 1:
                File file = activity.adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("path", file.getAbsolutePath());
                // The result is set before finish so that the launching screen receives RESULT_OK
                // with the path.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
