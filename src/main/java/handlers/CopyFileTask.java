/*
 * Copies a picked file into app-private storage as the body of a coroutine, then hands the outcome
 * to the main thread. ActivityResultHandler launches it on the IO dispatcher with a source and a
 * target. invoke streams the bytes across, and done, run through runOnUiThread, hides the status
 * panel. It then reports a read failure or applies the file by index.
 */
package handlers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import config.BackgroundType;
import config.FontType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SettingsActivity;

/**
 * Copies a picked file into app storage on the IO dispatcher, then, on the main thread, hides the
 * status panel and takes it: 3 as the custom background image, 4 as the custom font.
 */
public final class CopyFileTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsActivity activity;
    public final int index;
    public final File source;
    public final File target;

    public CopyFileTask(SettingsActivity activity, int index, File source, File target) {
        this.activity = activity;
        this.index = index;
        this.source = source;
        this.target = target;
    }

    /** The user's custom font file (FontType.CUSTOM), kept in app-private storage. */
    public static File customFontFile(Context context) {
        return new File(context.getFilesDir(), "custom_font");
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean copied;
        // Both streams close when the block ends, even after an error, and any IOException from
        // opening, reading or writing counts as a failed copy.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            copied = true;
        } catch (IOException e) {
            copied = false;
        }
        // copied is assigned in two branches, so it is copied into the effectively final ok that
        // the lambda can capture.
        boolean ok = copied;
        activity.runOnUiThread(() -> done(ok));
        return Unit.INSTANCE;
    }

    private void done(boolean ok) {
        activity.binding.statusPanel.root.setVisibility(View.GONE);
        if (!ok) {
            activity.binding.infoPanel.showMessageRes(R.string.file_cannot_read);
            return;
        }
        // Index 3 shows the custom tile, reloads its thumbnail off the main thread from the new
        // file and selects the custom image; any other index selects the custom font.
        if (index == 3) {
            activity.binding.designGroup.customImageFrame.setVisibility(View.VISIBLE);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new CustomImageLoader(activity.binding.designGroup, null));
            activity.setBackgroundImage(BackgroundType.CUSTOM_IMAGE);
        } else {
            activity.setFontFamily(FontType.CUSTOM);
        }
    }
}
