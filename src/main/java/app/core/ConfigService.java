package app.core;

import org.json.JSONObject;

/**
 * The ad library's cached cloud config and the user's agreement; no config is cached here.
 */
public class ConfigService {
    public boolean agreed;

    public JSONObject loadConfig() {
        return null;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }
}
