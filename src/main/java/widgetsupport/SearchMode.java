package widgetsupport;

/** How SearchPanel.find searches: from the start, backwards from the selection, or forwards. */
public enum SearchMode {
    /**
     * Starts at the beginning of the text, whatever the selection is.
     */
    FIRST,
    PREVIOUS,
    NEXT
}
