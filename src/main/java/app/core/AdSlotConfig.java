/*
 * Holds one ad placement's settings parsed from JSON: the scenes where loading and showing are
 * allowed, the cache count, weighted ad plans and optional impression caps. The caps keep a list
 * of show timestamps, newest first, in SharedPreferences under "key_ad_impression_" plus
 * placementId. release() adds a timestamp, and isLoaded() counts timestamps per time window and
 * returns false once any count reaches its limit. destroy() draws one plan at random by weight,
 * and getAdAt() reads ads from that plan, so the draw must happen before plan-specific lookups.
 * placementId should be set first, since the storage key, equals and hashCode all depend on it.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 广告位配置数据 */
public class AdSlotConfig implements AdInfo {
  // 用于分类的广告位 KEY
  public String placementId = null;
  // 需要缓存的广告数量
  public int cacheCount = 1;
  // 广告应用 ID
  public String appId = null;
  // 在配置的广告位离允许发起广告请求（也就是加载广告）的场景
  public List<String> requestScenes = null;
  // 在配置的广告位允许展示广告的场景
  public List<String> showScenes = null;
  // 指定使用的广告计划索引
  public int selectedPlanIndex = 0;
  // 广告计划
  public List<PricedAdList> plans;
  // 各时间窗口内允许的最大展示次数，与 impressionLimitTimes 按下标对应
  public List<Integer> impressionLimitCounts;
  // 展示次数限制的时间窗口（毫秒）
  public List<Integer> impressionLimitTimes;

  /**
   * Every instance opens the "cm_mediation" store at construction; instances are kept apart only
   * by the placementId suffix in their key.
   */
  public SharedPreferences prefs = Prefs.getPreferences("cm_mediation");

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public AdSlotConfig() {
    initLists();
  }

  /**
   * Scene and plan lists start empty, so the scene checks and the plan draw work before fromJson
   * runs; the impression lists stay null, which the cap methods treat as "no cap".
   */
  public final void initLists() {
    requestScenes = new ArrayList<String>();
    showScenes = new ArrayList<String>();
    plans = new ArrayList<PricedAdList>();
  }

  /**
   * A null object changes nothing; a missing app_id or cache_count keeps the current value because
   * that value is passed as the default. Each list is rebuilt on every call, so parsing twice
   * replaces entries rather than appending to them.
   */
  @Override
  public void fromJson(JSONObject obj) {
    if (obj == null) return;
    appId = JsonUtils2.getValue(obj, "app_id", appId);
    cacheCount = JsonUtils2.getValue(obj, "cache_count", cacheCount);
    requestScenes = new ArrayList<>();
    JsonUtils2.parseList(obj, "request_scene", requestScenes, String.class, null, null);
    showScenes = new ArrayList<>();
    JsonUtils2.parseList(obj, "show_scene", showScenes, String.class, null, null);
    plans = new ArrayList<>();
    JsonUtils2.parseList(
        obj, "plan_list", plans, PricedAdList.class, PricedAdList.class, AdConfigData.class);
    impressionLimitCounts = new ArrayList<>();
    JsonUtils2.parseList(
        obj,
        "impression_limit_count",
        impressionLimitCounts,
        Integer.class,
        Integer.class,
        Integer.class);
    impressionLimitTimes = new ArrayList<>();
    JsonUtils2.parseList(
        obj,
        "impression_limit_time",
        impressionLimitTimes,
        Integer.class,
        Integer.class,
        Integer.class);
  }

