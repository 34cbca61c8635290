/*
 * Implements BannerService without adding or overriding any member.
 */
package app.core;

public class DefaultBannerService implements BannerService {
}
