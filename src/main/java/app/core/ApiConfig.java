/*
 * Holds process-wide endpoint and identity settings and starts the app's services from them. init
 * copies values from an ApiSettings into static fields, builds per-package API paths, wires the
 * service locators and analytics, and starts the background components only if notification access
 * is granted. Each get*Url method joins a path with either a subdomain of domain or UrlResolver,
 * so its result is usable only after init has run.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public class ApiConfig {
    public static String appId;
    public static String configPath;
    public static String countryPath;
    /**
     * The settings object last passed to init; null until then.
     */
    public static ApiSettings config;
    public static String crashPath;
    public static String domain;
    public static String installId;
    public static String logPath;
    public static String postloadPath;
    public static String postloadRetentionPath;
    public static String postloadDelayPath;
    public static String postloadRefusedPath;
    /**
     * Decides, in every get*Url method, between a buildUrl subdomain and UrlResolver.
     */
    public static boolean useSubdomains;
    public static boolean releaseMode;
    /**
     * Empty before init; init replaces it with the value from the settings.
     */
    public static String utmSource = "";

    /**
     * Config and country URLs use the conf subdomain; otherwise the path goes to UrlResolver,
     * which depends on the domain set in init.
     */
    public static String getConfigUrl() {
        return useSubdomains ? buildUrl("conf") + configPath : UrlResolver.resolve(configPath);
    }

    public static String getCountryUrl() {
        return useSubdomains ? buildUrl("conf") + countryPath : UrlResolver.resolve(countryPath);
    }

    /**
     * Crash and log URLs share the log subdomain.
     */
    public static String getCrashUrl() {
        return useSubdomains ? buildUrl("log") + crashPath : UrlResolver.resolve(crashPath);
    }

    public static String getLogUrl() {
        return useSubdomains ? buildUrl("log") + logPath : UrlResolver.resolve(logPath);
    }

    /**
     * All four postload URLs use the callback subdomain.
     */
    public static String getPostloadDelayUrl() {
        return useSubdomains ? buildUrl("callback") + postloadDelayPath : UrlResolver.resolve(postloadDelayPath);
    }

    public static String getPostloadRefusedUrl() {
        return useSubdomains ? buildUrl("callback") + postloadRefusedPath : UrlResolver.resolve(postloadRefusedPath);
    }

    public static String getPostloadUrl() {
        return useSubdomains ? buildUrl("callback") + postloadPath : UrlResolver.resolve(postloadPath);
    }

    public static String getPostloadRetentionUrl() {
        return useSubdomains ? buildUrl("callback") + postloadRetentionPath : UrlResolver.resolve(postloadRetentionPath);
    }

    /**
     * A null application makes init return before any field is set, leaving every path null.
     */
    public static void init(Application application, @NonNull ApiSettings config2) {
        if (application == null) {
            return;
        }
        config = config2;
        useSubdomains = config2.useSubdomains();
        domain = config2.getDomain();
        appId = config2.getAppId();
        installId = config2.getInstallId();
        releaseMode = config2.isRelease();
        utmSource = config2.getUtmSource();
        // Every path ends with the package name, so each app gets its own endpoints under the same
        // API version prefix.
        String packageName = application.getPackageName();
        configPath = "/api/v7/config/" + packageName;
        countryPath = "/api/v7/country/" + packageName;
        logPath = "/api/v7/log/" + packageName;
        crashPath = "/api/v7/crash/" + packageName;
        postloadPath = "/api/v7/toutiao/postload/" + packageName;
        postloadRetentionPath = "/api/v7/toutiao/postload_retention/" + packageName;
        String upgradePath = "/api/v7/upgrade/" + packageName;
        postloadDelayPath = "/api/v7/toutiao/postload_delay/" + packageName;
        postloadRefusedPath = "/api/v7/toutiao/postload_refused/" + packageName;
        // Debug logging is on exactly when the build is not in release mode.
        DebugLog.setEnabled(!releaseMode);
        // Each locator is given the application before its instance is registered with JsonUtils2.
        ServiceLocator2.setApplication(application);
        MainServiceLocator.setApplication(application);
        ServiceLocator.setApplication(application);
        JsonUtils2.register(ServiceLocator2.getInstance());
        JsonUtils2.register(ServiceLocator.getInstance());
        JsonUtils2.register(MainServiceLocator.getInstance());
        ExtraServiceLocator.setApplication(application);
        JsonUtils2.register(ExtraServiceLocator.getInstance());
        DeviceUtils.init(application, installId);
        // The domain has to reach UrlResolver first, because getLogUrl and getCrashUrl are
        // evaluated two lines later when subdomains are off.
        UrlResolver.setDomain(domain);
        StringHasher.init(appId);
        Analytics2.init(application, !releaseMode, isLocalLogOn(application), getLogUrl(), getCrashUrl(), null);
        // Builds a query fragment: source a and medium b give utm_source=a&utm_medium=b.
        DeviceUtils.setUtmParams("utm_source=" + config2.getUtmSource() + "&utm_medium=" + config2.getUtmMedium());
        // Without notification access, none of the components below are created or started.
        if (NotificationAccessChecker.isGranted(application)) {
            LaunchTracker.init(application);
            StartupTasks.run(application);
            MainServiceLocator.getInstance().getService(StartupComponent.class).init(application);
            ServiceLocator2.getInstance().getService(BackgroundComponent.class).init(application);
            ExtraServiceLocator.getInstance().getService(OverlayCallback.class).attach(application);
            ServiceLocator2.getInstance().getService(TaskScheduler.class).start();
            // Only on the first recorded launch: a denied READ_PHONE_STATE reports
            // onPermissionDenied, otherwise onPermissionNotGranted is reported.
            if (LaunchTracker.getLaunchCount() == 1) {
                if (PermissionUtils.getDeniedPermissions(application, "android.permission.READ_PHONE_STATE").size() > 0) {
                    MainServiceLocator.getInstance().getService(PermissionEvents.class).onPermissionDenied();
                } else {
                    MainServiceLocator.getInstance().getService(PermissionEvents.class).onPermissionNotGranted();
                }
            }
        }
    }

    /**
     * Reads the stored local_log_on preference, which is false when unset.
     */
    public static boolean isLocalLogOn(Context context) {
        return Prefs.getBoolean("local_log_on", false);
    }

    /**
     * Persists the flag and applies it to Analytics2 right away, so no restart is needed.
     */
    public static void setLocalLogOn(boolean localLogOn) {
        Prefs.putBoolean("local_log_on", localLogOn);
        Analytics2.setLocalLogEnabled(localLogOn);
    }

    public static String buildUrl(String host) {
        return "https://" + host + "." + domain;
    }
}
