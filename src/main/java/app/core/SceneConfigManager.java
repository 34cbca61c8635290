/*
 * Supplies display, sound and vibration settings for scene notifications through one eagerly
 * created instance, and creates NotifyItem views of those settings for a given title. The resource
 * and color getters fill their nullable field with a default on first use, so a value set on the
 * field beforehand wins and later reads reuse the cached value. NotifyItem takes its title, icon,
 * button text and content from TipsText, keyed by its stored title. It reads styling, priority,
 * sound and vibration from the enclosing manager at call time, so changes to the manager's fields
 * show up in items already created.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.scene2.R;

public class SceneConfigManager {
    public  Integer titleColor;
    public  Integer defaultIconRes;
    public  Integer buttonBgRes;
    public  Integer buttonTextColor;
    public  Integer contentColor;
    /**
     * Public and mutable; NotifyItem reads it on each call, so a change also applies to items
     * already created.
     */
    public Integer priority = 2;
    public boolean soundEnabled = true;
    public Uri soundUri;
    /**
     * getVibratePattern hands out this same array object, not a copy.
     */
    public long[] vibratePattern = new long[]{1000, 500, 2000};
    public boolean vibrateEnabled = true;

    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    public static final SceneConfigManager INSTANCE = new SceneConfigManager();

    public static SceneConfigManager getInstance() {
        return INSTANCE;
    }
    public int getDefaultIconRes() {
        if(null == defaultIconRes){
            defaultIconRes = R.drawable.bg_default_alert;
        }
        return defaultIconRes;
    }

    public int getButtonBgRes() {
        if(null == buttonBgRes){
            buttonBgRes = R.drawable.bg_alert_button_background;
        }
        return buttonBgRes;
    }

    public int getButtonTextColor() {
        if(null == buttonTextColor){
            // The first call needs ServiceLocator3's context to be available; after that the
            // cached color is reused even if the resources change.
            buttonTextColor = ServiceLocator3.getContext().getResources().getColor(R.color.black1);
        }
        return buttonTextColor;
    }

    public int getContentColor() {
        if(null == contentColor){
            contentColor = ServiceLocator3.getContext().getResources().getColor(R.color.white4);
        }
        return contentColor;
    }
    public SceneConfig createItem(String title) {
        // Each call makes a new inner NotifyItem bound to this manager.
        return new NotifyItem(title);
    }

    public int getTitleColor() {
        if(null == titleColor){
            titleColor = ServiceLocator3.getContext().getResources().getColor(R.color.black1);
        }
        return titleColor;
    }

    public class NotifyItem implements SceneConfig{
        public String title;
        public NotifyItem(String title){
            this.title =title;
        }

        @Override
        public @NonNull String getTitle() {
            // The stored title is the lookup key for title, icon, button text and content alike.
            return TipsText.getTitle(title);
        }
        @NonNull
        @Override
        public Integer getIconRes() {
            return TipsText.getIconRes(title);
        }

        @Nullable
        @Override
        public String getButtonText() {
            return TipsText.getButtonText(title);
        }


        /**
         * Button and logo are shown for every item; no field here turns them off.
         */
        @Override
        public Boolean getShowButton() {
            return true;
        }

        @Override
        public Boolean getShowLogo() {
            return true;
        }

        @Override
        public Integer getBackground() {
            // The background reuses the default icon getter, so it shares that cached resource id.
            return getDefaultIconRes();
        }

        @Override
        public Integer getButtonBackground() {
            return getButtonBgRes();
        }

        @Override
        public Integer getTitleTextColor() {
            return getTitleColor();
        }
        @Override
        public Integer getContentTextColor() {
            return getContentColor();
        }

        @Override
        public Integer getButtonLabelColor() {
            return getButtonTextColor();
        }

        @Override
        public Integer getNotificationPriority() {
            // The outer static accessors are called with SceneConfigManager.this, the manager that
            // created this item.
            return getPriority(SceneConfigManager.this);
        }

        @Override
        public Boolean isSoundOn() {
            return isSoundEnabled(SceneConfigManager.this);
        }
        @Override
        public String getContent() {
            return TipsText.getContent (title);
        }
        @Override
        public Uri getNotificationSound() {
            return SceneConfigManager.getSoundUri(SceneConfigManager.this);
        }

        @Override
        public Boolean isVibrationOn() {
            return isVibrateEnabled(SceneConfigManager.this);
        }

        @Override
        public long[] getVibrationPattern() {
            return SceneConfigManager.getVibratePattern(SceneConfigManager.this);
        }


    }

    /**
     * Static accessors that read a given manager's fields; NotifyItem calls them with its
     * enclosing instance.
     */
    public static Integer getPriority(SceneConfigManager sceneConfigManager) {
        return sceneConfigManager.priority;
    }

    public static boolean isSoundEnabled(SceneConfigManager sceneConfigManager) {
        return sceneConfigManager.soundEnabled;
    }

    public static Uri getSoundUri(SceneConfigManager sceneConfigManager) {
        return sceneConfigManager.soundUri;
    }
    public static long[] getVibratePattern(SceneConfigManager sceneConfigManager) {
        // Returns the stored array itself, not a copy.
        return sceneConfigManager.vibratePattern;
    }
    public static boolean isVibrateEnabled(SceneConfigManager sceneConfigManager) {
        return sceneConfigManager.vibrateEnabled;
    }
}
