package tuples;

/** Two values held together (a file name's base and extension in SaveAsActivity). */
public final class NameParts {
    /**
     * Untyped, so readers cast each field back to what was stored.
     */
    public final Object first;
    public final Object second;

    public NameParts(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
