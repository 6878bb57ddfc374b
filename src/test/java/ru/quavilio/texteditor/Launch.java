/*
 * Runs one real start of the app under Robolectric with native graphics, so the window can be
 * drawn into a bitmap. It grants storage access through shadows before building the activity. It
 * then pumps the main looper until loading ends and only after that reads the views.
 */
package ru.quavilio.texteditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import ru.quavilio.texteditor.activity.MainActivity;

/**
 * Starts the program: `mvn -q test -Dtest=Launch [-Dopen=FILE]`. Builds the real MainActivity through its
 * launcher intent (or ACTION_VIEW of FILE), prints the toolbar title and the editor's text, and writes
 * target/screenshots/main.png. Not named *Test, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String open = System.getProperty("open");
        // An unset or empty open property starts the app as the launcher would. Otherwise the path
        // is made absolute, so the file URI does not depend on the working directory.
        Intent intent = open == null || open.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(open).getAbsoluteFile()));
        // Setting the class makes the intent target MainActivity whatever its action is.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // a device whose user has given the app all-files access
        ShadowEnvironment.addExternalDir("sdcard");
        // Setting MANAGE_EXTERNAL_STORAGE to allowed for this app's uid and package makes the
        // activity find all-files access granted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, RuntimeEnvironment.getApplication().getApplicationInfo().uid,
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        TextView editor = activity.findViewById(R.id.editor);
        View loading = activity.findViewById(R.id.loading_panel);
        // Waits at least 20 rounds of 10 ms so background loading can begin, then keeps waiting
        // while the loading panel is visible. It gives up after 300 rounds, about 3 s.
        for (int i = 0; i < 300 && (i < 20 || loading.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Any activity that the start launched is only reported, not built.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) System.out.println("started: " + next.getComponent().getShortClassName());
        System.out.println("title: " + title.getText());
        System.out.println("text:\n" + editor.getText());

        View decor = activity.getWindow().getDecorView();
        // After setup the decor view has its laid-out size, so the bitmap matches the window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath());
    }
}
