package app.core;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The work behind the optimize animation: asks the system to stop the background processes of
 * the other apps.
 */
public class TaskHelper {

    public static void run(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pkgList == null) {
                continue;
            }
            for (String pkg : info.pkgList) {
                if (!pkg.equals(context.getPackageName())) {
                    am.killBackgroundProcesses(pkg);
                }
            }
        }
    }
}
