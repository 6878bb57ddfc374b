package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.EnumSet;

import insets.EdgeSide;
import ru.quavilio.texteditor.R;

/** The app's own static helpers (sizes, SDK check, insets, dialogs, keyboard, rows, files). */
public final class UiUtils {
    private UiUtils() {
    }

    /** dp to px. */
    public static int dpToPx(int dp) {
        // Uses the system display density, not a context's; 10 dp at density 2.75 is 27.5, rounded
        // to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** True when the device runs this SDK level or later. */
    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /** Screen width in px. */
    public static int screenWidth() {
        // Read from the system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Pads the view on the given sides by the window insets of the types in typeMask (WindowInsetsCompat.Type
     * bits), on top of the padding it had; recomputed on every inset change.
     */
    public static void applyInsetsAsPadding(View view, int typeMask, EnumSet<EdgeSide> sides) {
        // Padding is captured once; each inset change adds insets to these starting values, not to
        // the last result, so padding never accumulates.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets i = windowInsets.getInsets(typeMask);
            v.setPadding(
                    left + (sides.contains(EdgeSide.LEFT) ? i.left : 0),
                    top + (sides.contains(EdgeSide.TOP) ? i.top : 0),
                    right + (sides.contains(EdgeSide.RIGHT) ? i.right : 0),
                    bottom + (sides.contains(EdgeSide.BOTTOM) ? i.bottom : 0));
            // Insets are passed on unconsumed, so child views still receive them.
            return windowInsets;
        });
        // Asks for a dispatch so the listener runs now, not only at the next inset change.
        ViewCompat.requestApplyInsets(view);
    }

    /** Like {@link #applyInsetsAsPadding}, but on the view's margins (for views floating over others). */
    public static void applyInsetsAsMargins(View view, int typeMask, EnumSet<EdgeSide> sides) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without margin parameters there is nothing to set, and no listener is installed.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // Margins are captured once, for the same reason as the padding above.
        ViewGroup.MarginLayoutParams start = (ViewGroup.MarginLayoutParams) params;
        int left = start.leftMargin;
        int top = start.topMargin;
        int right = start.rightMargin;
        int bottom = start.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets i = windowInsets.getInsets(typeMask);
            // The current params are read each time; setLayoutParams then requests a new layout
            // with the changed margins.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.leftMargin = left + (sides.contains(EdgeSide.LEFT) ? i.left : 0);
            lp.topMargin = top + (sides.contains(EdgeSide.TOP) ? i.top : 0);
            lp.rightMargin = right + (sides.contains(EdgeSide.RIGHT) ? i.right : 0);
            lp.bottomMargin = bottom + (sides.contains(EdgeSide.BOTTOM) ? i.bottom : 0);
            v.setLayoutParams(lp);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Shows a dialog whose content is the view and returns it, so its buttons can dismiss it. */
    public static AlertDialog showDialog(Context context, View content) {
        // Created then shown separately so the caller gets the dialog instance to dismiss.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        dialog.show();
        return dialog;
    }

    /** The "start of the storage reached" dialog: OK runs the callback, Cancel stays. */
    public static void showStorageStartDialog(Activity activity, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.core_storage_start_msg)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Explains the all-files access (API 30+) before the system screen asks for it: OK runs onAccept
     * (which goes on to that screen), Cancel or dismissing runs onDecline.
     */
    public static void showAllFilesAccessDialog(Activity activity, Runnable onAccept, Runnable onDecline) {
        // An array because lambdas can only capture effectively final locals, yet must share a
        // changing flag.
        boolean[] accepted = {false};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.core_all_files_access_msg)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Set before the dismiss that follows OK, so the dismiss listener does not
                    // also run onDecline.
                    accepted[0] = true;
                    onAccept.run();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(d -> {
                    // Dismiss fires for Cancel, back and outside taps alike, so onDecline runs
                    // once whenever OK was not chosen.
                    if (!accepted[0]) {
                        onDecline.run();
                    }
                })
                .show();
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null.
        if (imm != null) {
            // Flags 0 hide the keyboard whether or not it was shown implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Enables or disables a settings row and everything in it; a disabled row is dimmed. */
    public static void setRowEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Only the row gets the alpha; children are just disabled, so the dimming is not
        // compounded.
        view.setAlpha(enabled ? 1f : 0.4f);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledTree(group.getChildAt(i), enabled);
            }
        }
    }

    private static void setEnabledTree(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledTree(group.getChildAt(i), enabled);
            }
        }
    }

    /** The user's custom background image, kept in app-private storage. */
    public static File customBackgroundFile(Context context) {
        // The same path on every call, so writers and readers agree without storing it.
        return new File(context.getFilesDir(), "custom_background");
    }
}
