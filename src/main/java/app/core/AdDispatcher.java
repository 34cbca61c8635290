/*
 * Base ad dispatcher in which most load, show and check methods return false by default, so a
 * subclass overrides the ones its ad source supports. The rendering paths that do work expect
 * AdItem.ad to be an AdData. displayAd and bindAd wrap that AdData in an AdRenderContext, together
 * with the container's context, the item's key and its slot. AdHelper.attachMaskView then places
 * it in the container and decides the result. Activity display, view creation and sized requests
 * are forwarded to AdHelper2, with this dispatcher passed along. showAdInternal is left abstract
 * for concrete dispatchers to supply.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdDispatcher implements AdEventListener {

    /**
     * 显示广告，带bundle
     */
    @Override
    public boolean displayAd(AdItem adItem, ViewGroup adContainer, @Nullable Bundle bundle) {
        // Both arguments must be non-null. A payload that is not AdData yields false and leaves
        // the container untouched.
        Object data = adItem.ad;
        if (data instanceof AdData) {
            AdData adData = (AdData) data;
            Context context = adContainer.getContext();
            AdRenderContext spec = new AdRenderContext(context, adData, adItem.key, adItem.adSlot, bundle);
            return AdHelper.attachMaskView(spec, adContainer, adItem);
        }
        return false;
    }

    /**
     * 显示广告，不带bundle
     */
    @Override
    public boolean bindAd(AdItem adItem, ViewGroup adContainer) {
        // Same path as displayAd, but the render context gets a null bundle.
        Object data = adItem.ad;
        if (data instanceof AdData) {
            AdData adData = (AdData) data;
            Context context = adContainer.getContext();
            AdRenderContext spec = new AdRenderContext(context, adData, adItem.key, adItem.adSlot, null);
            return AdHelper.attachMaskView(spec, adContainer, adItem);
        }
        return false;
    }

    @Override
    public boolean displayInActivity(AdItem item, Activity activity) {
        // Passes this dispatcher along with the item and activity; the result is whatever
        // AdHelper2 reports.
        return AdHelper2.displayInActivity(this, item, activity);
    }

    @Override
    public boolean showAd(AdItem item, ViewGroup container) {
        // Goes through showAdWithBundle, which returns false unless a subclass overrides it, so in
        // the base class showAd always reports false.
        return showAdWithBundle(item, container, null);
    }

    /**
     * Bundle-aware display hook; the base version declines every item.
     */
    public boolean showAdWithBundle(AdItem adItem, ViewGroup adContainer, @Nullable Bundle bundle) {
        return false;
    }

    @Override
    public boolean renderAd(AdItem item, ViewGroup container) {
        return renderAdInternal(item, container);
    }

    /**
     * Unlike displayAd, this path accepts a null item and returns false for it. The view comes
     * from createAdView, so overriding createAdView changes what gets attached here. A null view
     * or a non-AdData payload also gives false.
     */
    public boolean renderAdInternal(AdItem item, ViewGroup container) {
        if (item == null) return false;
        Object data = item.ad;
        if (data instanceof AdData) {
            AdData adData = (AdData) data;
            Context context = container.getContext();
            // No bundle is passed, so createAdView receives no extra arguments on this path.
            BaseLayoutView view = createAdView(context, null, adData);
            if (view != null) {
                view.onDestroy();
                return AdHelper.attachMaskView(view.getView(), container, item);
            }
        }

        return false;
    }

    public boolean showAdDefault(AdItem adItem, ViewGroup adContainer) {
        // Routes to the abstract showAdInternal with no bundle, whereas showAd goes through
        // showAdWithBundle instead.
        return showAdInternal(adItem, adContainer, null);
    }

    @Override
    public boolean canShowAd(AdItem item, ViewGroup container) {
        return false;
    }

    /**
     * Left abstract, so each concrete dispatcher must provide its own bundle-aware display.
     */
    @Override
    public abstract boolean showAdInternal(AdItem item, ViewGroup adContainer, @Nullable Bundle bundle);

    @Override
    public boolean loadInterstitial(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showInActivity(AdItem item, Activity activity) {
        return false;
    }

    @Override
    public boolean canShowInActivity(AdItem item, Activity activity) {
        return false;
    }

    @Override
    public boolean loadSplash(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadBanner(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showBanner(AdItem item, ViewGroup container) {
        return false;
    }

    @Override
    public boolean loadFeed(String placementId, int width, boolean bl, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showFeed(AdItem item, ViewGroup container) {
        return false;
    }

    @Override
    public boolean isReady(AdItem item, ViewGroup container) {
        return false;
    }

    @Override
    @Nullable
    public BaseLayoutView createAdView(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        // Default view creation is handed to AdHelper2 with this dispatcher. renderAdInternal
        // relies on this method, so an override affects that path as well.
        return AdHelper2.createAdView(this, context, bundle, adData);
    }

    @Override
    public boolean requestAd(final String placementId, final int slot, final int adType, final AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadAdWithParams(String placementId, int adw, String adh, int xw, int option, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadAd(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadAdWithSize(final String name, final int width, final int height, final AdCallback adCallback) {
        return false;
    }

    @Override
    public boolean preloadAd(final String placementId, final int count, final AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadRewardAd(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean requestAdWithSize(String placementId, int width, int height, AdCallback callback) {
        // One of the few request methods that does something in the base class: it forwards the
        // size and callback to AdHelper2.
        return AdHelper2.requestAdWithSize(this, placementId, width, height, callback);
    }

    @Override
    public boolean isAdShowing(AdItem item) {
        return false;
    }

    @Override
    public boolean preloadAdByKey(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean preloadAdBySize(String placementId, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean requestAdByType(String placementId, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean checkAdLoaded(String placementId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showSplashAd(AdItem item, ViewGroup container) {
        return false;
    }

    @Override
    public boolean showInterstitialInActivity(AdItem item, Activity activity) {
        return false;
    }

    @Override
    public boolean showRewardInActivity(AdItem item, Activity activity) {
        return false;
    }

    @Override
    public boolean refreshAdView(AdItem item, ViewGroup container) {
        return false;
    }
}