  /**
   * Acts as the impression-cap check. It returns true when either cap list is null or empty.
   * Example: windows [60000, 3600000] with limits [1, 5], and one show 30 s ago, gives counts [1,
   * 1]; 1 >= 1 fails the first window and returns false. If a window has no matching limit entry,
   * the index error is caught and that window is skipped. The log call also runs countImpressions,
   * so the stored list is pruned twice.
   */
  @Override
  public boolean isLoaded() {
    if (null == impressionLimitCounts || impressionLimitCounts.isEmpty()) {
      return true;
    }
    if (null == impressionLimitTimes || impressionLimitTimes.isEmpty()) {
      return true;
    }
    logLimitEvent("judge");
    int[] adCountList = countImpressions();
    for (int i = 0; i < adCountList.length; i++) {
      try {
        if (adCountList[i] >= impressionLimitCounts.get(i)) {
          return false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  /**
   * Records a show by putting the current time at the head of the stored list. This happens only
   * when both cap lists are non-empty, so uncapped placements never store timestamps.
   */
  @Override
  public void release() {
    if (null == impressionLimitCounts || impressionLimitCounts.isEmpty()) {
      return;
    }
    if (null == impressionLimitTimes || impressionLimitTimes.isEmpty()) {
      return;
    }
    List<Long> impressionTimes = loadImpressionTimes();
    impressionTimes.add(0, System.currentTimeMillis());
    saveImpressionTimes(impressionTimes);
    logLimitEvent("save");
  }

  /**
   * True only for a non-empty scene listed in showScenes; an empty list rejects every scene.
   */
  @Override
  public boolean isSupported(String scene) {
    return !showScenes.isEmpty() && !TextUtils.isEmpty(scene) && showScenes.contains(scene);
  }

  /**
   * Same rule as isSupported, applied to the request (load) scenes.
   */
  @Override
  public boolean isAllowed(String scene) {
    return !requestScenes.isEmpty() && !TextUtils.isEmpty(scene) && requestScenes.contains(scene);
  }

  /**
   * Any failure, such as an empty plan list or an out-of-range index, yields null instead of an
   * exception.
   */
  @Override
  public AdSlot getAdAt(int idx) {
    try {
      PricedAdList slots = plans.get(selectedPlanIndex);
      return slots.getAdAt(idx);
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public int getCount() {
    return cacheCount;
  }

  @Override
  public JSONObject toJson() {
    return null;
  }

  @Override
  public String getAdType() {
    return placementId;
  }

  /**
   * Equality needs the same concrete class and an equal non-empty placementId; with an empty
   * placementId the object is not even equal to itself, matching the hashCode of 0.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj != null && AdSlotConfig.class == obj.getClass()) {
      if (TextUtils.isEmpty(placementId)) return false;
      if (this == obj) return true;
      AdInfo newObj = (AdInfo) obj;
      return placementId.equals(newObj.getAdType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (TextUtils.isEmpty(placementId)) {
      return 0;
    } else {
      return placementId.hashCode();
    }
  }

  /**
   * Plan prices act as probabilities summed against r in [0, 1). Example: prices 0.3 and 0.7 with
   * r = 0.5 give v = 0.3 (too low) and then v = 1.0, which selects index 1. If the prices sum to
   * less than r, no plan matches and the earlier selectedPlanIndex stays.
   */
  @Override
  public void destroy() {
    if (plans == null) return;
    // 按各计划的概率累加，随机选出本次使用的广告计划
    double r = Math.random(), v = 0;
    for (int i = 0; i < plans.size(); i++) {
      v += plans.get(i).getPrice();
      if (r <= v) {
        selectedPlanIndex = i;
        break;
      }
    }
  }

  /**
   * Counts a timestamp in window i when its age in ms is below window i. A timestamp is deleted
   * only when it lies outside the last window, so the last window should be the longest; otherwise
   * entries still needed by a longer window are dropped. The pruned list is written back on every
   * call.
   */
  public final int[] countImpressions() {
    int[] adCountList = new int[impressionLimitTimes.size()];
    long curTime = System.currentTimeMillis();
    List<Long> impressionTimes = loadImpressionTimes();
    Iterator<Long> iterator = impressionTimes.iterator();
    while (iterator.hasNext()) {
      Long impressionTime = iterator.next();
      for (int i = 0; i < impressionLimitTimes.size(); i++) {
        if (curTime - impressionTime < impressionLimitTimes.get(i)) {
          adCountList[i] += 1;
        } else if (i == impressionLimitTimes.size() - 1) {
          iterator.remove();
        }
      }
    }
    saveImpressionTimes(impressionTimes);
    return adCountList;
  }

  /**
   * An empty or unparsable stored string gives a fresh empty list, so callers always get a list
   * they can add to.
   */
  public final List<Long> loadImpressionTimes() {
    String impressionTimes = prefs.getString("key_ad_impression_" + placementId, "");
    List<Long> times;
    if (TextUtils.isEmpty(impressionTimes)) {
      times = new ArrayList<>();
    } else {
      try {
        JSONArray jsonArray = new JSONArray(impressionTimes);
        times = new ArrayList<>();
        JsonUtils2.parseArray(jsonArray, times, Long.class, Long.class, Long.class);
      } catch (Exception e) {
        times = new ArrayList<>();
      }
    }

    return times;
  }

  /**
   * Stores the list as a JSON array string; apply() writes it asynchronously.
   */
  public final void saveImpressionTimes(List<Long> times) {
    JSONArray jsonArray = new JSONArray();
    JsonUtils2.putAll(jsonArray, times);
    prefs.edit().putString("key_ad_impression_" + placementId, jsonArray.toString()).apply();
  }

  /**
   * The message carries the windows, limits and current counts; computing the counts also prunes
   * and saves the stored timestamps.
   */
  public final void logLimitEvent(String key) {
    if (null == impressionLimitCounts || impressionLimitCounts.isEmpty()) return;
    if (null == impressionLimitTimes || impressionLimitTimes.isEmpty()) return;
    String msg =
        "limitTimeList:"
            + Arrays.toString(impressionLimitTimes.toArray())
            + " limitCountList:"
            + Arrays.toString(impressionLimitCounts.toArray())
            + " adCountList:"
            + Arrays.toString(countImpressions());
    JSONObject location = new JSONObject();
    JsonUtils2.put(location, "key", getAdType());
    JsonUtils2.put(location, "msg", msg);
    JsonUtils2.put(location, "action", key);
    Analytics2.logEvent("ad", "limit", location);
  }
}
