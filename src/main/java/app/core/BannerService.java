package app.core;

/**
 * Marker under which the locator hands out the banner service.
 */
public interface BannerService extends Named {
}
