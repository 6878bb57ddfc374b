/*
 * Holds references to the settings screen's views and to the bindings of its sub-layouts, set once
 * through the constructor. Each parameter is stored in the final field of the same name, in
 * declaration order. The six group bindings come from three packages: design, main, saving and
 * search from this one, misc from layouts and undo from panels.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import layouts.MiscGroupBinding;
import panels.UndoGroupBinding;
import ru.quavilio.texteditor.widget.AdvancedEditText;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

/** Views of layout/activity_settings. */
public final class ActivitySettingsBinding {
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final InfoPanel infoPanel;
    /**
     * Seven preview images numbered 1 to 7; only the sixth is a ShapeableImageView, so the sixth
     * image argument must be that subtype.
     */
    public final ImageView previewImage1;
    public final ImageView previewImage2;
    public final ImageView previewImage3;
    public final ImageView previewImage4;
    public final ImageView previewImage5;
    public final ShapeableImageView previewImage6;
    public final ImageView previewImage7;
    /**
     * Named by its full package, as it is not among the imports.
     */
    public final layouts.PanelBinding statusPanel;
    public final LinearLayout previewContainer;
    public final LinearLayout editorContainer;
    /**
     * Typed as the app's AdvancedEditText widget, so a caller must pass that class.
     */
    public final AdvancedEditText previewEditor;
    /**
     * Group bindings are nested objects, so a group's views are reached in two steps, such as
     * designGroup.textSizeSeekBar.
     */
    public final DesignGroupBinding designGroup;
    public final MainGroupBinding mainGroup;
    public final MiscGroupBinding miscGroup;
    public final SavingGroupBinding savingGroup;
    public final SearchGroupBinding searchGroup;
    public final UndoGroupBinding undoGroup;
    public final Toolbar toolbar;
    public final TextView footerText;

    /**
     * Twenty-two positional arguments, many of one type; swapping two ImageViews or two
     * LinearLayouts compiles but binds the wrong views, so calls must follow this order.
     */
    public ActivitySettingsBinding(ConstraintLayout root,
            ScrollView scrollView,
            InfoPanel infoPanel,
            ImageView previewImage1,
            ImageView previewImage2,
            ImageView previewImage3,
            ImageView previewImage4,
            ImageView previewImage5,
            ShapeableImageView previewImage6,
            ImageView previewImage7,
            layouts.PanelBinding statusPanel,
            LinearLayout previewContainer,
            LinearLayout editorContainer,
            AdvancedEditText previewEditor,
            DesignGroupBinding designGroup,
            MainGroupBinding mainGroup,
            MiscGroupBinding miscGroup,
            SavingGroupBinding savingGroup,
            SearchGroupBinding searchGroup,
            UndoGroupBinding undoGroup,
            Toolbar toolbar,
            TextView footerText) {
        this.root = root;
        this.scrollView = scrollView;
        this.infoPanel = infoPanel;
        this.previewImage1 = previewImage1;
        this.previewImage2 = previewImage2;
        this.previewImage3 = previewImage3;
        this.previewImage4 = previewImage4;
        this.previewImage5 = previewImage5;
        this.previewImage6 = previewImage6;
        this.previewImage7 = previewImage7;
        this.statusPanel = statusPanel;
        this.previewContainer = previewContainer;
        this.editorContainer = editorContainer;
        this.previewEditor = previewEditor;
        this.designGroup = designGroup;
        this.mainGroup = mainGroup;
        this.miscGroup = miscGroup;
        this.savingGroup = savingGroup;
        this.searchGroup = searchGroup;
        this.undoGroup = undoGroup;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
