package listeners;

import android.view.View;

import ru.quavilio.texteditor.activity.SupportProjectActivity;

/**
 * Clicks of the support screen: 0-7 donate the eight amounts, in ascending order (the same order
 * as the rows, counts and prices); 8 is the toolbar's close button.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Indexes 0-7 pick from this array by position, so its order must match the rows.
     */
    static final String[] PRODUCT_IDS = {
        "donate_1_5_dollar", "donate_3_dollars", "donate_5_dollars", "donate_10_dollars",
        "donate_15_dollars", "donate_30_dollars", "donate_50_dollars", "donate_100_dollars"
    };

    private final SupportProjectActivity activity;
    private final int index;

    public ViewClickListener(SupportProjectActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 8) {
            activity.finish();
            return;
        }
        // An index above 8 or below 0 throws ArrayIndexOutOfBoundsException.
        activity.purchase(PRODUCT_IDS[index]);
    }
}
