package app.core;

import org.json.JSONObject;

/**
 * One task's rule from the cloud config's "config" object, kept as given.
 */
public class AdRule implements Named {
    public JSONObject json;

    public void parse(JSONObject json) {
        this.json = json;
    }
}
