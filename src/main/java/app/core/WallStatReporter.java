package app.core;

import org.json.JSONObject;

public class WallStatReporter {

    public static void reportWallOpen(String action) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject, "action", action);
        Analytics2.track("set_wall", "wall", jsonObject);
    }

    public static void reportSetAction(String action) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject, "action", action);
        Analytics2.track("set_wall", "set", jsonObject);
    }

    public static void reportSetSuccess() {
        // The success event has no properties, so null is passed in place of a JSON object.
        Analytics2.track("set_wall", "success", null);
    }
}
