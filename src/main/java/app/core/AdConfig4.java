/*
 * Holds ad and popup settings with built-in defaults and updates them from a cloud JSON object in
 * applyConfig. Each entry of the nested "config" object becomes an AdRule in ruleMap under the
 * same key, and scalar flags are read from that nested object. The popup, type, stay-time,
 * main-rate and result-back settings are read from the top-level object instead. The rate-map
 * getters return a new empty map until their key has appeared. After each apply that finds
 * "config", the Baidu native-ad flag is copied into AdSettings.
 */
package app.core;

import android.util.ArrayMap;

import cm.lib.core.im.CMObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * initTaskList, which the constructor runs, creates ruleMap and the task list that applyConfig, getRule and
 * the home page's back press read.
 */
public class AdConfig4 extends CMObserver implements ICloudConfig {
    public String adUrl;
    public long taobaoIntervalTime;
    /**
     * Default used until a top-level "stay_time" arrives.
     */
    public int stayTime = 3;
    public Map<String, AdRule> ruleMap;
    public float mainAdRate;
    public List<String> taskNames;
    public List<String> baiduChannels;
    public boolean baiduNativeAdEnabled = false;
    public boolean showIconAd = false;
    public boolean baiduEnabled = false;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public long pushIntervalTime = 30 * 60 * 1000L;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    public long sleepTime = 60 * 60 * 1000L;
    /**
     * Stays -1 until a top-level "popup_protect_time" is applied.
     */
    public int popupProtectTime = -1;
    /**
     * The four rate maps stay null until their top-level key appears, and their getters replace
     * null with an empty map.
     */
    public Map<String, Float> popupEnterRates;
    public Map<String, Float> typeEnterRates;
    public Map<String, Float> resultBackType1Rates;
    public Map<String, Float> resultBackType2Rates;
    public boolean appTaskEnabled = true;
    public String baiduNewsType = "baidu";

    /** The task list and rule map exist from the start, with or without a cached cloud config. */
    public AdConfig4() {
        initTaskList();
    }

    @Override
    public boolean isAppTaskEnabled() {
        return appTaskEnabled;
    }

