package insets;

/** A side of a view that takes window insets (used in EnumSets). */
public enum EdgeSide {
    /**
     * EnumSet iterates in declaration order: left, top, right, bottom.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
