/*
 * Runs the editor's settings screen. One inflated layout holds six option groups (main, design,
 * misc, saving, search, undo), a disabled preview editor, a toolbar and two panels, and showScreen
 * makes one group visible at a time. onCreate resolves every view by id and builds the binding
 * objects. It then seeds each control from the static fields of AppSettings and attaches listener
 * objects that each carry an integer code. The setter methods change AppSettings, either by
 * assigning a field and writing AppSettings.prefs or through an AppSettings set method, and then
 * refresh the preview, the selection marks or the ListenerRegistry listeners. Storage-dependent
 * actions wait in pendingAction until the permission flow finishes, and a color picker dialog
 * hands its result to a ColorPickerCallback.
 */
package ru.quavilio.texteditor.activity;

import handlers.PreviewLoader;
import handlers.ColorPickerTask;
import handlers.CustomImageLoader;
import handlers.SettingsLoader;
import handlers.ColorPickerConfirmListener;
import handlers.BackPressCallback;
import handlers.SettingsClickListener;
import handlers.ThemeChangeHandler;
import handlers.DeferredAction;
import handlers.PermissionResultListener;
import handlers.ColorChangeListener;
import handlers.PaletteClickListener;
import handlers.ToggleClickListener;
import handlers.OptionClickListener;
import handlers.ActivityResultHandler;
import handlers.SettingsScreen;
import handlers.ProgressChangeListener;
import handlers.ToolbarListener;
import handlers.DialogClickListener;

import databinding.SavingGroupBinding;
import databinding.ActivitySettingsBinding;
import databinding.DesignGroupBinding;
import databinding.MainGroupBinding;
import layouts.PanelBinding;
import databinding.SearchGroupBinding;

import settings.AppSettings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.result.ActivityResultLauncher;

import util.UiUtils;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import callbacks.ColorPickerCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import insets.EdgeSide;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import layouts.ColorPickerBinding;
import layouts.MiscGroupBinding;

import panels.UndoGroupBinding;

import permissions.PermissionUtils;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.widget.AdvancedEditText;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

import support.UnsupportedEnumException;
import support.ViewFinder;

import config.SaveMode;
import config.FontType;
import config.ListenerRegistry;
import config.BackgroundType;
import config.ColorScheme;

