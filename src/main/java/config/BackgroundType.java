package config;

/** Editor background: none, one of the six built-in images, or the user's own image file. */
public enum BackgroundType {
    NONE,
    /**
     * CUSTOM_IMAGE sits before IMAGE_1, so the built-in images start at ordinal 2.
     */
    CUSTOM_IMAGE,
    IMAGE_1,
    IMAGE_2,
    IMAGE_3,
    IMAGE_4,
    IMAGE_5,
    IMAGE_6
}
