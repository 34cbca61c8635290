/*
 * Reports device activation data to backend endpoints in response to permission events. Each
 * permission callback builds a device-info JSON with buildDeviceInfo and posts it. postLoad sends
 * it to a delay, splash or refuse URL, and sendRetention sends it to the retention URL; both log
 * analytics for the request, the result and any failure. A retention flag in preferences, mirrored
 * in retentionReported, stops further retention requests once one of the listed result codes has
 * come back. A splash response with code 1 also starts a three-minute one-shot timer that marks
 * the app state active.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活信息获取回调器
 */
public class PostLoadReporter implements PermissionEvents {

    public final SharedPreferences preferences;

    public Context context;

    public boolean retentionReported;

    public CountdownTimer timer;

    /**
     * The preferences must be initialized under "head_line_active" before they are fetched. The
     * retention flag is loaded once here, then later updated in memory and on disk together.
     */
    public PostLoadReporter() {
        context = AppContextHolder.getContext();

        Prefs.init(context, "head_line_active");
        preferences = Prefs.get("head_line_active");
        retentionReported = preferences.getBoolean("retention", false);
    }

    /**
     * Sends the device info as the single "data" form field and logs a request event under
     * "postload_" plus the type, for example "postload_splash".
     */
    public final void postLoad(JSONObject deviceInfo, String url, final String type) {

        Map<String, String> params = new HashMap<>();
        params.put("data", deviceInfo.toString());
        HttpService httpService = ServiceLocator2.getInstance().getService(HttpService.class);

        JSONObject eventParam = new JSONObject();
        JsonUtils2.put(eventParam, "data", deviceInfo.toString());
        JsonUtils2.put(eventParam, "type", type);

        Analytics2.logEvent("postload_" + type, "request", eventParam);
        httpService.post(url, params, null, null, new ResponseCallback() {
            @Override
            public void onResponse(String url, Map<String, String> params, Object param2,
                          HttpResponse2 httpResponse) {

                // A null response returns silently, with neither a success nor a fail event.
                if (null == httpResponse) {
                    return;
                }

                if (null != httpResponse.getBuffer()) {
                    try {
                        String buffer = new String(httpResponse.getBuffer());
                        JSONObject response = new JSONObject(buffer);

                        JSONObject resultParam = new JSONObject();
                        JsonUtils2.put(resultParam, "result", response.toString());

                        Analytics2.logEvent("postload_" + type, "success", resultParam);

                        // Success is logged before the code is read. A body without a numeric
                        // "code" therefore still counts as success but starts no timer, while an
                        // unparsable body throws earlier and logs nothing.
                        if (response.getInt("code") == 1 && TextUtils.equals(type, "splash")) {
                            // Any timer from an earlier splash response is stopped before the
                            // field is replaced.
                            if (null != timer) {
                                timer.stop();
                            }

                            timer = ServiceLocator2.getInstance().getService(CountdownTimer.class);
                            // 1000 * 60 * 3 is 180000 ms, three minutes, and a repeat interval of
                            // 0 asks for a single tick.
                            timer.start(1000 * 60 * 3, 0, new PollCallback() {
                                @Override
                                public void onTick(long tickMillis) {
                                    AppStateManager stateManager = AppContextHolder.getInstance()
                                            .getService(AppStateManager.class);

                                    stateManager.setActive(true);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    JSONObject resultParam = new JSONObject();

                    JsonUtils2.put(resultParam, "result", httpResponse.getErrorMessage());

                    Analytics2.logEvent("postload_" + type, "fail", resultParam);
                }
            }
        });
    }

    public final void reportRetentionFailure(String reason) {
        JSONObject resultParam = new JSONObject();
        JsonUtils2.put(resultParam, "reason", reason);

        Analytics2.logEvent("retention", "fail", resultParam);
    }

    /**
     * Builds the payload sent by both request paths. IMEI and the Wi-Fi MAC are sent as MD5
     * hashes, and OAID is sent only when present. A missing Android ID, MAC or device ID is sent
     * as the literal text "null". status becomes event_type: 0 for the post-load calls and 6 for
     * retention.
     */
    public final JSONObject buildDeviceInfo(int status) {
        JSONObject deviceInfo = new JSONObject();
        String imeiStr = DeviceInfo.getImei(context);
        if (!TextUtils.isEmpty(imeiStr)) {
            JsonUtils2.put(deviceInfo, "imei", HashUtil.md5(imeiStr.toString()));
        }

        String oaidStr = OaidProvider.getOaid();
        if (!TextUtils.isEmpty(oaidStr)) {
            JsonUtils2.put(deviceInfo, "oaid", (oaidStr));
        }

        String androiidID = Settings.System.getString(context.getContentResolver(), Settings
                .Secure.ANDROID_ID);
        androiidID = TextUtils.isEmpty(androiidID) ? "null" : androiidID;
        JsonUtils2.put(deviceInfo, "androidid", (androiidID));

        String mac = DeviceInfo.getWifiMac(context);
        mac = TextUtils.isEmpty(mac) ? "null" : mac;
        // Colons are stripped before hashing, so "AA:BB:CC" is hashed as "AABBCC"; a missing MAC
        // hashes the word "null".
        JsonUtils2.put(deviceInfo, "mac", HashUtil.md5(mac.replace(":", "").trim()));

        JsonUtils2.put(deviceInfo, "event_type", status);

        long time = System.currentTimeMillis();
        JsonUtils2.put(deviceInfo, "time", time);
        String mid = DeviceInfo.getDeviceIdOrUnknown(context);
        mid = TextUtils.isEmpty(mid) ? "null" : mid;
        JsonUtils2.put(deviceInfo, "mid", (mid));

        JsonUtils2.put(deviceInfo, "channel", (ApiConfig.config.getChannel()));

        JsonUtils2.put(deviceInfo, "campaign", (ApiConfig.config.getCampaign()));

        return deviceInfo;
    }

    public final void sendRetention(JSONObject deviceInfo) {

        Map<String, String> params = new HashMap<>();
        params.put("data", deviceInfo.toString());
        HttpService httpService = ServiceLocator2.getInstance().getService(HttpService.class);
        String retentionUrl = ApiConfig.getPostloadRetentionUrl();

        JSONObject eventParam = new JSONObject();
        JsonUtils2.put(eventParam, "data", deviceInfo.toString());
        JsonUtils2.put(eventParam, "url", retentionUrl);
        Analytics2.logEvent("retention", "request", eventParam);

        httpService.post(retentionUrl, params, null, null,
                new ResponseCallback() {
                    @Override
                    public void onResponse(String url, Map<String, String> params,
                                  Object param2, HttpResponse2 httpResponse) {
                        // Every failure path reports a reason: "result is null", the response's
                        // error message, or "buffer is null" when that message is empty.
                        if (null == httpResponse) {
                            reportRetentionFailure("result is null");
                            return;
                        }
                        if (null == httpResponse.getBuffer()) {
                            String reason = httpResponse.getErrorMessage();
                            if (!TextUtils.isEmpty(reason)) {
                                reportRetentionFailure(reason);
                            } else {
                                reportRetentionFailure("buffer is null");
                            }
                            return;
                        }
                        try {
                            String buffer = new String(httpResponse.getBuffer());
                            JSONObject response = new JSONObject(buffer);
                            int code = response.getInt("code");
                            JSONObject resultParam = new JSONObject();
                            JsonUtils2.put(resultParam, "result", response.toString());
                            Analytics2.logEvent("retention", "result", resultParam);
                            // Only these result codes set the flag, both in memory and in
                            // preferences, so later rationale callbacks skip the request. Any
                            // other code leaves it to be sent again.
                            if ((code == -1) || (code == 1017) || (code == 1012)
                                    || (code == 1014) || (code == 1015)) {
                                retentionReported = true;
                                preferences.edit()
                                        .putBoolean("retention", true)
                                        .apply();
                                Analytics2.logEvent("retention",
                                        "tt", null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each outcome posts to its own URL with its own type: granted goes to the delay URL as
     * "delay", not granted to the post-load URL as "splash", and denied to the refused URL as
     * "refuse". Only "splash" can start the activation timer.
     */
    @Override
    public void onPermissionGranted() {
        JSONObject deviceInfo = buildDeviceInfo(0);
        postLoad(deviceInfo, ApiConfig.getPostloadDelayUrl(), "delay");
    }

    @Override
    public void onPermissionNotGranted() {
        JSONObject deviceInfo = buildDeviceInfo(0);
        postLoad(deviceInfo, ApiConfig.getPostloadUrl(), "splash");
    }

    @Override
    public void onPermissionRationale() {
        // Once the flag is set, only a has_retention event is logged. Until then each call sends a
        // retention request with event_type 6.
        if (retentionReported) {
            Analytics2.logEvent("retention", "has_retention", null);
            return;
        }
        JSONObject deviceInfo = buildDeviceInfo(6);
        sendRetention(deviceInfo);
    }

    @Override
    public void onPermissionDenied() {
        JSONObject deviceInfo = buildDeviceInfo(0);
        postLoad(deviceInfo, ApiConfig.getPostloadRefusedUrl(), "refuse");
    }
}
