package app.core;

/**
 * The app's server settings that ApiConfig.init reads, as HApplication.getAdConfig gives them.
 */
public class ApiSettings {
    private final boolean useSubdomains;
    private final String domain;
    private final String appId;
    private final String installId;
    private final String utmSource;
    private final String utmMedium;
    private final boolean release;

    public ApiSettings(boolean useSubdomains, String domain, String appId, String installId, String utmSource, String utmMedium, boolean release) {
        this.useSubdomains = useSubdomains;
        this.domain = domain;
        this.appId = appId;
        this.installId = installId;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.release = release;
    }

    public boolean useSubdomains() {
        return useSubdomains;
    }

    public String getDomain() {
        return domain;
    }

    public String getAppId() {
        return appId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public boolean isRelease() {
        return release;
    }
}
