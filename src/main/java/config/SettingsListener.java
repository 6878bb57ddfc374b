package config;

/** Told by {@link ListenerRegistry#notifyListeners()} that the appearance settings changed. */
public interface SettingsListener {
    /**
     * Carries no detail of what changed, so the listener rereads the settings it needs.
     */
    void onSettingsChanged();
}
