package app.core;

import android.net.Uri;

/**
 * Look of a scene notification; a null value means "use the default config's".
 */
public interface SceneConfig {

    default String getTitle() { return null; }

    default String getContent() { return null; }

    default String getButtonText() { return null; }

    default Integer getIconRes() { return null; }

    default Integer getBackground() { return null; }

    default Integer getButtonBackground() { return null; }

    default Integer getTitleTextColor() { return null; }

    default Integer getContentTextColor() { return null; }

    default Integer getButtonLabelColor() { return null; }

    /** 0 shows nothing, 1 is silent, other values ring. */
    default Integer getNotificationPriority() { return null; }

    default Boolean getShowButton() { return null; }

    default Boolean getShowLogo() { return null; }

    default Boolean isSoundOn() { return null; }

    default Boolean isVibrationOn() { return null; }

    default Uri getNotificationSound() { return null; }

    default long[] getVibrationPattern() { return null; }
}
