/*
 * Item decoration that gives each list row an empty strip below it, 2dp converted once to whole
 * pixels.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a 2dp gap below every row of a list. */
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemSpacing(Context context) {
        // Rounded from the screen density: at 2.625 it is 5.25, stored as 5px; at 1.5 it is 3px.
        space = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
