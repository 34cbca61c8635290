package app.core;

/**
 * Outcome of one ad request. The adapters report through the SDK-style names below, which forward to
 * the eight callbacks every implementation provides.
 */
public interface AdCallback {
    void onFailed(int code, String message);

    void onComplete();

    void onRequest();

    /** timeout > 0 expires the cached ad after that many milliseconds. */
    void onLoaded(Object ad, long timeout);

    void onImpression();

    void onAdClicked();

    void onAdClose();

    void onEvent(Object ad);

    default void onError(int code, String message) { onFailed(code, message); }
    default void onAdError(int code, String message) { onFailed(code, message); }
    default void onAdFailed(int code, String message) { onFailed(code, message); }

    default void onVideoComplete() { onComplete(); }
    default void onAdComplete() { onComplete(); }

    default void post(Object ad, long timeout) { onLoaded(ad, timeout); }

    default void onShow() { onImpression(); }
    default void onAdShow() { onImpression(); }
    default void onAdImpression() { onImpression(); }

    default void onLoaded(Object ad) { onEvent(ad); }
    default void onAdLoaded(Object ad) { onEvent(ad); }
}
