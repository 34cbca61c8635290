package app.core;

/**
 * The app's hooks into the scene module: gates, show/click/close events and style overrides.
 */
public abstract class NewsSourceCallback {

    public boolean shouldIntercept(String type, String scene, int sizeType, SceneItem item) {
        return false;
    }

    public void onShow(TipsBean tips) {
    }

    public void onClick(TipsBean tips) {
    }

    public void onClose() {
    }

    public void onReady() {
    }

    public ButtonStyle getButtonStyle(String scene) {
        return null;
    }

    public SceneConfig getSceneConfig(String scene) {
        return null;
    }

    public Long getStartTime() {
        return null;
    }

    public Long getEndTime() {
        return null;
    }
}
