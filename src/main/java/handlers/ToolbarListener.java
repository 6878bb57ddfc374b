package handlers;

import widgetsupport.ActionListener;
import widgetsupport.SearchCallback;

/**
 * Toolbar action listener and search-panel callback of the screens, one case per screen:
 * 0 AboutActivity, 1 MainActivity, 2 SettingsActivity.
 */
public final class ToolbarListener implements ActionListener, SearchCallback {
    public final int index;
    public final Object activity;

    /**
     * activity is cast per index, so it must be the screen that index names, or a
     * ClassCastException follows on first use.
     */
    public ToolbarListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onNavigationClick() {
        // Index 1 (MainActivity) ignores the navigation click.
        switch (index) {
            case 0:
                // AboutActivity: the back arrow closes the screen.
                ((android.app.Activity) activity).finish();
                break;
            case 2:
                // SettingsActivity: the back arrow does what the back key does.
                ((ru.quavilio.texteditor.activity.SettingsActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessageRes(int resId) {
        // Only MainActivity shows search messages; for other indexes they are dropped.
        switch (index) {
            case 1:
                // MainActivity: the search panel's messages show in the info panel.
                ((ru.quavilio.texteditor.activity.MainActivity) activity).binding.infoPanel.showMessageRes(resId);
                break;
            default:
                break;
        }
    }
}