    @Override
    public void applyConfig(JSONObject json) {
        // Without a "config" key nothing is applied, including the top-level keys and the
        // AdSettings copy at the end.
        if (!json.has("config")) return;
        try {
            JSONObject obj = json.getJSONObject("config");
            try {
                // Every key of "config" is read as a rule object. The first value that is not a
                // JSON object makes getJSONObject throw and ends this loop, and the inner catch
                // keeps that from skipping the scalar settings read below.
                for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                    String key = it.next();
                    JSONObject taskJson = obj.getJSONObject(key);
                    // The AdRule comes from ServiceLocator4 and is filled from this key's object;
                    // a later apply that has the same key replaces the map entry.
                    AdRule taskConfig = ServiceLocator4.getInstance().get(AdRule.class);
                    taskConfig.parse(taskJson);
                    ruleMap.put(key, taskConfig);
                }
            } catch (Exception ignored) {
            }
            if (obj.has("show_icon_ad")) {
                showIconAd = obj.getBoolean("show_icon_ad");
            }
            if (obj.has("ad_url")) {
                adUrl = obj.getString("ad_url");
            }
            if (obj.has("disable_icon")) {
                obj.getBoolean("disable_icon");
            }
            if (obj.has("disable_icon_delay")) {
                obj.getLong("disable_icon_delay");
            }
            if (obj.has("baidu_enable")) {
                baiduEnabled = obj.getBoolean("baidu_enable");
            }
            if (obj.has("taobao_enable")) {
                obj.getBoolean("taobao_enable");
            }
            // Each time the key is present, the list is replaced by a fresh one filled by
            // JsonUtils2.getList.
            if (obj.has("baidu_channel_list")) {
                baiduChannels = new ArrayList<>();
                JsonUtils2.getList(obj, "baidu_channel_list", baiduChannels, String.class, null, null);
            }
            if (obj.has("push_interval_time")) {
                // The current value is passed as the fallback, so the default carries over when
                // the stored value cannot be used.
                pushIntervalTime = JsonUtils2.optValue(obj, "push_interval_time", pushIntervalTime);
            }
            if (obj.has("sleep_time")) {
                sleepTime = JsonUtils2.optValue(obj, "sleep_time", sleepTime);
            }
            if (obj.has("taobao_interval_time")) {
                taobaoIntervalTime = JsonUtils2.optValue(obj, "taobao_interval_time", taobaoIntervalTime);
            }
            if (obj.has("baidu_native_ad_enable")) {
                baiduNativeAdEnabled = obj.getBoolean("baidu_native_ad_enable");
            }
            if (obj.has("show_old_complete_page")) {
                obj.getBoolean("show_old_complete_page");
            }
            // Unlike the keys above, this one and the rate and stay keys that follow are looked up
            // on the top-level json, not on "config".
            if (json.has("popup_protect_time")) {
                popupProtectTime = JsonUtils2.optValue(json, "popup_protect_time", popupProtectTime);
            }
            if (json.has("popup_enter_rate")) {
                // The map is created on first use only, and later applies fill that same instance.
                if (popupEnterRates == null) popupEnterRates = new ArrayMap<>();
                MapUtils.fillMap(json, "popup_enter_rate", popupEnterRates, String.class, Float.class, Float.class, Float.class);
            }
            if (json.has("type_enter_rate")) {
                if (typeEnterRates == null) typeEnterRates = new ArrayMap<>();
                MapUtils.fillMap(json, "type_enter_rate", typeEnterRates, String.class, Float.class, Float.class, Float.class);
            }
            if (json.has("stay_time")) {
                stayTime = JsonUtils2.optValue(json, "stay_time", stayTime);
            }
            if (json.has("main_ad_rate")) {
                mainAdRate = JsonUtils2.optValue(json, "main_ad_rate", mainAdRate);
            }
            if (json.has("result_back_type1")) {
                if (resultBackType1Rates == null) resultBackType1Rates = new ArrayMap<>();
                MapUtils.fillMap(json, "result_back_type1", resultBackType1Rates, String.class, Float.class, Float.class, Float.class);
            }
            if (json.has("result_back_type2")) {
                if (resultBackType2Rates == null) resultBackType2Rates = new ArrayMap<>();
                MapUtils.fillMap(json, "result_back_type2", resultBackType2Rates, String.class, Float.class, Float.class, Float.class);
            }
            if (obj.has("app_task_enable")) {
                appTaskEnabled = JsonUtils2.optValue(obj, "app_task_enable", appTaskEnabled);
            }
            if (obj.has("baidu_news_type")) {
                baiduNewsType = JsonUtils2.optValue(obj, "baidu_news_type", baiduNewsType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try even when parsing failed, so AdSettings always gets the current flag
        // once "config" exists.
        AdSettings.baiduNativeAdEnabled = baiduNativeAdEnabled;
    }

    @Override
    public Map<String, Float> getPopupEnterRates() {
        // The substitute map is not stored, so entries put into it are lost; callers never receive
        // null.
        if (popupEnterRates == null) {
            return new ArrayMap<>();
        }
        return popupEnterRates;
    }

    @Override
    public boolean isBaiduEnabled() {
        return baiduEnabled;
    }

    @Override
    public Map<String, Float> getResultBackType1Rates() {
        if (resultBackType1Rates == null) {
            return new ArrayMap<>();
        }
        return resultBackType1Rates;
    }

    @Override
    public String getBaiduNewsType() {
        return baiduNewsType;
    }

    /**
     * Resets ruleMap to an empty map and rebuilds the nine task names in a fixed order; calling it
     * again discards any rules that applyConfig has loaded.
     */
    @Override
    public void initTaskList() {
        ruleMap = new HashMap<>();

        taskNames = new ArrayList<>();
        taskNames.add("boost");
        taskNames.add("clean");
        taskNames.add("cool");
        taskNames.add("battery");
        taskNames.add("deep_clean");
        taskNames.add("optimize");
        taskNames.add("wechat_clean");
        taskNames.add("video_clean");
        taskNames.add("security");
    }

    @Override
    public boolean isShowIconAd() {
        return showIconAd;
    }

    @Override
    public int getPopupProtectTime() {
        return popupProtectTime;
    }

    @Override
    public String getAdUrl() {
        return adUrl;
    }

    @Override
    public float getMainAdRate() {
        return mainAdRate;
    }

    @Override
    public Map<String, Float> getTypeEnterRates() {
        if (typeEnterRates == null) {
            return new ArrayMap<>();
        }
        return typeEnterRates;
    }

    @Override
    public AdRule getRule(String placement) {
        // Null for any placement that no entry in "config" has supplied.
        return ruleMap.get(placement);
    }

    @Override
    public Map<String, Float> getResultBackType2Rates() {
        if (resultBackType2Rates == null) {
            return new ArrayMap<>();
        }
        return resultBackType2Rates;
    }

    @Override
    public int getStayTime() {
        return stayTime;
    }

    @Override
    public List<String> getTaskNames() {
        return taskNames;
    }
}
