/*
 * Loads, caches and shows ads for named placements across ad platforms found through
 * ServiceLocator. Slot configs are parsed from JSON into slotConfigs. A load walks each config's
 * slots in order through tryLoad, falling through to the next slot when a platform is missing or
 * refuses. LoadCallback then stores loaded ads in cacheItems and clears the in-flight bookkeeping
 * in pendingCounts and shownCounts. showCached and showAd take the oldest cached item for a key
 * and hand it to its platform's view-based or activity-based show method, reporting each outcome
 * through ShowEventReporter.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.lib.core.im.CMObserver;
import cm.tt.cmmediationchina.view.TransparentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdManager2 extends CMObserver<AdListener> implements AdManager {

    /**
     * Platform listeners keyed by the id each returns from getAdPlacementId; looked up by an
     * AdSlot's platform name.
     */
    public Map<String, AdEventListener> platforms = null;
    /**
     * Placement key to parsed config; replaced wholesale by setSlotConfigs.
     */
    public Map<String, AdInfo> slotConfigs = null;

    /**
     * Loaded ads per config in arrival order; shows always take index 0, and removeLater may drop
     * entries when they expire.
     */
    public Map<AdInfo, List<AdItem>> cacheItems = null;
    /**
     * Per loading key, the index of the next slot tryLoad will try in the config's slot list; the
     * entry is removed once a load succeeds or every slot has failed.
     */
    public Map<String, Integer> pendingCounts = null;
    /**
     * Per config, the number of load requests still in flight: incremented when tryLoad starts one
     * and decremented on load, on final failure or after 10 seconds, never below zero.
     */
    public Map<AdInfo, Integer> shownCounts = null;
    /**
     * Last key passed to showAd after all of its checks passed.
     */
    public String currentKey;
    /**
     * When false, every load overload returns false without requesting anything.
     */
    public boolean enabled = true;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Main-looper handler, so the delayed counter decrements and cache expiries run on the UI
     * thread.
     */
    public Handler mainHandler;

    public AdManager2() {
        initFields();
    }


    /**
     * Each top-level key except an empty one or "ids" is parsed as an AdSlotConfig, given the key
     * as its placement id and stored; keys that fail to parse are skipped. Returns false only for
     * null JSON.
     */
    public boolean loadSlotConfigs(JSONObject rootJson) {
        if (rootJson == null) {
            return false;
        }
        Iterator<String> keyIt = rootJson.keys();
        while (keyIt.hasNext()) {
            String key = keyIt.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if ("ids".equals(key)) {
                continue;
            }
            AdSlotConfig config = JsonUtils2.parse(rootJson, key, AdInfo.class, AdSlotConfig.class);
            if (config == null) {
                continue;
            }
            config.setPlacementId(key);
            this.slotConfigs.put(key, config);
        }

        return true;
    }

    @Override
    public void setSlotConfigs(JSONObject json) {
        if (json == null) {
            return;
        }

        // The map is replaced before parsing, so configs from an earlier call are dropped; a null
        // argument keeps the old map.
        slotConfigs = new HashMap<>();
        loadSlotConfigs(json);
    }

    @Override
    public JSONObject getConfigJson() {
        return null;
    }

    @Override
    public String getCurrentKey() {
        return currentKey;
    }

    /**
     * Hands each non-null item with a named platform to that platform's isAdShowing, skipping
     * items whose platform is not registered, then empties the caller's list. Returns false only
     * when the list is null.
     */
    public final boolean feedCache(List<AdItem> items) {
        if (items == null) {
            return false;
        }
        for (AdItem item : items) {
            if (item == null) {
                continue;
            }
            AdSlot slot = item.adSlot;
            if (slot == null) {
                continue;
            }
            String platform = slot.getPlatform();
            if (TextUtils.isEmpty(platform)) {
                continue;
            }
            AdEventListener listener = platforms.get(platform);
            if (listener != null) {
                listener.isAdShowing(item);
            }
        }
        items.clear();
        return true;
    }

    @Override
    public boolean show(String key, ViewGroup container) {
        return showCached(key, container, null);
    }

    /**
     * Registers one listener per service class; a later service with the same placement id
     * overwrites the earlier one. platforms must already exist, which initFields ensures.
     */
    public final void loadPlatforms() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        for (Class c : serviceLocator.getServices()) {
            AdEventListener listener = serviceLocator.get(AdEventListener.class, c);
            platforms.put(listener.getAdPlacementId(), listener);
        }
    }

    public final AdInfo findSlotConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.slotConfigs.get(key);
    }

    /**
     * Sum of in-flight requests and cached items for the config; for example, 1 in flight and 2
     * cached gives 3.
     */
    public final int countCached(AdInfo config) {
        if (config == null) {
            return 0;
        }
        int count = 0;
        if (this.shownCounts.containsKey(config)) {
            count = this.shownCounts.get(config);
        }
        if (this.cacheItems.containsKey(config)) {
            List<AdItem> items = this.cacheItems.get(config);
            if (items != null) {
                count += items.size();
            }
        }
        return count;
    }

    /**
     * Strips a ratio suffix such as "_1-1", so "native_1-1" becomes "native"; types without "-"
     * come back unchanged.
     */
    public final String trimVariant(String adType) {
        if (TextUtils.isEmpty(adType)) {
            return adType;
        }
        if (adType.contains("-")) {
            // 截掉最后一个_之后的比例后缀
            int idx = adType.lastIndexOf("_");
            return adType.substring(0, idx);
        }
        return adType;
    }

    /**
     * Tries the slot at pendingCounts[key] for the config and, when it cannot be used, recurses to
     * the next index, carrying along any width and height already changed. The chain stops with
     * false when the key has no pending entry, the slot is null or it has no unit id. Returns true
     * once a platform accepts the request.
     */
    public final boolean tryLoad(AdInfo config, String key, int width, int height, Object extra) {
        if (config == null || TextUtils.isEmpty(key) || !this.pendingCounts.containsKey(key)) {
            return false;
        }
        Integer nodeIndex = this.pendingCounts.get(key);
        if (nodeIndex == null) {
            return false;
        }
        AdSlot slot = config.getAdAt(nodeIndex);
        if (slot == null) {
            return false;
        }
        String unitId = slot.getUnitId();
        if (TextUtils.isEmpty(unitId)) {
            return false;
        }
        String adType = slot.getAdType();
        // A type such as "native_2-3" sets the width to five sixths of the screen width, and the
        // height follows the ratio. For example, a 360 dp screen gives 300 dp; if that converts to
        // 900 px, "2-3" gives a height of 1350 and "3-2" a height of 600.
        if (!TextUtils.isEmpty(adType) && adType.contains("-")) {
            // 截掉最后一个_之后的比例后缀，并按比例计算宽高
            int idx = adType.lastIndexOf("_");
            Context context = ServiceLocator.getAppContext();
            int dp = ScreenUtils2.getScreenWidthDp(context);
            int ratioWidth = ScreenUtils2.dpToPx(context, (float) (dp * 5) / 6);
            width = ratioWidth;
            if (idx > 0 && idx < adType.length()) {
                String ratio = adType.substring(idx + 1);
                switch (ratio) {
                    case "1-1":
                        height = ratioWidth;
                        break;
                    case "2-3":
                        height = (int) ((float) ratioWidth * 3 / 2);
                        break;
                    case "3-2":
                        height = (int) ((float) ratioWidth * 2 / 3);
                        break;
                }
                adType = adType.substring(0, idx);
            }
        }
        // The index is advanced before dispatch, so a later recursion or an onFailed retry with
        // the same key moves on to the following slot.
        this.pendingCounts.put(key, nodeIndex + 1);
        AdEventListener listener = this.platforms.get(slot.getPlatform());
        if (listener == null) {
            return tryLoad(config, key, width, height, extra);
        }
        // Launches TransparentActivity from the app context when no activity is current, before
        // the platform request is made.
        if (ServiceLocator.currentActivity == null) {
            TransparentActivity.launch(ServiceLocator.getAppContext());
        }
        LoadCallback callback = new LoadCallback(config, slot, key, width, height, extra);
        boolean result = false;
        // Each ad type maps to one listener loading method; a type not listed leaves result false
        // and falls through to the next slot.
        switch (adType) {
            case "fullscreen_video":
                result = listener.loadBanner(unitId, callback);
                break;
            case "rewarded_video":
                result = listener.checkAdLoaded(unitId, callback);
                break;
            case "interstitial":
                result = listener.requestAdByType(unitId, width, height, callback);
                break;
            case "h_interstitial":
                result = listener.requestAdWithSize(unitId, width, height, callback);
                break;
            case "native":
                result = listener.preloadAdBySize(unitId, width, height, callback);
                break;
            case "native2":
                result = listener.requestAd(unitId, width, height, callback);
                break;
            case "custom_native":
                result = listener.loadSplash(unitId, callback);
                break;
            case "nativevertical_video":
                result = listener.loadInterstitial(unitId, callback);
                break;
            case "banner":
                result = listener.loadAdWithParams(unitId, slot.getSize(), slot.getRatio(), width, height, callback);
                break;
            case "splash":
                result = listener.preloadAdByKey(unitId, callback);
                break;
            case "custom_splash":
                result = listener.loadAd(unitId, callback);
                break;
            case "fox_wall":
                result = listener.loadRewardAd(unitId, callback);
                break;
            case "fox_wall2":
                result = listener.preloadAd(unitId, slot.getSize(), callback);
                break;
            case "native_banner":
                result = listener.loadFeed(unitId, slot.getSize(), false, callback);
                break;
            case "draw_ad":
                result = listener.loadAdWithSize(unitId, width, height, callback);
                break;
        }
        if (!result) {
            return tryLoad(config, key, width, height, extra);
        }
        // Only a request the platform accepted gets a request id and a "request" report.
        callback.onRequest();
        return true;
    }

    /**
     * The first cached item is removed before any further checks, so it is consumed even when the
     * platform is missing, the config's isLoaded check fails or the show fails. Returns the
     * platform's show result, which is false for types not in the switch.
     */
    public boolean showCached(String key, ViewGroup container, Bundle data) {
        if (TextUtils.isEmpty(key) || container == null) {
            ShowEventReporter.reportShow(key, false, "key or container is null");
            return false;
        }
        AdInfo config = findSlotConfig(key);
        if (config == null) {
            ShowEventReporter.reportShow(key, false, "key config is null");
            return false;
        }
        List<AdItem> items = this.cacheItems.get(config);
        if (items == null || items.isEmpty()) {
            ShowEventReporter.reportShow(key, false, "no cache");
            return false;
        }
        AdItem item = items.remove(0);
        if (item == null) {
            ShowEventReporter.reportShow(key, false, "ad item is null");
            return false;
        }

        AdSlot slot = item.adSlot;
        if (slot == null) {
            ShowEventReporter.reportShow(key, false, "ad item is null");
            return false;
        }
        String platform = slot.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            ShowEventReporter.reportShow(key, false, "platform is null");
            return false;
        }
        AdEventListener listener = this.platforms.get(platform);
        if (listener == null) {
            ShowEventReporter.reportShow(key, false, "dont support this platform :" + platform);
            return false;
        }
        if (!config.isLoaded()) {
            ShowEventReporter.reportShow(key, false, "impression limit");
            return false;
        }
        boolean result = false;
        String adType = item.adSlot.getAdType();
        String exception = "";
        try {
            // The ratio suffix is stripped so ratio variants reach the same show call as their
            // base type; an exception from the platform is kept as its message and the result
            // stays false.
            switch (trimVariant(adType)) {
                case "native":
                    result = listener.showAdInternal(item, container, data);
                    break;
                case "native2":
                    result = listener.showAdInternal(item, container, data);
                    break;
                case "native_banner":
                    result = listener.displayAd(item, container, data);
                    break;
                case "splash":
                    result = listener.refreshAdView(item, container);
                    break;
                case "interstitial":
                    result = listener.showFeed(item, container);
                    break;
                case "custom_native":
                    result = listener.showAd(item, container);
                    break;
                case "nativevertical_video":
                    result = listener.showBanner(item, container);
                    break;
                case "fox_wall":
                    result = listener.renderAd(item, container);
                    break;
                case "fox_wall2":
                    result = listener.bindAd(item, container);
                    break;
                case "custom_splash":
                    result = listener.canShowAd(item, container);
                    break;
                case "banner":
                    result = listener.showSplashAd(item, container);
                    break;
                case "draw_ad":
                    result = listener.isReady(item, container);
                    break;
            }
        } catch (Exception e) {
            exception = e.getMessage();
        }

        ShowEventReporter.reportShowDetailed(key, result, "detail result", platform, adType, exception);

        return result;
    }

    /**
     * Uses the full screen width in pixels and a height of 0.
     */
    @Override
    public boolean load(String key, String scene) {
        Context context = ServiceLocator.getAppContext();
        int dp = ScreenUtils2.getScreenWidthDp(context);
        int width = ScreenUtils2.dpToPx(context, dp);
        return load(key, scene, width, 0, null);
    }

    /**
     * Refuses while the config still has requests in flight, so repeated calls do not stack loads.
     * Otherwise it starts one waterfall per missing cache entry. For example, with getCount 3 and
     * 1 cached item, i runs over 1 and 2, creating keys key+(now+1) and key+(now+2), each starting
     * at slot 0. Returns true when at least one waterfall started.
     */
    @Override
    public boolean load(String key, String scene, int width, int height, Object data) {
        // 根据场景加载
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(scene) || !enabled) {
            return false;
        }
        AdInfo config = findSlotConfig(key);
        if (config == null) {
            return false;
        }
        if (!config.isAllowed(scene)) {
            return false;
        }
        if (this.shownCounts.containsKey(config)) {
            int val = this.shownCounts.get(config);
            if (val > 0) {
                return false;
            }
        }

        boolean result = false;
        config.destroy();
        // 计算缓存个数
        int cached = countCached(config);
        for (int i = cached; i < config.getCount(); i++) {
            String loadingKey = key + (System.currentTimeMillis() + i);
            this.pendingCounts.put(loadingKey, 0);
            boolean res = tryLoad(config, loadingKey, width, height, data);
            if (res) {
                if (this.shownCounts.containsKey(config)) {
                    this.shownCounts.put(config, this.shownCounts.get(config) + 1);
                } else {
                    this.shownCounts.put(config, 1);
                }
                result = true;
                // Safety decrement after 10 seconds, in case no callback arrives; the > 0 guard
                // keeps it from going negative when onLoaded or onFailed already decremented.
                mainHandler.postDelayed(() -> {
                    Integer val = this.shownCounts.get(config);
                    if (val != null && val > 0) {
                        this.shownCounts.put(config, val - 1);
                    }
                }, 10000);
            }
        }
        return result;
    }

    @Override
    public boolean load(String key, String scene, Object data) {
        Context context = ServiceLocator.getAppContext();
        int dp = ScreenUtils2.getScreenWidthDp(context);
        int width = ScreenUtils2.dpToPx(context, dp);
        return load(key, scene, width, 0, data);
    }

    /**
     * True while the key's config has at least one load request counted as in flight.
     */
    @Override
    public boolean isShowing(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdInfo config = findSlotConfig(key);
        if (config == null) {
            return false;
        }
        if (!this.shownCounts.containsKey(config)) {
            return false;
        }
        Integer count = this.shownCounts.get(config);
        return count > 0;
    }

    @Override
    public boolean hasCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdInfo config = findSlotConfig(key);
        if (config == null) {
            return false;
        }
        List<AdItem> items = this.cacheItems.get(config);
        return items != null && !items.isEmpty();
    }

    @Override
    public boolean load(String key, String position, int width, int height) {
        return load(key, position, width, height, null);
    }

    /**
     * Works like showCached but for activity-based types, and it first requires
     * config.isSupported(scene). Like showCached, it consumes the first cached item before
     * validating it.
     */
    @Override
    public boolean showAd(Activity activity, String key, String scene) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(scene)) {
            ShowEventReporter.reportShow(key, false, "key or container is null");
            return false;
        }
        AdInfo config = findSlotConfig(key);
        if (config == null) {
            ShowEventReporter.reportShow(key, false, "key config is null");
            return false;
        }

        if (!config.isSupported(scene)) {
            ShowEventReporter.reportShow(key, false, "dont support scene:" + scene);
            return false;
        }

        List<AdItem> items = this.cacheItems.get(config);
        if (items == null || items.isEmpty()) {
            ShowEventReporter.reportShow(key, false, "no cache");
            return false;
        }
        AdItem item = items.remove(0);
        if (item == null) {
            ShowEventReporter.reportShow(key, false, "ad item is null");
            return false;
        }

        AdSlot slot = item.adSlot;
        if (slot == null) {
            ShowEventReporter.reportShow(key, false, "ad item is null");
            return false;
        }
        String platform = slot.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            ShowEventReporter.reportShow(key, false, "platform is null");
            return false;
        }
        AdEventListener listener = this.platforms.get(platform);
        if (listener == null) {
            ShowEventReporter.reportShow(key, false, "dont support this platform :" + platform);
            return false;
        }
        if (!config.isLoaded()) {
            ShowEventReporter.reportShow(key, false, "impression limit");
            return false;
        }
        this.currentKey = key;
        boolean result = false;
        String fullAdType = item.adSlot.getAdType();
        String exception = "";
        String adType = trimVariant(fullAdType);
        try {
            // The native and custom_native types use the same interstitial activity path; types
            // not listed leave result false.
            switch (adType) {
                case "fullscreen_video":
                    result = listener.canShowInActivity(item, activity);
                    break;
                case "rewarded_video":
                    result = listener.showRewardInActivity(item, activity);
                    break;
                case "interstitial":
                    result = listener.showInterstitialInActivity(item, activity);
                    break;
                case "h_interstitial":
                    result = listener.displayInActivity(item, activity);
                    break;
                case "native":
                    result = listener.showInterstitialInActivity(item, activity);
                    break;
                case "custom_native":
                    result = listener.showInterstitialInActivity(item, activity);
                    break;
                case "nativevertical_video":
                    result = listener.showInActivity(item, activity);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            exception = e.getMessage();
        }

        ShowEventReporter.reportShowDetailed(key, result, "detail result", platform, fullAdType, exception);

        return result;
    }

    @Override
    public boolean release(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return feedCache(null);
    }

    /**
     * platforms must be created before loadPlatforms fills it; the other maps start empty.
     */
    public final void initFields() {
        this.platforms = new HashMap<>();
        loadPlatforms();
        this.slotConfigs = new HashMap<>();
        this.cacheItems = new HashMap<>();
        this.pendingCounts = new HashMap<>();
        this.shownCounts = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Per-request callback that carries the config, the slot being tried, its loading key and the
     * request size and data. It retries the waterfall on failure and fills the cache on success.
     */
    public class LoadCallback implements AdCallback {
        public String requestId;
        public AdInfo adInfo = null;
        public AdSlot adSlot = null;
        public String cacheKey = null;
        public Object data = null;
        public long maskTime;
        public boolean maskRate;
        public int width, height;

        public LoadCallback(AdInfo adInfo, AdSlot adSlot, String key, int width, int height, Object data) {
            this.adInfo = adInfo;
            this.adSlot = adSlot;
            this.cacheKey = key;
            this.width = width;
            this.height = height;
            this.data = data;
            // The mask flags are copied from the slot when the callback is created and are later
            // attached to the cached item and to impression reports.
            this.maskRate = adSlot.isMaskRate();
            this.maskTime = adSlot.getMaskTime();
        }

        @Override
        public void onFailed(int code, String message) {
            Bundle data = new Bundle();
            data.putInt("code", code);
            data.putString("msg", message);
            report("failed", data);
            // Tries the next slot under the same loading key first; the in-flight bookkeeping is
            // cleared and observers are told only when no slot is left.
            if (tryLoad(this.adInfo, this.cacheKey, this.width, this.height, this.data)) {
                return;
            }
            pendingCounts.remove(this.cacheKey);
            Integer val = shownCounts.get(this.adInfo);
            if (val != null && val > 0) {
                shownCounts.put(this.adInfo, val - 1);
            }
            AdManager2.this.v7(it -> it.onAdFailed(this.adInfo, code, this.data));
        }

        @Override
        public void onComplete() {
            report("complete", null);
            AdManager2.this.v7(it -> it.onAdComplete(this.adInfo, this.data));
        }

        @Override
        public void onRequest() {
            this.requestId = createRequestId();
            report("request", null);
        }

        @Override
        public void onEvent(Object obj) {
            AdEventHelper.dispatch(this, obj);
        }

        @Override
        public void onLoaded(Object obj, long timeout) {
            // With a null object nothing is cached and the pending and in-flight entries are left
            // as they are, but "loaded" is still reported and observers are still notified.
            if (obj != null) {
                List<AdItem> items = null;
                if (cacheItems.containsKey(this.adInfo)) {
                    items = cacheItems.get(this.adInfo);
                } else {
                    items = new ArrayList<>();
                    cacheItems.put(this.adInfo, items);
                }
                AdItem item = new AdItem(adSlot, obj, this.adInfo.getAdType(), requestId, maskRate);
                items.add(item);
                // The timeout comes from the platform; a value of 0 or less keeps the item cached
                // until a show removes it.
                removeLater(timeout, items, item);

                pendingCounts.remove(this.cacheKey);

                Integer val = shownCounts.get(this.adInfo);
                if (val != null && val > 0) {
                    shownCounts.put(this.adInfo, val - 1);
                }
            }
            report("loaded", null);
            AdManager2.this.v7(it -> it.onAdLoaded(this.adInfo, this.data));
        }

        @Override
        public void onImpression() {
            // Reports at most one mask event, and a mask rate takes precedence over a mask time.
            if (this.adInfo != null) {
                this.adInfo.release();
            }
            report("impression", null);
            if (maskRate) {
                report("mask_rate_impression", null);
            } else if (this.maskTime > 0) {
                report("mask_time_impression", null);
            }
            AdManager2.this.v7(it -> it.onAdImpression(this.adInfo, this.data));
        }

        @Override
        public void onAdClicked() {
            report("clicked", null);
            AdManager2.this.v7(it -> it.onAdClicked(this.adInfo, this.data));
        }

        @Override
        public void onAdClose() {
            report("close", null);
            AdManager2.this.v7(it -> it.onAdClosed(this.adInfo, this.data));
        }

        /**
         * Hash of the device id followed by the current millisecond time, so two requests in the
         * same millisecond get the same id.
         */
        public String createRequestId() {
            String key = DeviceUtils.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis();
            return StringHasher.hash(key);
        }

        /**
         * 事件上报
         */
        public void report(@NonNull String event, @Nullable Bundle data) {
            // The event always carries the config type, slot unit id, request id and slot type;
            // each Bundle value is stringified by concatenation, so a null value becomes "null".
            JSONObject json = AdHelper.buildEventObject(this.adInfo.getAdType(), this.adSlot.getUnitId(), this.requestId, this.adSlot.getAdType(), event);
            if (data != null) {
                for (String key : data.keySet()) {
                    JsonUtils2.put(json, key, data.get(key) + "");
                }
            }
            AdHelper.reportEvent(this.adSlot.getPlatform(), json);
        }

        public final void removeLater(long timeout, List<AdItem> items, AdItem item) {
            if (timeout <= 0) {
                return;
            }

            // Removes the item on the main thread after the timeout; if a show already took it,
            // the removal changes nothing.
            mainHandler.postDelayed(() -> {
                try {
                    items.remove(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, timeout);
        }
    }
}
