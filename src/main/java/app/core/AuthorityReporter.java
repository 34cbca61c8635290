/*
 * Sends permission-flow analytics events through Analytics2.logEvent, each made of a category, an
 * action and an optional JSONObject of parameters filled with JsonUtils2.put. The main-screen
 * event goes under category "main", and every other event goes under "authority" with the actions
 * click, show, success, all_success and all. The methods keep no state and can be called in any
 * order.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 权限信息上报
 */
public class AuthorityReporter {

    public static void reportAuthorityMain() {
        Analytics2.logEvent("main", "authority", null);
    }

    public static void reportClick(String type) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "type", type);
        Analytics2.logEvent("authority", "click", params);
    }

    /**
     * An empty or null source drops the event entirely. Otherwise the brand system name and its
     * version are attached.
     */
    public static void reportShow(String from) {
        if (TextUtils.isEmpty(from)) {
            return;
        }
        JSONObject params = new JSONObject();

        JsonUtils2.put(params, "from", from);
        JsonUtils2.put(params, "brandsys", DeviceUtils2.getBrandSystem());
        JsonUtils2.put(params, "brandsysversion", DeviceUtils2.getBrandSystemVersion());

        Analytics2.logEvent("authority", "show", params);
    }

    public static void reportSuccess(String type) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "type", type);
        Analytics2.logEvent("authority", "success", params);
    }

    /**
     * Records how many targets were aimed for against how many were reached, for example 3 and 2,
     * together with the failing type.
     */
    public static void reportAllSuccess(int aimsNum, int actualNum, String failType) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "aims_num", aimsNum);
        JsonUtils2.put(params, "actual_num", actualNum);
        JsonUtils2.put(params, "fail_type", failType);
        Analytics2.logEvent("authority", "all_success", params);
    }

    public static void reportAllAims(int aimsNum, String type) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "aims_num", aimsNum);
        JsonUtils2.put(params, "type", type);
        Analytics2.logEvent("authority", "all", params);
    }
}
