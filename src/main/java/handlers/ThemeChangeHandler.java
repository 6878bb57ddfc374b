/*
 * Built with an owner and a case number. On each notification it casts owner to that case's
 * activity, so the pair must match or a ClassCastException follows. Cases 1 and 2 change views
 * directly on the calling thread. Case 3 launches a SettingsLoader in the activity's lifecycle
 * scope on the IO dispatcher, and the loader applies the settings through runOnUiThread. Other
 * numbers do nothing.
 */
package handlers;

import config.SettingsListener;

/** Re-themes an open screen when ListenerRegistry reports changed settings; one case per owner screen. */
public final class ThemeChangeHandler implements SettingsListener {
    public final Object owner;
    public final int index;

    public ThemeChangeHandler(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onSettingsChanged() {
        switch (index) {
            case 1: {
                // MainActivity: editor settings, toolbar colours, background colour and picture, undo/redo buttons.
                ru.quavilio.texteditor.activity.MainActivity activity = (ru.quavilio.texteditor.activity.MainActivity) owner;
                activitybindings.ActivityMainBinding binding = activity.binding;
                binding.editor.init();
                binding.toolbar.applyColors(settings.AppSettings.panelColor, settings.AppSettings.panelIconColor);
                binding.root.setBackgroundColor(settings.AppSettings.colorScheme.backgroundColor);
                config.BackgroundType type = settings.AppSettings.backgroundType;
                // NONE clears the picture view and leaves only the root's background colour set
                // just above.
                if (type == config.BackgroundType.NONE) {
                    binding.ivBackground.setImageDrawable(null);
                } else if (type == config.BackgroundType.CUSTOM_IMAGE) {
                    java.io.File image = util.UiUtils.customBackgroundFile(activity);
                    // The custom file is decoded without sampling. decodeFile returns null for a
                    // missing or unreadable file, and that leaves the view empty.
                    binding.ivBackground.setImageBitmap(android.graphics.BitmapFactory.decodeFile(image.getPath()));
                } else {
                    int[] images = {ru.quavilio.texteditor.R.drawable.bg_image_1, ru.quavilio.texteditor.R.drawable.bg_image_2,
                            ru.quavilio.texteditor.R.drawable.bg_image_3, ru.quavilio.texteditor.R.drawable.bg_image_4,
                            ru.quavilio.texteditor.R.drawable.bg_image_5, ru.quavilio.texteditor.R.drawable.bg_image_6};
                    // Built-in types are counted from IMAGE_1, so IMAGE_3 gives 2 and bg_image_3.
                    // This relies on IMAGE_1..IMAGE_6 being consecutive in the enum, matching
                    // SettingsLoader.IMAGES.
                    binding.ivBackground.setImageResource(images[type.ordinal() - config.BackgroundType.IMAGE_1.ordinal()]);
                }
                activity.updateUndoRedoButtons();
                break;
            }
            case 2:
                // browser SelectFolderActivity: the toolbar takes the panel colours
                ((ru.quavilio.texteditor.activity.SelectFolderActivity) owner).binding.toolbar.refresh();
                break;
            case 3: {
                // SettingsActivity: the toolbar and the preview take the new settings (SettingsLoader).
                ru.quavilio.texteditor.activity.SettingsActivity settings = (ru.quavilio.texteditor.activity.SettingsActivity) owner;
                // Launching in the lifecycle scope cancels the job when the settings screen is
                // destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settings),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SettingsLoader(settings, null));
                break;
            }
            default:
                break;
        }
    }
}
