package app.core;

/**
 * AdListener that ignores every event; screens override the ones they need.
 */
public class SimpleAdListener implements AdListener {
    @Override
    public void onAdClicked(AdInfo slot, Object vd) {
    }

    @Override
    public void onAdClosed(AdInfo slot, Object vd) {
    }

    @Override
    public void onAdComplete(AdInfo slot, Object vd) {
    }

    @Override
    public void onAdFailed(AdInfo slot, int errorCode, Object vd) {
    }

    @Override
    public void onAdImpression(AdInfo slot, Object ad) {
    }

    @Override
    public void onAdLoaded(AdInfo slot, Object vd) {
    }
}
