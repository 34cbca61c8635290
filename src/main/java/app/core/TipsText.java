package app.core;

import java.util.Arrays;
import java.util.List;

import cm.scene2.R;

/**
 * Texts and kinds of the scenes: pull_* scenes are tips pages; out_* scenes open their feature
 * directly (OutCommonActivity).
 */
public class TipsText {
    public static final List<String> TIPS = Arrays.asList("pull_clean", "pull_boost", "pull_cool", "pull_battery", "pull_install", "pull_uninstall");
    public static final String[] TITLES = {"垃圾过多", "手机卡顿", "手机发热", "耗电过快", "新应用已安装", "应用已卸载"};
    public static final String[] CONTENTS = {"发现大量垃圾文件，建议立即清理", "内存占用过高，建议立即加速", "CPU温度过高，建议立即降温",
            "发现耗电应用，建议立即省电", "新应用会产生缓存垃圾，建议立即清理", "发现卸载残留文件，建议立即清理"};
    public static final String[] BUTTONS = {"立即清理", "立即加速", "立即降温", "立即省电", "立即清理", "立即清理"};
    public static final int[] ICONS = {R.drawable.icon_clean, R.drawable.icon_boost, R.drawable.icon_cooler, R.drawable.icon_battery, R.drawable.icon_clean, R.drawable.icon_clean};
    public static final String[] ANIMATIONS = {"anim/clean/data.json", "anim/boost/boost.json", "anim/cool/cool.json", "anim/battery/battery.json", "anim/clean/data.json", "anim/clean/data.json"};

    public static String getTitle(String scene) {
        return TITLES[index(scene)];
    }

    public static String getContent(String scene) {
        return CONTENTS[index(scene)];
    }

    public static String getButtonText(String scene) {
        return BUTTONS[index(scene)];
    }

    public static Integer getIconRes(String scene) {
        return ICONS[index(scene)];
    }

    public static String getLabel(String scene) {
        return getTitle(scene);
    }

    public static String getHint(String scene) {
        return getContent(scene);
    }

    /** Lottie file of the tips page. */
    public static String getFontName(String scene) {
        return ANIMATIONS[index(scene)];
    }

    public static String getIconUrl(String scene) {
        return null;
    }

    public static Integer getPaddingTop(String scene) {
        return index(scene);
    }

    /** Unknown scenes take the texts of pull_clean. */
    public static int index(String scene) {
        return Math.max(0, TIPS.indexOf(scene));
    }

    public static boolean isValid(String scene) {
        return TIPS.contains(scene);
    }

    /** Tips wait while another scene page is on screen. */
    public static boolean isDeferred(String scene) {
        return isTips(scene);
    }

    public static boolean isPage(String scene) {
        return scene != null && scene.endsWith("_page");
    }

    public static boolean isAlert(String scene) {
        return scene != null && scene.endsWith("_alert");
    }

    public static boolean isTips(String scene) {
        return TIPS.contains(scene) || isOutCommon(scene);
    }

    /** "out_cooling", "out_accelerate" and "out_clear" open their feature without a tips page. */
    public static boolean isOutCommon(String scene) {
        return scene != null && scene.startsWith("out_");
    }

    public static String getOutCommonType(String scene) {
        return scene.substring("out_".length());
    }
}
