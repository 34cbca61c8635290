package app.core;

/**
 * Decides the Back-press prompts on Home, each shown once: the rate-us dialog from the third Home
 * visit on, the lock-screen guide from the second.
 */
public class RateManager {

    public boolean shouldRateUs() {
        if (Prefs.getBoolean("rate_us_shown", false) || Prefs.getInt("intoHome", 0) < 3) {
            return false;
        }
        Prefs.putBoolean("rate_us_shown", true);
        return true;
    }

    public boolean shouldShowGuide() {
        if (Prefs.getBoolean("lock_guide_shown", false) || Prefs.getInt("intoHome", 0) < 2) {
            return false;
        }
        Prefs.putBoolean("lock_guide_shown", true);
        return true;
    }
}
