package config;

/** Editor font. The built-in ones are assets under fonts/; CUSTOM is a file the user picked. */
public enum FontType {
    /**
     * DEFAULT and CUSTOM both have a null path; tell them apart by the constant, not by assetPath.
     */
    DEFAULT(null),
    CASUAL("fonts/ComingSoon-Regular.ttf"),
    SANS_SERIF("fonts/Roboto-Regular.ttf"),
    SERIF("fonts/NotoSerif-Regular.ttf"),
    SERIF_MONOSPACE("fonts/CutiveMono-Regular.ttf"),
    CUSTOM(null);

    /** Asset path of the font, or null for the system monospace (DEFAULT) and the user's file (CUSTOM). */
    public final String assetPath;

    FontType(String assetPath) {
        this.assetPath = assetPath;
    }
}
