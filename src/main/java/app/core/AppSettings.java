package app.core;

/**
 * The app's stored settings; they live in Prefs and are read where used, so load has nothing to prepare.
 */
public class AppSettings {
    public void load() {
    }
}
