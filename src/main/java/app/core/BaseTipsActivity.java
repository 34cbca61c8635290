package app.core;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Base of the tips pages: the page says which bean, scene and ad key it shows.
 */
public abstract class BaseTipsActivity extends AppCompatActivity {
    /** Set when a tips page was started. */
    public static boolean launched;

    public abstract String getPageKey();

    public abstract int getIndex();

    public abstract String getBeanKey();

    public abstract SceneItem getSceneItem();

    public abstract String getScene();

    public abstract String getPageTag();

    public void reportAction(String action) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "scene", getScene());
        JsonUtils2.put(params, "page", getPageTag());
        Analytics2.logEvent("scene", action, params);
    }
}
