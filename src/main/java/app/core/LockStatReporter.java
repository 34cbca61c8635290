package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class LockStatReporter {

    public static void reportButtonAction(String pageName, String buttonName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // put only throws for a null name or a non-finite number, so the event is still sent
            // with an empty object if it fails.
            jsonObject.put("action", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every button event goes under event "bd" with the page name as category.
        Analytics2.track(pageName, "bd", jsonObject);
    }

    public static void reportLockShow(String position) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject, "position", position);
        Analytics2.track("lock", "show", jsonObject);
    }

    public static void reportLockClose(String closeType) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject, "type", closeType);
        Analytics2.track("lock", "close", jsonObject);
    }
}
