/*
 * Keeps two lists: all holds what submit() received, and shown holds the subset filterModel
 * accepts. Every position the RecyclerView asks for indexes shown. submit, setQuery and refresh
 * all end in refresh, which rebuilds shown, reports the whole list changed and runs onChanged.
 * Editing filterModel's extensions directly shows only on the next refresh.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.quavilio.texteditor.R;

/**
 * Rows of files and folders (layout item_file). submit() sets the listed files; the rows shown are
 * those filterModel accepts. A tap runs onClick and a long press onLongClick with the row's file;
 * onChanged runs whenever the shown rows change.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

    public final FilterModel filterModel = new FilterModel();

    private final Function1<File, Unit> onClick;
    private final Function1<File, Unit> onLongClick;
    private final Runnable onChanged;

    /**
     * A copy of the submitted list, so later changes to the caller's list do not alter the rows.
     */
    private final ArrayList<File> all = new ArrayList<>();
    /**
     * Rebuilt from all on every refresh, keeping all's order.
     */
    private final ArrayList<File> shown = new ArrayList<>();

    public FolderAdapter(Function1<File, Unit> onClick, Function1<File, Unit> onLongClick, Runnable onChanged) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChanged = onChanged;
    }

    public void submit(List<File> files) {
        all.clear();
        all.addAll(files);
        refresh();
    }

    public void setQuery(String query) {
        // A null query is stored as empty, which FilterModel treats as matching every name.
        filterModel.query = query == null ? "" : query;
        refresh();
    }

    public void refresh() {
        shown.clear();
        for (File f : all) {
            if (filterModel.accepts(f)) {
                shown.add(f);
            }
        }
        // The whole list is reported changed because shown is rebuilt from scratch and no per-row
        // difference is kept.
        notifyDataSetChanged();
        // Runs after the notify, so onChanged already sees the new getItemCount().
        onChanged.run();
    }

    /**
     * The position indexes shown, not all; a position at or past the filtered size throws
     * IndexOutOfBoundsException.
     */
    public File getItem(int position) {
        return shown.get(position);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        File file = shown.get(position);
        holder.name.setText(file.getName());
        holder.icon.setImageResource(file.isDirectory() ? R.drawable.ic_24_folder : R.drawable.ic_24_file);
        // Listeners are reset on every bind and capture this row's file, so a recycled view acts
        // on the file it now shows.
        holder.itemView.setOnClickListener(v -> onClick.invoke(file));
        holder.itemView.setOnLongClickListener(v -> {
            onLongClick.invoke(file);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_file_icon);
            name = view.findViewById(R.id.tv_file_name);
        }
    }
}
