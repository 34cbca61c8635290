/*
 * Static helpers that read device RAM through ActivityManager.MemoryInfo and cache per-package app
 * info in the "scene_app_list" preferences. Each memory getter queries the system afresh, so the
 * used ratio comes from two separate queries. The preference helpers write one entry per package
 * name, with the value from PackageUtils.getAppInfo, and read it back by the same key.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 内存与应用信息工具类
 */
public class BatteryUtil {

    /**
     * 获取手机可用内存大小
     * @param context  Context
     * @return size of memory
     */
    public static long getAvailableMemory(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        return memInfo.availMem;
    }

    /**
     * get used memory
     * @param context Context
     * @return size of memory
     */
    public static float getUsedMemoryRatio(Context context) {

        // Multiplying by a float first forces floating-point division. With plain long division
        // the quotient would be 0 and the ratio always 1. Example: 2 GB available of 8 GB total
        // gives 1 - 0.25 = 0.75.
        return (1 - getAvailableMemory(context) * Float.valueOf(1.0f) / getTotalMemory(context));
    }

    public static long getTotalMemory(Context context) {

        long totalMemory = 0;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        totalMemory = memInfo.totalMem;

        return totalMemory;
    }

    /**
     * save app to specify sharepreferences
     * @param context Context
     * @param packageName  packageName
     */
    public static void saveSceneApp(Context context, String packageName) {

        SharedPreferences mSharedPreferences = Prefs.get("scene_app_list");
        String pkgName = "";
        try {
            // If the lookup fails, the error is printed and nothing is stored for this package.
            pkgName = PackageUtils.getAppInfo(context, packageName);
            mSharedPreferences.edit().putString(packageName, pkgName).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get app
     * @param context Context
     * @param appPkg  packagename
     * @return stored value, or empty string
     */
    public static String getSceneAppValue(Context context, String appPkg) {
        return Prefs.get("scene_app_list").getString(appPkg, "");
    }

    /**
     * save app to specified sharepreferences
     * @param context Context
     */
    public static void saveInstalledApps(Context context) {

        try {
            SharedPreferences mSharedPreferences = Prefs.get("scene_app_list");
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            String pkgName = "";

            // Each package is looked up and applied separately, so one failure skips only that
            // entry. The outer catch covers a failure to list the packages at all.
            for (PackageInfo packageInfo : packages) {
                try {
                    pkgName = PackageUtils.getAppInfo(context, packageInfo.packageName);
                    mSharedPreferences.edit().putString(packageInfo.packageName, pkgName).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
