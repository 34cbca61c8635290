package app.core;

/**
 * Decides the Back-press prompts on Home, each shown once: the rate-us dialog from the third Home
 * visit on, the lock-screen guide from the second.
 */
public class RateManager {

    public boolean shouldRateUs() {
        return showOnce("rate_us_shown", 3);
    }

    public boolean shouldShowGuide() {
        return showOnce("lock_guide_shown", 2);
    }

    /** True the first time Home has been entered at least minVisits times; the shown flag then keeps it false. */
    private boolean showOnce(String shownKey, int minVisits) {
        if (Prefs.getBoolean(shownKey, false) || Prefs.getInt("intoHome", 0) < minVisits) {
            return false;
        }
        Prefs.putBoolean(shownKey, true);
        return true;
    }
}
