package widgetsupport;

/** Hears the Toolbar's leading (back) icon. */
public interface ActionListener {
    /**
     * Called once for each tap on the navigation icon.
     */
    void onNavigationClick();
}
