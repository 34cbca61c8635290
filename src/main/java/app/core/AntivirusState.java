package app.core;

/**
 * Remembers when the antivirus guide was last closed.
 */
public class AntivirusState {
    public void onDismiss() {
        Prefs.putLong("antivirus_guide_dismiss_time", System.currentTimeMillis());
    }
}
