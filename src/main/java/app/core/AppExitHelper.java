package app.core;

/**
 * The exit ad shown when Home closes: with no ads, it is never ready and showing does nothing.
 */
public class AppExitHelper {
    public boolean isAdReady() {
        return false;
    }

    public void showExitAd() {
    }
}
