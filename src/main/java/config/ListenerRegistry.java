package config;

import java.util.ArrayList;

/** Process-wide list of screens that re-theme themselves when the appearance settings change. */
public final class ListenerRegistry {
    /**
     * Plain ArrayList with no locking, so all calls must come from one thread. Listeners stay
     * referenced until unregistered.
     */
    private static final ArrayList<SettingsListener> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static void register(SettingsListener listener) {
        // Registering twice keeps one entry, so a listener is told once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(SettingsListener listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    /** Same as {@link #register}; the name MainActivity uses. */
    public static void addListener(SettingsListener listener) {
        register(listener);
    }

    /** Same as {@link #unregister}; the name MainActivity uses. */
    public static void removeListener(SettingsListener listener) {
        unregister(listener);
    }

    public static void notifyListeners() {
        // A copy, so a listener may unregister itself while being told.
        for (SettingsListener listener : new ArrayList<>(listeners)) {
            listener.onSettingsChanged();
        }
    }
}
