package config;

/**
 * Editor colour schemes. Each scheme gives the editor background, the text, the panel (toolbar) and
 * the panel-icon colour; text and icons contrast with their backgrounds so both stay readable.
 */
public enum ColorScheme {
    /**
     * Arguments are background, text, panel, panel icon, each 0xAARRGGBB with alpha FF, so fully
     * opaque. In every scheme text and panel icon share one colour.
     */
    CLASSIC(0xFFFFFFFF, 0xFF212121, 0xFFF5F5F5, 0xFF212121),
    DRACULA(0xFF282A36, 0xFFF8F8F2, 0xFF44475A, 0xFFF8F8F2),
    LIGHT_GREEN(0xFFF1F8E9, 0xFF1B5E20, 0xFFC5E1A5, 0xFF1B5E20),
    MATRIX(0xFF000000, 0xFF00E03A, 0xFF0D1F0D, 0xFF00E03A),
    NEGATIVE(0xFF000000, 0xFFFFFFFF, 0xFF212121, 0xFFFFFFFF),
    SKY(0xFFE3F2FD, 0xFF0D47A1, 0xFF90CAF9, 0xFF0D47A1);

    public final int backgroundColor;
    public final int textColor;
    public final int panelColor;
    public final int panelIconColor;

    ColorScheme(int backgroundColor, int textColor, int panelColor, int panelIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.panelColor = panelColor;
        this.panelIconColor = panelIconColor;
    }
}