public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only at the end of a successful onCreate lookup, so it stays null if any required
     * view is missing. Every other instance method dereferences it without a check, so they may
     * run only after onCreate has completed.
     */
    public ActivitySettingsBinding binding;
    /**
     * Holds the one action waiting for storage permission. runWithStoragePermission sets it when
     * permission is absent, and runPendingStorageAction runs it and then clears it. A second
     * request made before the first resolves replaces the first action, so only the latest one can
     * run.
     */
    public Runnable pendingAction;

    /**
     * All six launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED. They share the
     * ActivityResultHandler class, and the codes 0 to 5 tell the handler which request came back.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
    /**
     * Uses the RequestPermission contract, which takes a permission name string and reports a
     * granted/denied Boolean. runWithStoragePermission launches it below Android R.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 1));
    public final ActivityResultLauncher pickFolderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
    public final ActivityResultLauncher pickFontLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 4));
    public final ActivityResultLauncher pickDirectoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 5));

    /**
     * Added to the OnBackPressedDispatcher near the end of onCreate. While it is enabled, it takes
     * back presses instead of the default finish.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 4);
    /**
     * Registered with the static ListenerRegistry at the end of onCreate and removed in onDestroy.
     * The same instance must be used for both calls, so it is kept in a final field.
     */
    public final ThemeChangeHandler themeChangeListener = new ThemeChangeHandler(this, 3);

    /**
     * Inflates the layout, binds and validates all views, wires listeners and initial states,
     * starts three background loaders and finally selects the MAIN screen. If any required view is
     * absent, it throws NullPointerException before setContentView runs, so the activity never
     * shows a half-bound screen.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the window draws edge to edge from the start. The insets
        // are then applied by hand to the scroll view and panels near the end of this method.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);

        // Inflated with no parent and attachToRoot false. The root is attached later by
        // setContentView(binding.root), after all listeners are in place.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // A failed lookup reports the missing id through the view it was searched in.
        View lookupRoot = view;
        // Always holds the id being looked up, so that after a break it names the view that was
        // not found.
        int missingId;
        // Every lookup below breaks out of this labeled block on null, and control then falls to
        // the throw after it. The success path leaves through the return at the block's end, so
        // the throw is reached only on failure.
        lookup: {
            missingId = 2131296556;
            // Top-level views are looked up inside the inflated root view.
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, missingId);
            if (scrollView == null) break lookup;
            missingId = 2131296664;
            InfoPanel infoPanel = (InfoPanel) ViewFinder.findChildViewById(view, missingId);
            if (infoPanel == null) break lookup;
            missingId = 2131296690;
            ImageView previewImage1 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage1 == null) break lookup;
            missingId = 2131296691;
            ImageView previewImage2 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage2 == null) break lookup;
            missingId = 2131296692;
            ImageView previewImage3 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage3 == null) break lookup;
            missingId = 2131296693;
            ImageView previewImage4 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage4 == null) break lookup;
            missingId = 2131296694;
            ImageView previewImage5 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage5 == null) break lookup;
            missingId = 2131296695;
            ShapeableImageView previewImage6 = (ShapeableImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage6 == null) break lookup;
            missingId = 2131296696;
            ImageView previewImage7 = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (previewImage7 == null) break lookup;
            missingId = 2131296832;
            View statusPanelView = ViewFinder.findChildViewById(view, missingId);
            if (statusPanelView == null) break lookup;
            // The status panel is located as a plain View and then wrapped by PanelBinding.bind.
            // Its message and root fields are used by showStatusMessage and by the inset padding
            // later on.
            PanelBinding statusPanel = PanelBinding.bind(statusPanelView);
            missingId = 2131296837;
            LinearLayout previewContainer = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (previewContainer == null) break lookup;
            missingId = 2131296838;
            LinearLayout editorContainer = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (editorContainer == null) break lookup;
            missingId = 2131296857;
            AdvancedEditText previewEditor = (AdvancedEditText) ViewFinder.findChildViewById(view, missingId);
            if (previewEditor == null) break lookup;

            missingId = 2131296881;
            // The design group root is itself a view of the top-level layout. Everything from here
            // until the design binding is built is searched inside designView, not inside view.
            View designView = ViewFinder.findChildViewById(view, missingId);
            if (designView == null) break lookup;
            lookupRoot = designView;
            missingId = 2131296369;
            FrameLayout customImageFrame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (customImageFrame == null) break lookup;
            missingId = 2131296372;
            FrameLayout image1Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image1Frame == null) break lookup;
            missingId = 2131296373;
            FrameLayout image2Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image2Frame == null) break lookup;
            missingId = 2131296374;
            FrameLayout image3Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image3Frame == null) break lookup;
            missingId = 2131296375;
            FrameLayout image4Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image4Frame == null) break lookup;
            missingId = 2131296376;
            FrameLayout image5Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image5Frame == null) break lookup;
            missingId = 2131296377;
            FrameLayout image6Frame = (FrameLayout) ViewFinder.findChildViewById(designView, missingId);
            if (image6Frame == null) break lookup;
            missingId = 2131296407;
            LinearLayout casualFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (casualFontRow == null) break lookup;
            missingId = 2131296408;
            LinearLayout customFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (customFontRow == null) break lookup;
            missingId = 2131296409;
            LinearLayout defaultFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (defaultFontRow == null) break lookup;
            missingId = 2131296410;
            LinearLayout sansSerifFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (sansSerifFontRow == null) break lookup;
            missingId = 2131296411;
            LinearLayout serifFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (serifFontRow == null) break lookup;
            missingId = 2131296412;
            LinearLayout serifMonospaceFontRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (serifMonospaceFontRow == null) break lookup;
            missingId = 2131296442;
            ImageView firstPaletteSwatch1 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch1 == null) break lookup;
            missingId = 2131296443;
            ImageView firstPaletteSwatch2 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch2 == null) break lookup;
            missingId = 2131296444;
            ImageView firstPaletteSwatch3 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch3 == null) break lookup;
            missingId = 2131296445;
            ImageView firstPaletteSwatch4 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch4 == null) break lookup;
            missingId = 2131296446;
            ImageView firstPaletteSwatch5 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch5 == null) break lookup;
            missingId = 2131296447;
            ImageView firstPaletteSwatch6 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch6 == null) break lookup;
            missingId = 2131296448;
            ImageView firstPaletteSwatch7 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch7 == null) break lookup;
            missingId = 2131296449;
            ImageView firstPaletteSwatch8 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch8 == null) break lookup;
            missingId = 2131296450;
            ImageView firstPaletteSwatch9 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteSwatch9 == null) break lookup;
            missingId = 2131296451;
            ImageView secondPaletteSwatch1 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch1 == null) break lookup;
            missingId = 2131296452;
            ImageView secondPaletteSwatch2 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch2 == null) break lookup;
            missingId = 2131296453;
            ImageView secondPaletteSwatch3 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch3 == null) break lookup;
            missingId = 2131296454;
            ImageView secondPaletteSwatch4 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch4 == null) break lookup;
            missingId = 2131296455;
            ImageView secondPaletteSwatch5 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch5 == null) break lookup;
            missingId = 2131296456;
            ImageView secondPaletteSwatch6 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch6 == null) break lookup;
            missingId = 2131296457;
            ImageView secondPaletteSwatch7 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch7 == null) break lookup;
            missingId = 2131296458;
            ImageView secondPaletteSwatch8 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch8 == null) break lookup;
            missingId = 2131296459;
            ImageView secondPaletteSwatch9 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteSwatch9 == null) break lookup;
            missingId = 2131296485;
            LinearLayout firstExtraRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (firstExtraRow == null) break lookup;
            missingId = 2131296486;
            LinearLayout secondExtraRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (secondExtraRow == null) break lookup;
            missingId = 2131296487;
            LinearLayout firstPaletteCustomRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (firstPaletteCustomRow == null) break lookup;
            missingId = 2131296488;
            LinearLayout secondPaletteCustomRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (secondPaletteCustomRow == null) break lookup;
            missingId = 2131296489;
            LinearLayout thirdPaletteCustomRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteCustomRow == null) break lookup;
            missingId = 2131296492;
            ImageView thirdPaletteSwatch1 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch1 == null) break lookup;
            missingId = 2131296493;
            ImageView thirdPaletteSwatch2 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch2 == null) break lookup;
            missingId = 2131296494;
            ImageView thirdPaletteSwatch3 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch3 == null) break lookup;
            missingId = 2131296495;
            ImageView thirdPaletteSwatch4 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch4 == null) break lookup;
            missingId = 2131296496;
            ImageView thirdPaletteSwatch5 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch5 == null) break lookup;
            missingId = 2131296497;
            ImageView thirdPaletteSwatch6 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch6 == null) break lookup;
            missingId = 2131296498;
            ImageView thirdPaletteSwatch7 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch7 == null) break lookup;
            missingId = 2131296499;
            ImageView thirdPaletteSwatch8 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch8 == null) break lookup;
            missingId = 2131296500;
            ImageView thirdPaletteSwatch9 = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (thirdPaletteSwatch9 == null) break lookup;
            missingId = 2131296501;
            LinearLayout classicSchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (classicSchemeRow == null) break lookup;
            missingId = 2131296502;
            LinearLayout draculaSchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (draculaSchemeRow == null) break lookup;
            missingId = 2131296503;
            LinearLayout lightGreenSchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (lightGreenSchemeRow == null) break lookup;
            missingId = 2131296504;
            LinearLayout matrixSchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (matrixSchemeRow == null) break lookup;
            missingId = 2131296505;
            LinearLayout negativeSchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (negativeSchemeRow == null) break lookup;
            missingId = 2131296506;
            LinearLayout skySchemeRow = (LinearLayout) ViewFinder.findChildViewById(designView, missingId);
            if (skySchemeRow == null) break lookup;
            missingId = 2131296670;
            ShapeableImageView customImageThumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (customImageThumb == null) break lookup;
            missingId = 2131296671;
            ShapeableImageView customImageCheck = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (customImageCheck == null) break lookup;
            missingId = 2131296672;
            ShapeableImageView image1Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image1Thumb == null) break lookup;
            missingId = 2131296673;
            ShapeableImageView image1Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image1Check == null) break lookup;
            missingId = 2131296674;
            ShapeableImageView image2Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image2Thumb == null) break lookup;
            missingId = 2131296675;
            ShapeableImageView image2Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image2Check == null) break lookup;
            missingId = 2131296676;
            ShapeableImageView image3Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image3Thumb == null) break lookup;
            missingId = 2131296677;
            ShapeableImageView image3Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image3Check == null) break lookup;
            missingId = 2131296678;
            ShapeableImageView image4Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image4Thumb == null) break lookup;
            missingId = 2131296679;
            ShapeableImageView image4Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image4Check == null) break lookup;
            missingId = 2131296680;
            ShapeableImageView image5Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image5Thumb == null) break lookup;
            missingId = 2131296681;
            ShapeableImageView image5Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image5Check == null) break lookup;
            missingId = 2131296682;
            ShapeableImageView image6Thumb = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image6Thumb == null) break lookup;
            missingId = 2131296683;
            ShapeableImageView image6Check = (ShapeableImageView) ViewFinder.findChildViewById(designView, missingId);
            if (image6Check == null) break lookup;
            missingId = 2131296697;
            ImageView classicSchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (classicSchemeCheck == null) break lookup;
            missingId = 2131296698;
            ImageView draculaSchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (draculaSchemeCheck == null) break lookup;
            missingId = 2131296699;
            ImageView lightGreenSchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (lightGreenSchemeCheck == null) break lookup;
            missingId = 2131296700;
            ImageView matrixSchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (matrixSchemeCheck == null) break lookup;
            missingId = 2131296701;
            ImageView negativeSchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (negativeSchemeCheck == null) break lookup;
            missingId = 2131296702;
            ImageView skySchemeCheck = (ImageView) ViewFinder.findChildViewById(designView, missingId);
            if (skySchemeCheck == null) break lookup;
            missingId = 2131296887;
            SeekBar textSizeSeekBar = (SeekBar) ViewFinder.findChildViewById(designView, missingId);
            if (textSizeSeekBar == null) break lookup;
            missingId = 2131297017;
            TextView casualFontSample = (TextView) ViewFinder.findChildViewById(designView, missingId);
            if (casualFontSample == null) break lookup;
            missingId = 2131297018;
            TextView sansSerifFontSample = (TextView) ViewFinder.findChildViewById(designView, missingId);
            if (sansSerifFontSample == null) break lookup;
            missingId = 2131297019;
            TextView serifFontSample = (TextView) ViewFinder.findChildViewById(designView, missingId);
            if (serifFontSample == null) break lookup;
            missingId = 2131297020;
            TextView serifMonospaceFontSample = (TextView) ViewFinder.findChildViewById(designView, missingId);
            if (serifMonospaceFontSample == null) break lookup;
            missingId = 2131297030;
            TextView textSizeLabel = (TextView) ViewFinder.findChildViewById(designView, missingId);
            if (textSizeLabel == null) break lookup;
            // The design view is cast to LinearLayout as the group root. The arguments are
            // positional, so their order must match the DesignGroupBinding constructor exactly;
            // swapping two views of the same type would still compile but would wire the wrong
            // control.
            DesignGroupBinding designGroup = new DesignGroupBinding((LinearLayout) designView, customImageFrame,
                    image1Frame, image2Frame, image3Frame, image4Frame, image5Frame, image6Frame,
                    casualFontRow, customFontRow, defaultFontRow, sansSerifFontRow, serifFontRow,
                    serifMonospaceFontRow,
                    firstPaletteSwatch1, firstPaletteSwatch2, firstPaletteSwatch3, firstPaletteSwatch4,
                    firstPaletteSwatch5, firstPaletteSwatch6, firstPaletteSwatch7, firstPaletteSwatch8,
                    firstPaletteSwatch9,
                    secondPaletteSwatch1, secondPaletteSwatch2, secondPaletteSwatch3, secondPaletteSwatch4,
                    secondPaletteSwatch5, secondPaletteSwatch6, secondPaletteSwatch7, secondPaletteSwatch8,
                    secondPaletteSwatch9,
                    firstExtraRow, secondExtraRow, firstPaletteCustomRow, secondPaletteCustomRow,
                    thirdPaletteCustomRow,
                    thirdPaletteSwatch1, thirdPaletteSwatch2, thirdPaletteSwatch3, thirdPaletteSwatch4,
                    thirdPaletteSwatch5, thirdPaletteSwatch6, thirdPaletteSwatch7, thirdPaletteSwatch8,
                    thirdPaletteSwatch9,
                    classicSchemeRow, draculaSchemeRow, lightGreenSchemeRow, matrixSchemeRow,
                    negativeSchemeRow, skySchemeRow,
                    customImageThumb, customImageCheck, image1Thumb, image1Check, image2Thumb, image2Check,
                    image3Thumb, image3Check, image4Thumb, image4Check, image5Thumb, image5Check,
                    image6Thumb, image6Check,
                    classicSchemeCheck, draculaSchemeCheck, lightGreenSchemeCheck, matrixSchemeCheck,
                    negativeSchemeCheck, skySchemeCheck,
                    textSizeSeekBar, casualFontSample, sansSerifFontSample, serifFontSample,
                    serifMonospaceFontSample, textSizeLabel);

            // lookupRoot goes back to the top-level view before each group root is searched there,
            // and moves to that group's view once its children are searched. The same
            // reset-then-switch pattern repeats for the main, misc, saving, search and undo
            // groups.
            lookupRoot = view;
            missingId = 2131296882;
            View mainView = ViewFinder.findChildViewById(view, missingId);
            if (mainView == null) break lookup;
            lookupRoot = mainView;
            missingId = 2131296370;
            LinearLayout mainFirstRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainFirstRow == null) break lookup;
            missingId = 2131296378;
            LinearLayout mainSecondRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainSecondRow == null) break lookup;
            missingId = 2131296379;
            LinearLayout mainThirdRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainThirdRow == null) break lookup;
            missingId = 2131296413;
            LinearLayout mainFourthRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainFourthRow == null) break lookup;
            missingId = 2131296437;
            LinearLayout mainFifthRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainFifthRow == null) break lookup;
            missingId = 2131296476;
            LinearLayout mainSixthRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainSixthRow == null) break lookup;
            missingId = 2131296477;
            LinearLayout mainSeventhRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainSeventhRow == null) break lookup;
            missingId = 2131296507;
            LinearLayout mainEighthRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainEighthRow == null) break lookup;
            missingId = 2131296511;
            LinearLayout mainNinthRow = (LinearLayout) ViewFinder.findChildViewById(mainView, missingId);
            if (mainNinthRow == null) break lookup;
            missingId = 2131296523;
            ImageView mainCapitalizeToggle = (ImageView) ViewFinder.findChildViewById(mainView, missingId);
            if (mainCapitalizeToggle == null) break lookup;
            missingId = 2131296525;
            ImageView mainLineNumbersToggle = (ImageView) ViewFinder.findChildViewById(mainView, missingId);
            if (mainLineNumbersToggle == null) break lookup;
            missingId = 2131296530;
            ImageView mainAutoBreakLinesToggle = (ImageView) ViewFinder.findChildViewById(mainView, missingId);
            if (mainAutoBreakLinesToggle == null) break lookup;
            missingId = 2131296989;
            TextView mainInfoText = (TextView) ViewFinder.findChildViewById(mainView, missingId);
            if (mainInfoText == null) break lookup;
            // Built with fourteen views, positional like the design binding. Later code reads them
            // as firstRow through ninthRow plus the three toggles and infoText.
            MainGroupBinding mainGroup = new MainGroupBinding((LinearLayout) mainView, mainFirstRow, mainSecondRow,
                    mainThirdRow, mainFourthRow, mainFifthRow, mainSixthRow, mainSeventhRow, mainEighthRow,
                    mainNinthRow, mainCapitalizeToggle, mainLineNumbersToggle, mainAutoBreakLinesToggle,
                    mainInfoText);

            lookupRoot = view;
            missingId = 2131296883;
            View miscView = ViewFinder.findChildViewById(view, missingId);
            if (miscView == null) break lookup;
            lookupRoot = miscView;
            missingId = 2131296406;
            LinearLayout miscOptionRow = (LinearLayout) ViewFinder.findChildViewById(miscView, missingId);
            if (miscOptionRow == null) break lookup;
            missingId = 2131296509;
            LinearLayout miscLastFileRow = (LinearLayout) ViewFinder.findChildViewById(miscView, missingId);
            if (miscLastFileRow == null) break lookup;
            missingId = 2131296510;
            LinearLayout miscLastFolderRow = (LinearLayout) ViewFinder.findChildViewById(miscView, missingId);
            if (miscLastFolderRow == null) break lookup;
            missingId = 2131296524;
            ImageView miscFlingToggle = (ImageView) ViewFinder.findChildViewById(miscView, missingId);
            if (miscFlingToggle == null) break lookup;
            missingId = 2131296528;
            ImageView miscHomeFolderToggle = (ImageView) ViewFinder.findChildViewById(miscView, missingId);
            if (miscHomeFolderToggle == null) break lookup;
            missingId = 2131296529;
            ImageView miscHomePageToggle = (ImageView) ViewFinder.findChildViewById(miscView, missingId);
            if (miscHomePageToggle == null) break lookup;
            missingId = 2131297032;
            TextView miscHomeFolderLabel = (TextView) ViewFinder.findChildViewById(miscView, missingId);
            if (miscHomeFolderLabel == null) break lookup;
            missingId = 2131297033;
            TextView miscHomePageLabel = (TextView) ViewFinder.findChildViewById(miscView, missingId);
            if (miscHomePageLabel == null) break lookup;
            // The optionRow, homeFolderRow and homePageRow fields read later come from this
            // positional constructor, so each argument's position decides which row receives which
            // listener.
            MiscGroupBinding miscGroup = new MiscGroupBinding((LinearLayout) miscView, miscOptionRow,
                    miscLastFileRow, miscLastFolderRow, miscFlingToggle, miscHomeFolderToggle,
                    miscHomePageToggle, miscHomeFolderLabel, miscHomePageLabel);

            lookupRoot = view;
            missingId = 2131296884;
            View savingView = ViewFinder.findChildViewById(view, missingId);
            if (savingView == null) break lookup;
            lookupRoot = savingView;
            missingId = 2131296365;
            LinearLayout savingFirstRow = (LinearLayout) ViewFinder.findChildViewById(savingView, missingId);
            if (savingFirstRow == null) break lookup;
            missingId = 2131296366;
            LinearLayout savingOptionsRow = (LinearLayout) ViewFinder.findChildViewById(savingView, missingId);
            if (savingOptionsRow == null) break lookup;
            missingId = 2131296402;
            LinearLayout savingSecondRow = (LinearLayout) ViewFinder.findChildViewById(savingView, missingId);
            if (savingSecondRow == null) break lookup;
            missingId = 2131296435;
            LinearLayout savingThirdRow = (LinearLayout) ViewFinder.findChildViewById(savingView, missingId);
            if (savingThirdRow == null) break lookup;
            missingId = 2131296475;
            LinearLayout savingFourthRow = (LinearLayout) ViewFinder.findChildViewById(savingView, missingId);
            if (savingFourthRow == null) break lookup;
            missingId = 2131296520;
            ImageView savingAutoSaveToggle = (ImageView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingAutoSaveToggle == null) break lookup;
            missingId = 2131296521;
            ImageView savingOverwriteToggle = (ImageView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingOverwriteToggle == null) break lookup;
            missingId = 2131296987;
            TextView savingOverwriteSummary = (TextView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingOverwriteSummary == null) break lookup;
            missingId = 2131297009;
            TextView savingModeSummary = (TextView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingModeSummary == null) break lookup;
            missingId = 2131297022;
            TextView savingMaxRecentSummary = (TextView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingMaxRecentSummary == null) break lookup;
            missingId = 2131297028;
            TextView savingInfoText = (TextView) ViewFinder.findChildViewById(savingView, missingId);
            if (savingInfoText == null) break lookup;
            // Unlike the other groups, the saving binding is built with an int argument and then
            // filled field by field. Later reads cast these fields back to LinearLayout, ImageView
            // or TextView, which matches the types found here.
            SavingGroupBinding savingGroup = new SavingGroupBinding(0);
            savingGroup.root = (LinearLayout) savingView;
            savingGroup.firstRow = savingFirstRow;
            savingGroup.autoSaveOptionsRow = savingOptionsRow;
            savingGroup.secondRow = savingSecondRow;
            savingGroup.thirdRow = savingThirdRow;
            savingGroup.fourthRow = savingFourthRow;
            savingGroup.autoSaveToggle = savingAutoSaveToggle;
            savingGroup.overwriteToggle = savingOverwriteToggle;
            savingGroup.overwriteSummary = savingOverwriteSummary;
            savingGroup.saveModeSummary = savingModeSummary;
            savingGroup.maxRecentFilesSummary = savingMaxRecentSummary;
            savingGroup.infoText = savingInfoText;

            lookupRoot = view;
            missingId = 2131296885;
            View searchView = ViewFinder.findChildViewById(view, missingId);
            if (searchView == null) break lookup;
            lookupRoot = searchView;
            missingId = 2131296480;
            LinearLayout searchFirstRow = (LinearLayout) ViewFinder.findChildViewById(searchView, missingId);
            if (searchFirstRow == null) break lookup;
            missingId = 2131296483;
            LinearLayout searchSecondRow = (LinearLayout) ViewFinder.findChildViewById(searchView, missingId);
            if (searchSecondRow == null) break lookup;
            missingId = 2131296526;
            ImageView searchFirstToggle = (ImageView) ViewFinder.findChildViewById(searchView, missingId);
            if (searchFirstToggle == null) break lookup;
            missingId = 2131296527;
            ImageView searchSecondToggle = (ImageView) ViewFinder.findChildViewById(searchView, missingId);
            if (searchSecondToggle == null) break lookup;
            SearchGroupBinding searchGroup = new SearchGroupBinding((LinearLayout) searchView, searchFirstRow,
                    searchSecondRow, searchFirstToggle, searchSecondToggle);

            lookupRoot = view;
            missingId = 2131296886;
            View undoView = ViewFinder.findChildViewById(view, missingId);
            if (undoView == null) break lookup;
            lookupRoot = undoView;
            missingId = 2131296364;
            LinearLayout undoFirstRow = (LinearLayout) ViewFinder.findChildViewById(undoView, missingId);
            if (undoFirstRow == null) break lookup;
            missingId = 2131296368;
            LinearLayout undoSecondRow = (LinearLayout) ViewFinder.findChildViewById(undoView, missingId);
            if (undoSecondRow == null) break lookup;
            missingId = 2131296436;
            LinearLayout undoThirdRow = (LinearLayout) ViewFinder.findChildViewById(undoView, missingId);
            if (undoThirdRow == null) break lookup;
            missingId = 2131296519;
            ImageView undoFirstToggle = (ImageView) ViewFinder.findChildViewById(undoView, missingId);
            if (undoFirstToggle == null) break lookup;
            missingId = 2131296522;
            ImageView undoSecondToggle = (ImageView) ViewFinder.findChildViewById(undoView, missingId);
            if (undoSecondToggle == null) break lookup;
            missingId = 2131297023;
            TextView undoValueText = (TextView) ViewFinder.findChildViewById(undoView, missingId);
            if (undoValueText == null) break lookup;
            UndoGroupBinding undoGroup = new UndoGroupBinding((LinearLayout) undoView, undoFirstRow,
                    undoSecondRow, undoThirdRow, undoFirstToggle, undoSecondToggle, undoValueText);

            lookupRoot = view;
            missingId = 2131296969;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, missingId);
            if (toolbar == null) break lookup;
            missingId = 2131297026;
            TextView footerText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (footerText == null) break lookup;
            // The activity binding is created only after every lookup has succeeded, which is what
            // keeps binding null on the failure path.
            binding = new ActivitySettingsBinding((ConstraintLayout) view, scrollView, infoPanel, previewImage1,
                    previewImage2, previewImage3, previewImage4, previewImage5, previewImage6, previewImage7,
                    statusPanel, previewContainer, editorContainer, previewEditor, designGroup, mainGroup,
                    miscGroup, savingGroup, searchGroup, undoGroup, toolbar, footerText);

            // The toolbar listener is attached before the title and buttons are set.
            Toolbar actionBar = binding.toolbar;
            actionBar.setListener(new ToolbarListener(2, this));
            actionBar.setTitle(2131820874);
            // Clearing first means the toolbar holds just one button with the tag
            // "TOOLBAR_BUTTON_MENU". showScreen shows and hides the button by that exact tag
            // string, so the two literals must stay identical.
            actionBar.clearButtons();
            // The menu button shares the SettingsClickListener class with the setting rows, under
            // code 4. Across this activity, OptionClickListener uses codes 0 to 25 and
            // SettingsClickListener and ToggleClickListener use 0 to 29, each code exactly once. A
            // new control therefore needs an unused code for its class.
            actionBar.addButton(2131165390, 2131820740, "TOOLBAR_BUTTON_MENU", new SettingsClickListener(this, 4));

            // updateHintText fills the preview with sample text that depends on the capitalize
            // flag. It runs before applySettings, so the first render already shows the current
            // settings.
            updateHintText();
            binding.previewEditor.applySettings();
            // Disabled so the preview only displays the current settings and cannot be edited.
            binding.previewEditor.setEnabled(false);

            // The local names are aliases for the main group's rows and toggles. Which setting
            // each one controls is decided by the listener code it receives, not by the local
            // name.
            MainGroupBinding homeBinding = binding.mainGroup;
            View randomImageButton = homeBinding.thirdRow;
            ImageView newEmptyTabButton = homeBinding.capitalizeToggle;
            ImageView toggleAutoScrollButton = homeBinding.autoBreakLinesToggle;
            ImageView toggleLineNumbersButton = homeBinding.lineNumbersToggle;

            // Both a row and the ImageView toggle inside it can get their own listener with a
            // different code, as with the line-number and auto-break toggles here.
            randomImageButton.setOnClickListener(new OptionClickListener(this, 12));
            homeBinding.fourthRow.setOnClickListener(new OptionClickListener(this, 15));
            toggleLineNumbersButton.setOnClickListener(new OptionClickListener(this, 16));
            homeBinding.ninthRow.setOnClickListener(new OptionClickListener(this, 17));
            toggleAutoScrollButton.setOnClickListener(new OptionClickListener(this, 18));
            homeBinding.sixthRow.setOnClickListener(new OptionClickListener(this, 19));
            homeBinding.eighthRow.setOnClickListener(new OptionClickListener(this, 20));
            homeBinding.fifthRow.setOnClickListener(new OptionClickListener(this, 21));
            homeBinding.seventhRow.setOnClickListener(new OptionClickListener(this, 23));
            homeBinding.secondRow.setOnClickListener(new OptionClickListener(this, 24));
            homeBinding.firstRow.setOnClickListener(new OptionClickListener(this, 13));
            newEmptyTabButton.setOnClickListener(new OptionClickListener(this, 14));

            // Toggle state is shown through the View selected flag, which the setter methods below
            // flip in step with AppSettings.
            toggleLineNumbersButton.setSelected(AppSettings.showLineNumbers);
            toggleAutoScrollButton.setSelected(AppSettings.autoBreakLines);
            // The default encoding is a String, so setText shows it as text rather than treating
            // it as a resource id.
            homeBinding.infoText.setText(AppSettings.defaultEncoding);
            newEmptyTabButton.setSelected(AppSettings.capitalizeAutomatically);

            UndoGroupBinding undoBinding = binding.undoGroup;
            LinearLayout undoHistoryRow = undoBinding.undoHistoryRow;
            ImageView showUndoToggle = undoBinding.showUndoToggle;
            ImageView showRedoToggle = undoBinding.showRedoToggle;
            // The undo group uses OptionClickListener codes 6 to 10. The history row opens the
            // limit setting, and each show-button option has both a row and a toggle listener.
            undoHistoryRow.setOnClickListener(new OptionClickListener(this, 6));
            undoBinding.showRedoRow.setOnClickListener(new OptionClickListener(this, 7));
            showRedoToggle.setOnClickListener(new OptionClickListener(this, 8));
            undoBinding.showUndoRow.setOnClickListener(new OptionClickListener(this, 9));
            showUndoToggle.setOnClickListener(new OptionClickListener(this, 10));
            showUndoToggle.setSelected(AppSettings.showUndoButton);
            showRedoToggle.setSelected(AppSettings.showRedoButton);
            // String.valueOf is needed because TextView.setText(int) would treat the number as a
            // string resource id. With a history size of 50, for example, it would look up
            // resource 50 instead of displaying "50".
            undoBinding.undoHistoryValue.setText(String.valueOf(AppSettings.undoHistorySize));

            SearchGroupBinding searchBinding = binding.searchGroup;
            LinearLayout wrapAroundRow = searchBinding.wrapAroundRow;
            ImageView matchCaseToggle = searchBinding.matchCaseToggle;
            ImageView wrapAroundToggle = searchBinding.wrapAroundToggle;
            // The search options use SettingsClickListener codes 5 to 8, a row and a toggle for
            // each of the two options.
            wrapAroundRow.setOnClickListener(new SettingsClickListener(this, 5));
            wrapAroundToggle.setOnClickListener(new SettingsClickListener(this, 6));
            searchBinding.matchCaseRow.setOnClickListener(new SettingsClickListener(this, 7));
            matchCaseToggle.setOnClickListener(new SettingsClickListener(this, 8));
            matchCaseToggle.setSelected(AppSettings.matchCase);
            wrapAroundToggle.setSelected(AppSettings.searchWrapAround);

            SavingGroupBinding aboutBinding = binding.savingGroup;
            // The local names here do not match the saving-group fields they read. What each
            // control does follows from its listener code and from the AppSettings field it is
            // seeded from.
            View resetDefaultsButton = (LinearLayout) aboutBinding.thirdRow;
            ImageView checkUpdatesToggle = (ImageView) aboutBinding.overwriteToggle;
            View searchBox = (LinearLayout) aboutBinding.autoSaveOptionsRow;
            ImageView saveModeSwitch = (ImageView) aboutBinding.autoSaveToggle;
            resetDefaultsButton.setOnClickListener(new OptionClickListener(this, 5));
            ((LinearLayout) aboutBinding.secondRow).setOnClickListener(new OptionClickListener(this, 11));
            ((LinearLayout) aboutBinding.fourthRow).setOnClickListener(new OptionClickListener(this, 22));
            ((LinearLayout) aboutBinding.firstRow).setOnClickListener(new OptionClickListener(this, 25));
            // The auto-save toggle, the options row it gates and the overwrite toggle use
            // SettingsClickListener codes 1 to 3. The remaining saving rows use
            // OptionClickListener codes 5, 11, 22 and 25.
            saveModeSwitch.setOnClickListener(new SettingsClickListener(this, 1));
            searchBox.setOnClickListener(new SettingsClickListener(this, 2));
            checkUpdatesToggle.setOnClickListener(new SettingsClickListener(this, 3));

            // The summary string is chosen by the enum's ordinal, so it depends on the declaration
            // order of SaveMode's first three constants. setSavingMode repeats this same mapping,
            // and both switches must change together.
            int savingTextId;
            switch (AppSettings.saveMode.ordinal()) {
                case 0:
                    savingTextId = 2131820668;
                    break;
                case 1:
                    savingTextId = 2131820670;
                    break;
                case 2:
                    savingTextId = 2131820669;
                    break;
                default:
                    // Any SaveMode ordinal above 2 ends here and makes onCreate throw, so adding a
                    // constant to SaveMode needs a new case here and in setSavingMode.
                    throw new UnsupportedEnumException();
            }

            saveModeSwitch.setSelected(AppSettings.forceAutoSave);
            checkUpdatesToggle.setSelected(AppSettings.autoSaveOverwrite);
            // The auto-save options row is enabled only while forceAutoSave is on. toggleAutoSave
            // keeps that rule when the flag changes later.
            UiUtils.setRowEnabled(searchBox, AppSettings.forceAutoSave);
            // Picks one of two summary strings for the overwrite setting. toggleAutoSaveOverwrite
            // makes the same choice when the value changes.
            int overwriteTextId = AppSettings.autoSaveOverwrite ? 2131820637 : 2131820636;
            ((TextView) aboutBinding.overwriteSummary).setText(overwriteTextId);
            ((TextView) aboutBinding.infoText).setText(AppSettings.newFileEncoding);
            ((TextView) aboutBinding.saveModeSummary).setText(savingTextId);
            ((TextView) aboutBinding.maxRecentFilesSummary).setText(String.valueOf(AppSettings.maxRecentFiles));

            MiscGroupBinding miscBinding = binding.miscGroup;
            View homeFolderRow = miscBinding.homeFolderRow;
            TextView homeFolderLabel = miscBinding.homeFolderLabel;
            TextView homePageLabel = miscBinding.homePageLabel;
            ImageView flingToggle = miscBinding.flingToggle;
            View homePageRow = miscBinding.homePageRow;
            ImageView homePageToggle = miscBinding.homePageToggle;
            ImageView useHomeFolderToggle = (ImageView) miscBinding.homeFolderToggle;

            // The home folder and home page rows open their pickers through SettingsClickListener
            // codes 0 and 22. The toggles and the remaining misc rows use SettingsClickListener
            // code 11 and ToggleClickListener codes 3, 14 and 25.
            homeFolderRow.setOnClickListener(new SettingsClickListener(this, 0));
            useHomeFolderToggle.setOnClickListener(new SettingsClickListener(this, 11));
            homePageRow.setOnClickListener(new SettingsClickListener(this, 22));
            homePageToggle.setOnClickListener(new ToggleClickListener(this, 3));
            ((LinearLayout) miscBinding.optionRow).setOnClickListener(new ToggleClickListener(this, 14));
            flingToggle.setOnClickListener(new ToggleClickListener(this, 25));
            flingToggle.setSelected(AppSettings.flingToScroll);
            homePageToggle.setSelected(AppSettings.useHomePage);
            useHomeFolderToggle.setSelected(AppSettings.useHomeFolder);

            // When the home page is enabled the label shows its stored path. Otherwise it shows a
            // fixed string, the same one toggleHomePage restores when the option is switched off.
            if (AppSettings.useHomePage) {
                homePageLabel.setText(AppSettings.homePagePath);
            } else {
                homePageLabel.setText(2131820641);
            }

            // The home page and home folder options exclude each other in the UI: while the home
            // page toggle is selected, the home folder row is disabled. toggleHomePage re-enables
            // the row when it clears the home page.
            UiUtils.setRowEnabled(homeFolderRow, !homePageToggle.isSelected());

            if (AppSettings.useHomeFolder) {
                homeFolderLabel.setText(AppSettings.homeFolderPath);
            } else {
                homeFolderLabel.setText(2131820640);
            }

            // Same rule as above, for the home folder and the home-page row.
            UiUtils.setRowEnabled(homePageRow, !useHomeFolderToggle.isSelected());

            // The seek bar lands in a local whose name does not describe it. Its listener gets the
            // whole design binding, which gives it access to the text size label and the other
            // design views.
            DesignGroupBinding editorOptionsBinding = binding.designGroup;
            SeekBar showWelcomeTabCheckbox = editorOptionsBinding.textSizeSeekBar;
            View customImageTile = editorOptionsBinding.customImageFrame;

            // The listener is attached before the later setProgress call, so that call can reach
            // it when the value changes. The progress is the text size minus 6; a text size of 14,
            // for example, gives progress 8.
            showWelcomeTabCheckbox.setOnSeekBarChangeListener(new ProgressChangeListener(editorOptionsBinding, this));
            // The six color scheme rows, the 27 palette swatches, the three custom palette rows,
            // the two extra rows and the seven background tiles are spread across all three
            // listener classes. Each code is unique within its class, so the pairing of control
            // and code is the only thing that selects the behavior.
            editorOptionsBinding.classicSchemeRow.setOnClickListener(new SettingsClickListener(this, 9));
            editorOptionsBinding.lightGreenSchemeRow.setOnClickListener(new SettingsClickListener(this, 21));
            editorOptionsBinding.negativeSchemeRow.setOnClickListener(new ToggleClickListener(this, 4));
            editorOptionsBinding.draculaSchemeRow.setOnClickListener(new ToggleClickListener(this, 16));
            editorOptionsBinding.matrixSchemeRow.setOnClickListener(new ToggleClickListener(this, 28));
            editorOptionsBinding.skySchemeRow.setOnClickListener(new OptionClickListener(this, 0));
            editorOptionsBinding.thirdPaletteSwatch1.setOnClickListener(new OptionClickListener(this, 1));
            editorOptionsBinding.thirdPaletteSwatch2.setOnClickListener(new OptionClickListener(this, 2));
            editorOptionsBinding.thirdPaletteSwatch3.setOnClickListener(new OptionClickListener(this, 3));
            editorOptionsBinding.thirdPaletteSwatch4.setOnClickListener(new OptionClickListener(this, 4));
            editorOptionsBinding.thirdPaletteSwatch5.setOnClickListener(new SettingsClickListener(this, 10));
            editorOptionsBinding.thirdPaletteSwatch6.setOnClickListener(new SettingsClickListener(this, 12));
            editorOptionsBinding.thirdPaletteSwatch7.setOnClickListener(new SettingsClickListener(this, 13));
            editorOptionsBinding.thirdPaletteSwatch8.setOnClickListener(new SettingsClickListener(this, 14));
            editorOptionsBinding.thirdPaletteSwatch9.setOnClickListener(new SettingsClickListener(this, 15));
            editorOptionsBinding.thirdPaletteCustomRow.setOnClickListener(new SettingsClickListener(this, 16));
            editorOptionsBinding.firstPaletteSwatch1.setOnClickListener(new SettingsClickListener(this, 17));
            editorOptionsBinding.firstPaletteSwatch2.setOnClickListener(new SettingsClickListener(this, 18));
            editorOptionsBinding.firstPaletteSwatch3.setOnClickListener(new SettingsClickListener(this, 19));
            editorOptionsBinding.firstPaletteSwatch4.setOnClickListener(new SettingsClickListener(this, 20));
            editorOptionsBinding.firstPaletteSwatch5.setOnClickListener(new SettingsClickListener(this, 23));
            editorOptionsBinding.firstPaletteSwatch6.setOnClickListener(new SettingsClickListener(this, 24));
            editorOptionsBinding.firstPaletteSwatch7.setOnClickListener(new SettingsClickListener(this, 25));
            editorOptionsBinding.firstPaletteSwatch8.setOnClickListener(new SettingsClickListener(this, 26));
            editorOptionsBinding.firstPaletteSwatch9.setOnClickListener(new SettingsClickListener(this, 27));
            editorOptionsBinding.firstPaletteCustomRow.setOnClickListener(new SettingsClickListener(this, 28));
            editorOptionsBinding.secondPaletteSwatch1.setOnClickListener(new SettingsClickListener(this, 29));
            editorOptionsBinding.secondPaletteSwatch2.setOnClickListener(new ToggleClickListener(this, 0));
            editorOptionsBinding.secondPaletteSwatch3.setOnClickListener(new ToggleClickListener(this, 1));
            editorOptionsBinding.secondPaletteSwatch4.setOnClickListener(new ToggleClickListener(this, 2));
            editorOptionsBinding.secondPaletteSwatch5.setOnClickListener(new ToggleClickListener(this, 5));
            editorOptionsBinding.secondPaletteSwatch6.setOnClickListener(new ToggleClickListener(this, 6));
            editorOptionsBinding.secondPaletteSwatch7.setOnClickListener(new ToggleClickListener(this, 7));
            editorOptionsBinding.secondPaletteSwatch8.setOnClickListener(new ToggleClickListener(this, 8));
            editorOptionsBinding.secondPaletteSwatch9.setOnClickListener(new ToggleClickListener(this, 9));
            editorOptionsBinding.secondPaletteCustomRow.setOnClickListener(new ToggleClickListener(this, 10));
            editorOptionsBinding.firstExtraRow.setOnClickListener(new ToggleClickListener(this, 11));
            editorOptionsBinding.secondExtraRow.setOnClickListener(new ToggleClickListener(this, 12));
            customImageTile.setOnClickListener(new ToggleClickListener(this, 13));
            editorOptionsBinding.image1Frame.setOnClickListener(new ToggleClickListener(this, 15));
            editorOptionsBinding.image2Frame.setOnClickListener(new ToggleClickListener(this, 17));
            editorOptionsBinding.image3Frame.setOnClickListener(new ToggleClickListener(this, 18));
            editorOptionsBinding.image4Frame.setOnClickListener(new ToggleClickListener(this, 19));
            editorOptionsBinding.image5Frame.setOnClickListener(new ToggleClickListener(this, 20));
            editorOptionsBinding.image6Frame.setOnClickListener(new ToggleClickListener(this, 21));

            // The seek bar progress is the text size minus 6.
            showWelcomeTabCheckbox.setProgress(AppSettings.textSize - 6);

            // The six font rows use ToggleClickListener codes 22, 23, 24, 26, 27 and 29.
            // updateFontSelection marks the row that matches AppSettings.fontType.
            editorOptionsBinding.defaultFontRow.setOnClickListener(new ToggleClickListener(this, 22));
            editorOptionsBinding.casualFontRow.setOnClickListener(new ToggleClickListener(this, 23));
            editorOptionsBinding.sansSerifFontRow.setOnClickListener(new ToggleClickListener(this, 24));
            editorOptionsBinding.serifFontRow.setOnClickListener(new ToggleClickListener(this, 26));
            editorOptionsBinding.serifMonospaceFontRow.setOnClickListener(new ToggleClickListener(this, 27));
            editorOptionsBinding.customFontRow.setOnClickListener(new ToggleClickListener(this, 29));

            // Each sample row is drawn in its own font, loaded from the app's asset folder on the
            // main thread. Typeface.createFromAsset throws if the asset path is missing, which
            // would abort onCreate.
            editorOptionsBinding.casualFontSample.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ComingSoon-Regular.ttf"));
            editorOptionsBinding.sansSerifFontSample.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf"));
            editorOptionsBinding.serifFontSample.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NotoSerif-Regular.ttf"));
            editorOptionsBinding.serifMonospaceFontSample.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CutiveMono-Regular.ttf"));

            // PreviewLoader runs on the IO dispatcher inside the activity's lifecycle scope, so it
            // is cancelled when the activity is destroyed instead of outliving it.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            BuildersKt.launch(lifecycleScope, ioDispatcher, CoroutineStart.DEFAULT, new PreviewLoader(editorOptionsBinding, null));

            // The custom image tile is shown, and its thumbnail loaded in the background, only
            // when the custom background file exists. Otherwise the tile is GONE and takes no
            // space in the grid.
            if (UiUtils.customBackgroundFile(this).exists()) {
                customImageTile.setVisibility(View.VISIBLE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), ioDispatcher, CoroutineStart.DEFAULT,
                        new CustomImageLoader(editorOptionsBinding, null));
            } else {
                customImageTile.setVisibility(View.GONE);
            }

            // The three refresh calls set the font, color scheme and background marks from
            // AppSettings. They must run after the design binding exists and before the screen is
            // shown, so the first frame already marks the current choices.
            updateFontSelection();
            updateEditorThemeSelection();
            updateBackgroundSelection();
            // Added without a lifecycle owner, so the callback stays in the dispatcher until it is
            // disabled or removed.
            getOnBackPressedDispatcher().addCallback(backPressedCallback);

            // The content view is set only after the whole binding is wired, so no view becomes
            // visible before its listener and initial state are in place.
            setContentView(binding.root);

            // The scroll view and the status panel are padded on the left, right and bottom. The
            // preview container is padded only on the sides, and the info panel receives the
            // insets as margins instead of padding.
            EnumSet<EdgeSide> edges = EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM);
            UiUtils.applyInsetsAsPadding(binding.scrollView, 138, edges);

            UiUtils.applyInsetsAsPadding(binding.previewContainer, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT));
            UiUtils.applyInsetsAsMargins(binding.infoPanel, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));
            UiUtils.applyInsetsAsPadding(binding.statusPanel.root, 138, EnumSet.of(EdgeSide.LEFT, EdgeSide.RIGHT, EdgeSide.BOTTOM));

            // SettingsLoader is started last, on the same IO dispatcher and lifecycle scope as the
            // image loaders.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), ioDispatcher, CoroutineStart.DEFAULT, new SettingsLoader(this, null));
            // Selecting MAIN sets the group visibilities, the menu button, the preview container
            // and the title in one place, instead of relying on the layout's defaults.
            showScreen(SettingsScreen.MAIN);
            // From here on, ListenerRegistry.notifyListeners calls made by the setters below also
            // reach this activity's handler.
            ListenerRegistry.register(themeChangeListener);
            return;
        }
        // Reached only through a break. The exception message names the missing view's resource
        // entry; getResourceName itself throws Resources.NotFoundException if the id is not a
        // resource at all.
        String s = "Missing required view with ID: ".concat(lookupRoot.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    /**
     * Flips the flag, stores it in the static field and then in prefs, and updates the toggle. It
     * then regenerates the hint text, because updateHintText reads the new flag, before
     * applySettings redraws the preview.
     */
    public final void toggleCapitalize() {
        boolean value = !AppSettings.capitalizeAutomatically;
        AppSettings.capitalizeAutomatically = value;
        AppSettings.putBoolean(AppSettings.prefs, "capitalize_automatically", value);

        binding.mainGroup.capitalizeToggle.setSelected(value);
        updateHintText();
        binding.previewEditor.applySettings();
    }

    /**
     * Flips, stores and persists the line number flag, marks the toggle, and redraws the preview
     * so the change is seen at once.
     */
    public final void toggleLineNumbers() {
        boolean value = !AppSettings.showLineNumbers;
        AppSettings.showLineNumbers = value;
        AppSettings.putBoolean(AppSettings.prefs, "show_line_numbers", value);

        binding.mainGroup.lineNumbersToggle.setSelected(value);
        binding.previewEditor.applySettings();
    }

    /**
     * Same flip, store, persist and redraw sequence as toggleLineNumbers, for automatic line
     * breaking.
     */
    public final void toggleAutoBreakLines() {
        boolean value = !AppSettings.autoBreakLines;
        AppSettings.autoBreakLines = value;
        AppSettings.putBoolean(AppSettings.prefs, "auto_break_lines", value);

        binding.mainGroup.autoBreakLinesToggle.setSelected(value);
        binding.previewEditor.applySettings();
    }

    /**
     * Same sequence for fling scrolling. The misc binding field is cast to ImageView because it is
     * read through a wider type.
     */
    public final void toggleFlingToScroll() {
        boolean value = !AppSettings.flingToScroll;
        AppSettings.flingToScroll = value;
        AppSettings.putBoolean(AppSettings.prefs, "fling_to_scroll", value);

        ((ImageView) binding.miscGroup.flingToggle).setSelected(value);
        binding.previewEditor.applySettings();
    }

    /**
     * Switching the home page off happens at once: the path is cleared to empty and both values
     * are written to prefs. Switching it on must go through storage permission and then
     * DeferredAction code 0, so the flag only turns on when that action runs.
     */
    public final void toggleHomePage() {
        if (AppSettings.useHomePage) {
            AppSettings.homePagePath = "";
            AppSettings.putString(AppSettings.prefs, "home_page_path", "");
            AppSettings.useHomePage = false;
            AppSettings.putBoolean(AppSettings.prefs, "use_home_page", false);
            ((ImageView) binding.miscGroup.homePageToggle).setSelected(false);
            ((TextView) binding.miscGroup.homePageLabel).setText(2131820641);
            // With the home page off, the home folder row becomes usable again; this is the other
            // half of the rule set up in onCreate.
            UiUtils.setRowEnabled(binding.miscGroup.homeFolderRow, true);
        } else {
            runWithStoragePermission(new DeferredAction(this, 0));
        }
    }

    /**
     * Mirror of toggleHomePage for the home folder. Turning it off clears the path and re-enables
     * the home page row. Turning it on goes through the permission gate with DeferredAction code
     * 2.
     */
    public final void toggleHomeFolder() {
        if (AppSettings.useHomeFolder) {
            AppSettings.homeFolderPath = "";
            AppSettings.putString(AppSettings.prefs, "home_folder_path", "");
            AppSettings.useHomeFolder = false;
            AppSettings.putBoolean(AppSettings.prefs, "use_home_folder", false);
            ((ImageView) binding.miscGroup.homeFolderToggle).setSelected(false);
            ((TextView) binding.miscGroup.homeFolderLabel).setText(2131820640);
            UiUtils.setRowEnabled(binding.miscGroup.homePageRow, true);
        } else {
            runWithStoragePermission(new DeferredAction(this, 2));
        }
    }

    /**
     * Each row is compared with a different FontType constant, so at most one row is selected. If
     * fontType matches none of the six constants listed, for example when it is null, no row is
     * selected.
     */
    public final void updateFontSelection() {
        FontType font = AppSettings.fontType;
        DesignGroupBinding b = binding.designGroup;

        b.defaultFontRow.setSelected(font == FontType.DEFAULT);
        b.casualFontRow.setSelected(font == FontType.CASUAL);
        b.sansSerifFontRow.setSelected(font == FontType.SANS_SERIF);
        b.serifFontRow.setSelected(font == FontType.SERIF);
        b.serifMonospaceFontRow.setSelected(font == FontType.SERIF_MONOSPACE);
        b.customFontRow.setSelected(font == FontType.CUSTOM);
    }

    /**
     * Stores the font through AppSettings.setFontType, redraws the preview in the new font, and
     * then moves the selection mark. Unlike the background and color setters, it does not notify
     * ListenerRegistry.
     */
    public final void setFontFamily(FontType font) {

        AppSettings.setFontType(font);

        binding.previewEditor.applySettings();
        updateFontSelection();
    }

    /**
     * Shows the check mark on at most one of the seven background tiles, the one matching
     * AppSettings.backgroundType; all other marks become INVISIBLE, so the tile grid keeps its
     * layout.
     */
    public final void updateBackgroundSelection() {
        BackgroundType background = AppSettings.backgroundType;
        DesignGroupBinding b = binding.designGroup;

        b.customImageCheck.setVisibility(View.INVISIBLE);
        b.customImageCheck
                .setVisibility(background == BackgroundType.CUSTOM_IMAGE ? View.VISIBLE : View.INVISIBLE);
        b.image1Check.setVisibility(background == BackgroundType.IMAGE_1 ? View.VISIBLE : View.INVISIBLE);
        b.image2Check.setVisibility(background == BackgroundType.IMAGE_2 ? View.VISIBLE : View.INVISIBLE);
        b.image3Check.setVisibility(background == BackgroundType.IMAGE_3 ? View.VISIBLE : View.INVISIBLE);
        b.image4Check.setVisibility(background == BackgroundType.IMAGE_4 ? View.VISIBLE : View.INVISIBLE);
        b.image5Check.setVisibility(background == BackgroundType.IMAGE_5 ? View.VISIBLE : View.INVISIBLE);
        b.image6Check.setVisibility(background == BackgroundType.IMAGE_6 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * After AppSettings records the type, the registry listeners, including this activity's theme
     * handler, are notified before the local marks are refreshed.
     */
    public final void setBackgroundImage(BackgroundType type) {
        AppSettings.setBackgroundType(type);

        ListenerRegistry.notifyListeners();
        updateBackgroundSelection();
    }

    /**
     * At most one of the six scheme check marks is visible. The others are INVISIBLE rather than
     * GONE, so the rows keep their size.
     */
    public final void updateEditorThemeSelection() {
        ColorScheme theme = AppSettings.colorScheme;
        DesignGroupBinding b = binding.designGroup;

        b.classicSchemeCheck.setVisibility(theme == ColorScheme.CLASSIC ? View.VISIBLE : View.INVISIBLE);
        b.lightGreenSchemeCheck.setVisibility(theme == ColorScheme.LIGHT_GREEN ? View.VISIBLE : View.INVISIBLE);
        b.negativeSchemeCheck.setVisibility(theme == ColorScheme.NEGATIVE ? View.VISIBLE : View.INVISIBLE);
        b.matrixSchemeCheck.setVisibility(theme == ColorScheme.MATRIX ? View.VISIBLE : View.INVISIBLE);
        b.draculaSchemeCheck.setVisibility(theme == ColorScheme.DRACULA ? View.VISIBLE : View.INVISIBLE);
        b.skySchemeCheck.setVisibility(theme == ColorScheme.SKY ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * resetColors runs before setColorScheme, so the chosen scheme is applied over reset colors
     * rather than mixed with earlier custom ones. Both the scheme marks and the background marks
     * are then re-read from AppSettings, after the listeners have been notified.
     */
    public final void applyColorScheme(ColorScheme scheme) {
        AppSettings.resetColors();
        AppSettings.setColorScheme(scheme);

        ListenerRegistry.notifyListeners();
        updateEditorThemeSelection();
        updateBackgroundSelection();
    }

    /**
     * The incoming color goes through PermissionUtils.resolveColor with this activity as context
     * before it is stored. The resolved value, not the raw argument, is what goes into the field
     * and prefs.
     */
    public final void setEditorTextColor(int color) {
        AppSettings.editorTextColor = PermissionUtils.resolveColor(this, color);
        AppSettings.putInt(AppSettings.prefs, "editor_text_color", AppSettings.editorTextColor);

        ListenerRegistry.notifyListeners();
    }

    /**
     * Same resolve, store, persist and notify sequence as setEditorTextColor, under the key
     * "panel_color".
     */
    public final void setPanelColor(int color) {
        AppSettings.panelColor = PermissionUtils.resolveColor(this, color);
        AppSettings.putInt(AppSettings.prefs, "panel_color", AppSettings.panelColor);

        ListenerRegistry.notifyListeners();
    }

    /**
     * Same sequence for the panel icon color, under the key "panel_icon_color".
     */
    public final void setPanelIconColor(int color) {
        AppSettings.panelIconColor = PermissionUtils.resolveColor(this, color);
        AppSettings.putInt(AppSettings.prefs, "panel_icon_color", AppSettings.panelIconColor);

        ListenerRegistry.notifyListeners();
    }

    /**
     * Takes the new value rather than flipping the current one, so the caller decides the state.
     * The options row is enabled or disabled to match, keeping the rule applied in onCreate.
     */
    public final void toggleAutoSave(boolean value) {
        AppSettings.forceAutoSave = value;
        AppSettings.putBoolean(AppSettings.prefs, "force_auto_save", value);

        ((ImageView) binding.savingGroup.autoSaveToggle).setSelected(value);
        UiUtils.setRowEnabled((LinearLayout) binding.savingGroup.autoSaveOptionsRow, value);
    }

    /**
     * Stores and persists the explicit value, marks the toggle, and picks the same pair of summary
     * strings as onCreate: the first for true, the second for false.
     */
    public final void toggleAutoSaveOverwrite(boolean value) {
        AppSettings.autoSaveOverwrite = value;
        AppSettings.putBoolean(AppSettings.prefs, "auto_save_overwrite", value);

        ((ImageView) binding.savingGroup.overwriteToggle).setSelected(value);

        int textId = value ? 2131820637 : 2131820636;
        ((TextView) binding.savingGroup.overwriteSummary).setText(textId);
    }

    /**
     * Static, taking the activity explicitly. It fills the status panel's message from a string
     * resource and makes the panel visible.
     */
    public static void showStatusMessage(SettingsActivity activity) {
        String colorStr = activity.getString(2131820830);

        activity.binding.statusPanel.message.setText(colorStr);
        activity.binding.statusPanel.root.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the number first, then updates the static field and prefs under "max_recent_files_v2".
     * The count is stored as given, without any range check.
     */
    public final void setMaxRecentFiles(int count) {
        ((TextView) binding.savingGroup.maxRecentFilesSummary).setText(String.valueOf(count));
        AppSettings.maxRecentFiles = count;
        AppSettings.putInt(AppSettings.prefs, "max_recent_files_v2", count);

    }

    /**
     * Maps the mode to its summary string with the same ordinal switch as onCreate. An unknown
     * ordinal throws before the text or AppSettings change, so a failing call leaves the saved
     * mode untouched.
     */
    public final void setSavingMode(SaveMode mode) {
        int stringId;
        switch (mode.ordinal()) {
            case 0:
                stringId = 2131820668;
                break;
            case 1:
                stringId = 2131820670;
                break;
            case 2:
                stringId = 2131820669;
                break;
            default:
                throw new UnsupportedEnumException();
        }
        ((TextView) binding.savingGroup.saveModeSummary).setText(stringId);

        // The mode is stored through AppSettings.setSaveMode only after the summary text has been
        // updated.
        AppSettings.setSaveMode(mode);

    }

    /**
     * The preview text comes from one string resource and is lowercased when automatic
     * capitalization is off. Calling it replaces any text the preview holds, and toggleCapitalize
     * calls it again after changing the flag.
     */
    public final void updateHintText() {
        String text = getString(2131820701);
        boolean capitalize = AppSettings.capitalizeAutomatically;
        if (!capitalize) {
            // Locale.ROOT makes the lowercase result the same on every device. Under the default
            // locale, a Turkish locale would turn "I" into a dotless i.
            text = text.toLowerCase(Locale.ROOT);
        }
        binding.previewEditor.setText(text);
    }

    /**
     * Shows the limit with String.valueOf so it is not read as a resource id, then stores it in
     * the field and in prefs as an int.
     */
    public final void setUndoHistoryLimit(int limit) {
        binding.undoGroup.undoHistoryValue.setText(String.valueOf(limit));
        AppSettings.undoHistorySize = limit;
        AppSettings.putInt(AppSettings.prefs, "color_theme_v2", limit);

    }

    /**
     * If permission is already held, the action runs synchronously right away and pendingAction is
     * left unchanged. Otherwise the action is saved, and the request path depends on the API
     * level.
     */
    public final void runWithStoragePermission(Runnable action) {
        if (PermissionUtils.hasStoragePermission(this)) {
            action.run();
            return;
        }
        pendingAction = action;
        // From Android R on, the code shows an all-files-access dialog whose two
        // PermissionResultListener objects (codes 0 and 1) handle its buttons. Older versions use
        // the runtime WRITE_EXTERNAL_STORAGE request.
        if (UiUtils.isSdkAtLeast(Build.VERSION_CODES.R)) {
            UiUtils.showAllFilesAccessDialog(
                    this,
                    new PermissionResultListener(this, 0),
                    new PermissionResultListener(this, 1));
        } else {
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Checks the permission again instead of trusting the result callback. If it is held, the
     * saved action runs; if not, the info panel shows a message.
     */
    public final void runPendingStorageAction() {
        if (PermissionUtils.hasStoragePermission(this)) {
            Runnable action = pendingAction;
            if (action != null) {
                action.run();
            }
        } else {
            binding.infoPanel.showMessageRes(2131820916);
        }
        // Cleared in both branches so a saved action can run at most once, even if this method is
        // called again.
        pendingAction = null;
    }

    /**
     * Exactly one group root is VISIBLE and the other five are GONE. The menu button appears only
     * on DESIGN, and the preview container only on MAIN and DESIGN, because only those groups
     * change what the preview shows.
     */
    public final void showScreen(SettingsScreen screen) {
        Toolbar toolbar = binding.toolbar;
        binding.mainGroup.root.setVisibility(screen == SettingsScreen.MAIN ? View.VISIBLE : View.GONE);
        binding.designGroup.root.setVisibility(screen == SettingsScreen.DESIGN ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.searchGroup.root)
                .setVisibility(screen == SettingsScreen.SEARCH ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.miscGroup.root).setVisibility(screen == SettingsScreen.MISC ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.savingGroup.root).setVisibility(screen == SettingsScreen.SAVING ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.undoGroup.root).setVisibility(screen == SettingsScreen.UNDO ? View.VISIBLE : View.GONE);

        // The tag must match the one given to addButton in onCreate, or the button's visibility
        // would not change.
        if (screen == SettingsScreen.DESIGN) {
            toolbar.setButtonVisibility("TOOLBAR_BUTTON_MENU", View.VISIBLE);
        } else {
            toolbar.setButtonVisibility("TOOLBAR_BUTTON_MENU", View.GONE);
        }
        binding.previewContainer.setVisibility(screen == SettingsScreen.MAIN || screen == SettingsScreen.DESIGN ? View.VISIBLE
                : View.GONE);
        int titleId;
        // The title is picked by ordinal, so it depends on the declaration order of
        // SettingsScreen's six constants. Ordinal 0 gives the same title that onCreate sets on the
        // toolbar first.
        switch (screen.ordinal()) {
            case 0:
                titleId = 2131820874;
                break;
            case 1:
                titleId = 2131820650;
                break;
            case 2:
                titleId = 2131820632;
                break;
            case 3:
                titleId = 2131820631;
                break;
            case 4:
                titleId = 2131820633;
                break;
            case 5:
                titleId = 2131820629;
                break;
            default:
                throw new UnsupportedEnumException();
        }
        binding.toolbar.setTitle(titleId);
    }

    /**
     * Inflates the picker layout and checks its six required views in nested ifs. It then builds a
     * ColorPickerBinding, wires the picker, shows the dialog and fills the palette. The chosen
     * color reaches callback only through ColorPickerConfirmListener when OK is pressed; cancel
     * just closes the dialog.
     */
    public final void showColorPickerDialog(ColorPickerCallback callback) {
        View view = getLayoutInflater().inflate(2131492927, null, false);
        // i follows the id being checked, in the same way missingId does in onCreate, so the
        // exception at the end names the first view that was missing.
        int i = R.id.brightness_slider;

        BrightnessSlideBar bar = (BrightnessSlideBar) ViewFinder.findChildViewById(view, R.id.brightness_slider);
        if (bar != null) {
            i = R.id.button_cancel;

            TextView cancelButton = (TextView) ViewFinder.findChildViewById(view, R.id.button_cancel);
            if (cancelButton != null) {
                i = R.id.button_ok;

                TextView okButton = (TextView) ViewFinder.findChildViewById(view, R.id.button_ok);
                if (okButton != null) {
                    i = R.id.color_picker_view;

                    ColorPickerView colorPickerView = (ColorPickerView) ViewFinder.findChildViewById(view, R.id.color_picker_view);
                    if (colorPickerView != null) {
                        i = R.id.colors_palette;

                        LinearLayout colorsPalette = (LinearLayout) ViewFinder.findChildViewById(view, R.id.colors_palette);
                        if (colorsPalette != null) {
                            i = R.id.scroll_colors;

                            ScrollView scrollColors = (ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_colors);
                            if (scrollColors != null) {
                                LinearLayout root = (LinearLayout) view;
                                ColorPickerBinding colorPickerAlertDialogBinding = new ColorPickerBinding(
                                        root,
                                        bar,
                                        cancelButton,
                                        okButton,
                                        colorPickerView,
                                        colorsPalette,
                                        scrollColors);
                                // The color listener receives the binding so it can reach the
                                // dialog's views. The brightness slider is attached right after.
                                colorPickerView.setColorListener(new ColorChangeListener(this, colorPickerAlertDialogBinding));
                                colorPickerView.attachBrightnessSlider(bar);
                                // The slider takes the picker's preference name only when one is
                                // set, so both share the same stored state; with no name, the
                                // slider keeps its own.
                                if (colorPickerView.getPreferenceName() != null) {
                                    bar.setPreferenceName(colorPickerView.getPreferenceName());
                                }
                                // Posted so ColorPickerTask code 2 runs after the view has been
                                // attached and laid out, not during this method.
                                colorPickerView.post(new ColorPickerTask(2, this, colorPickerAlertDialogBinding));
                                // The dialog is shown before the palette is filled; the palette is
                                // filled directly afterwards, in the same call.
                                AlertDialog dialog = UiUtils.showDialog(this, root);
                                populateColorPalette(colorPickerAlertDialogBinding);
                                // DialogClickListener gets the dialog so the cancel button can act
                                // on it. It is code 8, and the OK listener also gets the callback.
                                cancelButton.setOnClickListener(new DialogClickListener(dialog, 8));
                                okButton.setOnClickListener(new ColorPickerConfirmListener(dialog, colorPickerAlertDialogBinding, callback));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the palette row from AppSettings.paletteColors, in list order. The container is
     * emptied first, so calling this again does not add duplicates; an empty list leaves the
     * palette empty.
     */
    public final void populateColorPalette(ColorPickerBinding colorPickerAlertDialogBinding) {
        LinearLayout putColors = (LinearLayout) colorPickerAlertDialogBinding.colorsPalette;
        putColors.removeAllViews();

        // The 40 dp size is converted to pixels once, outside the loop, and reused for both width
        // and height of every swatch.
        int size = UiUtils.dpToPx(40);

        ArrayList<Integer> colors = AppSettings.paletteColors;
        int count = colors.size();
        for (int index = 0; index < count; index++) {
            int color = colors.get(index);
            // Each swatch is inflated with no parent, so it has no layout params of its own. The
            // ones built below decide its size.
            View buttonView = getLayoutInflater().inflate(2131492940, null, false);
            if (buttonView == null) {
                throw new NullPointerException("rootView");
            }
            ImageView colorButton = (ImageView) buttonView;

            // The color is applied as an image tint, and the same int goes to the
            // PaletteClickListener for that swatch, so the swatch's displayed color is the color
            // it reports.
            colorButton.setImageTintList(ColorStateList.valueOf(color));

            colorButton.setOnClickListener(new PaletteClickListener(colorPickerAlertDialogBinding, color));

            // Each swatch is a square, 40 dp per side, with 4 dp of space above and below. Only
            // vertical margins are set, which fits a vertically stacked palette.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.bottomMargin = UiUtils.dpToPx(4);
            lp.topMargin = UiUtils.dpToPx(4);
            colorButton.setLayoutParams(lp);

            putColors.addView(colorButton);
        }
    }

    /**
     * Static helper for activity results. Returns the "EXTRA_FILE_PATH" extra only when the result
     * code is -1, which is Activity.RESULT_OK, and an Intent is present. It returns null for a
     * cancelled result, for missing data, or when the extra is absent.
     */
    public static String getFilePathFromResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                return intent.getStringExtra("EXTRA_FILE_PATH");
            }
        }
        return null;
    }

    /**
     * The handler is removed before super.onDestroy. Because the registry is static, leaving it
     * registered would let later notifyListeners calls reach this destroyed activity's handler.
     */
    @Override
    public final void onDestroy() {
        ListenerRegistry.unregister(themeChangeListener);
        super.onDestroy();
    }
}
