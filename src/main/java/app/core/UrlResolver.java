package app.core;

/**
 * Makes an endpoint URL from a path on the app's server domain.
 */
public final class UrlResolver {
    public static String domain;

    public static void setDomain(String domain) {
        UrlResolver.domain = domain;
    }

    public static String resolve(String path) {
        return "https://" + domain + path;
    }
}
