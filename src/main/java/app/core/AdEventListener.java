/*
 * Declares what an ad adapter must offer on top of ViewLifecycle. Calls that load, request,
 * preload or check an ad take an ad id string and an AdCallback. Most display calls take an AdItem
 * together with either a ViewGroup container or an Activity. All methods return a boolean except
 * getAdPlacementId and createAdView.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdEventListener extends ViewLifecycle {
    String getAdPlacementId();

    /**
     * Display methods for an AdItem placed in a ViewGroup container; displayAd also receives the
     * saved instance state Bundle, which may be null.
     */
    boolean isReady(AdItem adItem, ViewGroup container);
    boolean showAd(AdItem adItem, ViewGroup container);
    boolean isAdShowing(AdItem adItem);
    boolean displayAd(AdItem adItem, ViewGroup container, @Nullable Bundle savedInstanceState);
    boolean bindAd(AdItem adItem, ViewGroup container);

    /**
     * Load methods keyed by ad id, each given an AdCallback; variants add a size and position, or
     * feed flags.
     */
    boolean loadAd(String adId, AdCallback adCallback);
    boolean requestAd(String adId, int adSize, int position, AdCallback adCallback);
    boolean loadInterstitial(String adId, AdCallback adCallback);
    boolean loadSplash(String adId, AdCallback adCallback);
    boolean loadBanner(String adId, AdCallback loadCallback);
    boolean loadFeed(String adId, int isFeed, boolean isShow, AdCallback adCallback);
    boolean loadRewardAd(String adId, AdCallback adCallback);

    /**
     * Display methods that target an Activity, next to splash, banner and feed variants that use a
     * container.
     */
    boolean showInActivity(AdItem adItem, Activity activity);
    boolean showSplashAd(AdItem adItem, ViewGroup container);
    boolean showBanner(AdItem adItem, ViewGroup container);
    boolean showInterstitialInActivity(AdItem adItem, Activity activity);
    boolean displayInActivity(AdItem adItem, Activity activity);
    boolean showRewardInActivity(AdItem adItem, Activity activity);
    boolean showFeed(AdItem adItem, ViewGroup container);

    /**
     * More load variants carrying size and position; loadAdWithParams adds an ad type string and a
     * count.
     */
    boolean loadAdWithSize(String adId, int adSize, int position, AdCallback adCallback);
    boolean loadAdWithParams(String adId, int adSize, String adType, int position, int count, AdCallback adCallback);
    boolean requestAdWithSize(String adId, int adSize, int position, AdCallback adCallback);
    boolean requestAdByType(String adId, int adSize, int position, AdCallback adCallback);

    /**
     * Preload variants: by size, by ad id alone, or by size and position.
     */
    boolean preloadAd(String adId, int adSize, AdCallback adCallback);
    boolean preloadAdByKey(String adId, AdCallback adCallback);
    boolean preloadAdBySize(String adId, int adSize, int position, AdCallback adCallback);

    boolean canShowAd(AdItem adItem, ViewGroup container);
    boolean canShowInActivity(AdItem adItem, Activity activity);
    boolean showAdInternal(AdItem adItem, ViewGroup container, @Nullable Bundle savedInstanceState);
    boolean checkAdLoaded(String adId, AdCallback adCallback);
    boolean refreshAdView(AdItem adItem, ViewGroup container);
    /**
     * Builds a view for the given AdData. By the annotations, it may return null, context and data
     * must be non-null, and the Bundle may be null.
     */
    @Nullable
    BaseLayoutView createAdView(@NonNull Context context, @Nullable Bundle savedInstanceState, @NonNull AdData adId);
    boolean renderAd(AdItem adItem, ViewGroup container);
}
