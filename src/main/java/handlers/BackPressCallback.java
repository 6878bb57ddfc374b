package handlers;

import androidx.activity.OnBackPressedCallback;

/** Back handling of the screens, one case per owner screen. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int index;

    public BackPressCallback(Object owner, int index) {
        // true: the callback is enabled from the start, so it takes every back press while it
        // stays registered.
        super(true);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void handleOnBackPressed() {
        // index decides the owner's type; an owner that does not match its index fails at the
        // cast.
        switch (index) {
            case 1: {
                // MainActivity: an open search panel closes first; leaving asks about unsaved changes.
                ru.quavilio.texteditor.activity.MainActivity activity = (ru.quavilio.texteditor.activity.MainActivity) owner;
                ru.quavilio.texteditor.widget.SearchPanel panel = activity.binding.searchPanel;
                if (panel.getVisibility() == android.view.View.VISIBLE) {
                    panel.close();
                } else {
                    // finish is set as the pending action before the dialog shows, so the app
                    // closes only through the dialog.
                    activity.setPendingAction(activity::finish);
                    activity.showUnsavedChangesDialog();
                }
                break;
            }
            case 2: {
                // OnboardingActivity: back goes to the previous page; on the first page it ends
                // onboarding like the close button.
                ru.quavilio.texteditor.activity.OnboardingActivity onboarding =
                        (ru.quavilio.texteditor.activity.OnboardingActivity) owner;
                androidx.viewpager2.widget.ViewPager2 pager = onboarding.binding.pager;
                // Example: on page 2 back moves to page 1; on page 0 it ends onboarding instead.
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                } else {
                    onboarding.finishOnboarding();
                }
                break;
            }
            case 3: {
                // browser SelectFolderActivity: back closes the search, else goes up (closing at the start folder)
                ru.quavilio.texteditor.activity.SelectFolderActivity screen = (ru.quavilio.texteditor.activity.SelectFolderActivity) owner;
                ru.quavilio.texteditor.widget.Toolbar toolbar = screen.binding.toolbar;
                if (toolbar.binding.searchLayout.getVisibility() == android.view.View.VISIBLE) {
                    toolbar.closeSearch();
                } else {
                    screen.navigateUp(true);
                }
                break;
            }
            case 4: {
                // SettingsActivity: back leaves a sub-screen for the main one, and closes the main one.
                ru.quavilio.texteditor.activity.SettingsActivity settings = (ru.quavilio.texteditor.activity.SettingsActivity) owner;
                // Only the main group's visibility is read: hidden means a sub-screen is showing.
                if (settings.binding.mainGroup.root.getVisibility() != android.view.View.VISIBLE) {
                    settings.showScreen(SettingsScreen.MAIN);
                } else {
                    settings.finish();
                }
                break;
            }
            // Any other index ignores back, yet the enabled callback still consumes the press.
            default:
                break;
        }
    }
}
