package widgetsupport;

/** What the SearchPanel reports to its screen. */
public interface SearchCallback {
    /**
     * Takes a string resource id, for the screen to show as a message.
     */
    void showMessageRes(int resId);
}
