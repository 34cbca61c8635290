/*
 * Builds a JSON payload holding a single type field and logs it under the changepage category
 * through Analytics2, as a click event or a show event. logEvent and logPage are aliases for
 * reportClick and reportShow.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * changepage 点击、显示埋点
 */
public class Analytics3 {
    public static void reportClick(String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics2.log("changepage", "click", params);
    }

    public static void reportShow(String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics2.log("changepage", "show", params);
    }

    public static void logEvent(String type) { reportClick(type); }

    public static void logPage(String type) { reportShow(type); }
}
