package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/** ListView rows of files, each showing the file's name on at most maxLines lines. */
public final class FileListAdapter extends ArrayAdapter<File> {
    public final int maxLines;
    /** What the list shows; 0 = the files of one folder. */
    public int mode;
    /** The folder the files come from. */
    public File folder;

    public FileListAdapter(Context context, List<File> files, int maxLines, int mode) {
        // simple_list_item_1 is a single TextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_list_item_1, files);
        this.maxLines = maxLines;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the text ArrayAdapter takes from toString(), which for a File is its whole
        // path.
        view.setText(getItem(position).getName());
        view.setMaxLines(maxLines);
        return view;
    }
}
