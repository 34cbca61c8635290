package app.core;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class OverlayRemover {

    /**
     * 安全移除浮层 View
     */
    public static boolean removeViewSafely(Context context, View view) {
        if (view == null) return false;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(view);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
