package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The work behind the optimize animation: asks the system to stop the background processes of
 * the other apps, and records the memory they held for the result page.
 */
public class TaskHelper {

    public static void run(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos == null) {
            return;
        }
        long share = BoostManagerImpl.usedShare(am, infos.size());
        long stoppedBytes = 0;
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pkgList == null) {
                continue;
            }
            boolean stopped = false;
            for (String pkg : info.pkgList) {
                if (!pkg.equals(context.getPackageName())) {
                    am.killBackgroundProcesses(pkg);
                    stopped = true;
                }
            }
            if (stopped) {
                stoppedBytes += BoostManagerImpl.getMemory(am, info.pid, share);
            }
        }
        ServiceLocator4.getInstance().get(BoostManager.class).setStoppedSize(stoppedBytes);
    }
}
