/*
 * Turns an HTTP response body into a JSONObject and checks it for a success code; getBody feeds
 * parseJson, whose result goes to isSuccess.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从 HttpResponse 中解析 json
 */
public class JsonResponseUtil {

    public static String getBody(HttpResponse2 response) {
        String body = "";
        if (response != null && response.hasBody()) {
            byte[] data = response.getRawBody();
            // A missing response, body or byte array all give the empty string, which parseJson
            // turns into null.
            body = data == null ? body : new String(data);
        }
        return body;
    }

    public static JSONObject parseJson(HttpResponse2 response) {
        String body = getBody(response);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isSuccess(JSONObject json) {
        if (json == null) {
            return false;
        }
        try {
            int code = -1;
            if (json.has("code")) {
                code = json.getInt("code");
            }
            // Only a code of exactly 1 counts as success. A missing code stays -1, and a code that
            // is not an integer throws; both give false.
            return code == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
