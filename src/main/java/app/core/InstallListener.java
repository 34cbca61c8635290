package app.core;

/**
 * Reports the install tip being shown and clicked.
 */
public class InstallListener {
    public void onInstallShow() {
        Analytics2.track("tips", "install_show", null);
    }

    public void onInstallClick() {
        Analytics2.track("tips", "install_click", null);
    }
}
