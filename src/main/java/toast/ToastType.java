package toast;

/** Kind of a StyledToast. */
public enum ToastType {
    /**
     * The only constant; StyledToast gives the long duration to it alone.
     */
    ERROR
}
