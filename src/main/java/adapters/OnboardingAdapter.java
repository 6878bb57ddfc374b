/*
 * Shows a fixed set of pages from three parallel resource arrays, where page i takes IMAGES[i],
 * TITLES[i] and TEXTS[i]. The count comes from TITLES alone, so all three arrays must keep the
 * same length, or binding a page past a shorter array throws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.texteditor.R;

/** The three onboarding pages: a picture, a title and a short text each. */
public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.PageHolder> {

  /**
   * Index-aligned with TITLES and TEXTS; the order here is the page order.
   */
  private static final int[] IMAGES = {R.drawable.ic_edit, R.drawable.ic_search, R.drawable.ic_more};
  private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
  private static final int[] TEXTS = {R.string.onboarding_text_1, R.string.onboarding_text_2, R.string.onboarding_text_3};

  @NonNull
  @Override
  public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_page, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull PageHolder holder, int position) {
    holder.image.setImageResource(IMAGES[position]);
    holder.title.setText(TITLES[position]);
    holder.text.setText(TEXTS[position]);
  }

  @Override
  public int getItemCount() {
    return TITLES.length;
  }

  /** One page's views. */
  public static final class PageHolder extends RecyclerView.ViewHolder {

    final ImageView image;
    final TextView title;
    final TextView text;

    /**
     * Looks the three views up once per inflated page, so each bind only sets content.
     */
    PageHolder(View view) {
      super(view);
      image = view.findViewById(R.id.iv_page_image);
      title = view.findViewById(R.id.tv_page_title);
      text = view.findViewById(R.id.tv_page_text);
    }
  }
}
