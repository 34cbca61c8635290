package app.core;

import org.json.JSONObject;

/**
 * An object read from and written to JSON; JsonUtils2 fills the ones it creates through fromJson.
 */
public interface Scored {
    JSONObject toJson();

    void fromJson(JSONObject json);
}
