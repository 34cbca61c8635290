package app.core;

import java.io.Serializable;
import java.util.Map;

/**
 * One scene request with the look of its tips page.
 */
public class TipsBean implements Serializable {
    public SceneItem sceneItem;
    public String sceneName;
    public String triggerSource;
    public int displayMode;
    public int layoutType;
    public String buttonLabel;
    public int animationType;
    public int delay;
    public Map<String, String> extras;
    public String key;
    public String name;
    public String scene;
    public String title;
    public String content;
    public int background;
    public int titleColor;
    public int contentColor;
    public boolean useAnimation;
    public Integer index;
    public String animFile;
    public String imageFolder;
    public int repeatCount;
    public int closeIcon;
    public Integer imageRes;
}
