/*
 * Reports show decisions as should2/show analytics events, either basic or with platform, type and
 * error details.
 */
package app.core;

import org.json.JSONObject;

public class ShowEventReporter {
    public static void reportShow(String itemKey, boolean result, String stage) {
        JSONObject data = new JSONObject();
        JsonUtils2.put(data, "key", itemKey);
        JsonUtils2.put(data, "result", result);
        JsonUtils2.put(data, "reason", stage);
        // qid joins the device id and the current millis, so device id abc at 1000 ms gives
        // abc-1000, which tags each report.
        JsonUtils2.put(data, "qid", DeviceUtils.getDeviceId(ServiceLocator.getAppContext()) + "-" + System.currentTimeMillis());
        Analytics2.logEvent("should2", "show", data);
    }

    /**
     * Same event name as reportShow, with platform, type and error fields added.
     */
    public static void reportShowDetailed(String itemKey, boolean success, String reason, String platform, String adType, String errorStage) {
        JSONObject payload = new JSONObject();
        JsonUtils2.put(payload, "key", itemKey);
        JsonUtils2.put(payload, "result", success);
        JsonUtils2.put(payload, "reason", reason);
        JsonUtils2.put(payload, "platform", platform);
        JsonUtils2.put(payload, "type", adType);
        JsonUtils2.put(payload, "error", errorStage);
        JsonUtils2.put(payload, "qid", DeviceUtils.getDeviceId(ServiceLocator.getAppContext()) + "-" + System.currentTimeMillis());
        Analytics2.logEvent("should2", "show", payload);
    }
}
