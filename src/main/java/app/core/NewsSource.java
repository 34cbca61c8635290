package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Settings of the scene module: news channels, page styles and the app's callback.
 */
public class NewsSource {
    public int[] sources;
    public NewsSourceCallback callback;
    public String pageStyle = "baidu";
    public String chargeStyle = "native";
    public boolean fastChargeEnabled = true;
    public ScheduleConfig config = new ScheduleConfig();
    public final Listener listener = new Listener();

    public void setSources(int[] sources) {
        this.sources = sources;
    }

    public int[] getChannelIds() {
        return sources;
    }

    public int[] getSourceChannels() {
        return sources;
    }

    public int[] getSourceId() {
        return sources;
    }

    public void setCallback(NewsSourceCallback callback) {
        this.callback = callback;
    }

    public NewsSourceCallback getCallback() {
        return callback;
    }

    public Listener getListener() {
        return listener;
    }

    public String resolvePageKey(String key) {
        return key == null ? "tips_alert" : key + "_ad";
    }

    public String getPageStyle() {
        return pageStyle;
    }

    public String getChargeStyle() {
        return chargeStyle;
    }

    public boolean isFastChargeEnabled() {
        return fastChargeEnabled;
    }

    public SceneConfig getSceneConfig(String scene) {
        SceneConfig sceneConfig = callback == null ? null : callback.getSceneConfig(scene);
        return sceneConfig != null ? sceneConfig : new SceneConfig() {
        };
    }

    public ButtonStyle getSceneStyle(String scene) {
        ButtonStyle style = callback == null ? null : callback.getButtonStyle(scene);
        return style != null ? style : getDefaultStyle(scene);
    }

    public ButtonStyle getDefaultStyle(String scene) {
        return new TipsItem(scene);
    }

    public ScheduleConfig getConfig() {
        return config;
    }

    /**
     * Show and hide hooks of a tips page: a tap on the page opens the scene's feature via splash.
     */
    public class Listener {
        public void show(TipsBean bean, View rootView) {
            if (callback != null) callback.onShow(bean);
            rootView.setOnClickListener(v -> {
                if (callback != null) callback.onClick(bean);
                Intent intent = new Intent(v.getContext().getPackageName() + ".action.splash");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("intent_extra_scene", bean.scene);
                intent.putExtra("intent_extra_type", "tips");
                ActivityNavigator.start(v.getContext(), intent);
                if (v.getContext() instanceof Activity) ((Activity) v.getContext()).finish();
            });
        }

        public void hide(TipsBean bean, View rootView) {
            rootView.setOnClickListener(null);
        }
    }
}
