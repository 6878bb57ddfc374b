package config;

/** Line-ending mode used when a document is written. The ordinal order (LINUX, WINDOWS, MAC) is the
 * order SettingsActivity's label switch expects. */
public enum SaveMode {
    /**
     * Each line break is written as lineEnding; WINDOWS uses two characters per break, LINUX and
     * MAC one.
     */
    LINUX("\n"),
    WINDOWS("\r\n"),
    MAC("\r");

    /** The line separator written for this mode. */
    public final String lineEnding;

    SaveMode(String lineEnding) {
        this.lineEnding = lineEnding;
    }
}
