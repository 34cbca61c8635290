package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion. ScreenUtils2 is the same class under a second name.
 */
public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Other names the callers use for the same conversions.
    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }

    public static int pxToDp(Context context, float px) { return px2dp(context, px); }

    public static int toDp(Context context, float px) { return px2dp(context, px); }

    public static int getAdWidth(Context context, float px) { return px2dp(context, px); }

    public static int computeValue(Context context, float px) { return px2dp(context, px); }

    public static int getCurrentValue(Context context) { return getScreenWidth(context); }
}
