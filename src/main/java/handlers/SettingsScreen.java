package handlers;

/** The settings screens. SettingsActivity picks each screen's title by ordinal, so the order matters. */
public enum SettingsScreen {
    /**
     * Insert or reorder entries only together with SettingsActivity's title lookup.
     */
    MAIN,
    UNDO,
    SAVING,
    MISC,
    SEARCH,
    DESIGN
}
