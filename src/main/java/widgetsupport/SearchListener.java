package widgetsupport;

/** Hears the Toolbar's search row. */
public interface SearchListener {
    void onQueryChanged(String query);

    void onQueryCleared();

    /**
     * Closing the row is reported separately from clearing its query.
     */
    void onSearchClosed();
}
