/*
 * Holds references to the support-project screen's views, set once through the constructor. Each
 * parameter is stored, in declaration order, in the final field of the same name. The screen
 * offers eight donate option rows and eight pairs of price and count texts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

/** The views of activity_support_project (SupportProjectActivity). */
public final class ActivityBinding {
    public final ConstraintLayout root;
    /**
     * Eight option rows numbered 0 to 7, matching in count the eight price and count pairs below.
     */
    public final LinearLayout donateOption0;
    public final LinearLayout donateOption1;
    public final LinearLayout donateOption2;
    public final LinearLayout donateOption3;
    public final LinearLayout donateOption4;
    public final LinearLayout donateOption5;
    public final LinearLayout donateOption6;
    public final LinearLayout donateOption7;
    public final ScrollView scrollView;
    /**
     * InfoPanel and Toolbar are the app's own widget classes, so a caller must pass those exact
     * types.
     */
    public final InfoPanel infoPanel;
    public final ImageView iconImage;
    public final Toolbar toolbar;
    public final TextView statusText;
    /**
     * Each price text has a count text with the same suffix, from 1_5 up to 100; the shared suffix
     * is what pairs them.
     */
    public final TextView price1_5;
    public final TextView count1_5;
    public final TextView price3;
    public final TextView count3;
    public final TextView price5;
    public final TextView count5;
    public final TextView price10;
    public final TextView count10;
    public final TextView price15;
    public final TextView count15;
    public final TextView price30;
    public final TextView count30;
    public final TextView price50;
    public final TextView count50;
    public final TextView price100;
    public final TextView count100;

    /**
     * Arguments are positional and most share a type, so passing two TextViews in swapped order
     * compiles yet binds the wrong views; keep call sites in the field order.
     */
    public ActivityBinding(ConstraintLayout root, LinearLayout donateOption0, LinearLayout donateOption1,
            LinearLayout donateOption2, LinearLayout donateOption3, LinearLayout donateOption4,
            LinearLayout donateOption5, LinearLayout donateOption6, LinearLayout donateOption7,
            ScrollView scrollView, InfoPanel infoPanel, ImageView iconImage, Toolbar toolbar,
            TextView statusText, TextView price1_5, TextView count1_5, TextView price3, TextView count3,
            TextView price5, TextView count5, TextView price10, TextView count10, TextView price15,
            TextView count15, TextView price30, TextView count30, TextView price50, TextView count50,
            TextView price100, TextView count100) {
        this.root = root;
        this.donateOption0 = donateOption0;
        this.donateOption1 = donateOption1;
        this.donateOption2 = donateOption2;
        this.donateOption3 = donateOption3;
        this.donateOption4 = donateOption4;
        this.donateOption5 = donateOption5;
        this.donateOption6 = donateOption6;
        this.donateOption7 = donateOption7;
        this.scrollView = scrollView;
        this.infoPanel = infoPanel;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.price1_5 = price1_5;
        this.count1_5 = count1_5;
        this.price3 = price3;
        this.count3 = count3;
        this.price5 = price5;
        this.count5 = count5;
        this.price10 = price10;
        this.count10 = count10;
        this.price15 = price15;
        this.count15 = count15;
        this.price30 = price30;
        this.count30 = count30;
        this.price50 = price50;
        this.count50 = count50;
        this.price100 = price100;
        this.count100 = count100;
    }
}
