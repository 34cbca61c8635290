package app.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The cloud configuration: popup, result-page and ad rates, news switches and per-task rules. The
 * default methods are the names the screens use.
 */
public interface ICloudConfig extends Named {
    void initTaskList();

    void applyConfig(JSONObject json);

    boolean isAppTaskEnabled();

    Map<String, Float> getPopupEnterRates();

    Map<String, Float> getTypeEnterRates();

    Map<String, Float> getResultBackType1Rates();

    Map<String, Float> getResultBackType2Rates();

    boolean isBaiduEnabled();

    String getBaiduNewsType();

    boolean isShowIconAd();

    int getPopupProtectTime();

    String getAdUrl();

    float getMainAdRate();

    AdRule getRule(String placement);

    int getStayTime();

    List<String> getTaskNames();

    default void init() { initTaskList(); }
    default boolean isHotEnabled() { return isBaiduEnabled(); }
    default boolean isNewsEnabled() { return isBaiduEnabled(); }
    default String getNewsCategory() { return getBaiduNewsType(); }
    default String getNewsChannel() { return getBaiduNewsType(); }
    default float getInterstitialRate() { return getMainAdRate(); }
    default boolean isAnimAdEnabled() { return isShowIconAd(); }
    default List<String> getPendingItems() { return getTaskNames(); }
}
