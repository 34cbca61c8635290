/*
 * Computes an installed package's on-disk size from its APK and data directory, turns byte counts
 * into display strings with 1024-based units, and asks the media scanner or MediaStore to add or
 * drop image entries. The alias methods at the end forward to these, with the string formatters
 * always appending "B" to the unit, and saveSize stores a number under the "boost_size" preference
 * key.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Tool to get the size of an installed application and format file size
 */
/**
 * 获取已经安装应用程序的大小，格式化String类型大小，各种常用统计的格式
 */
public class AppSizeUtil {


    /**
     * getPackageSize
     * <p>
     * get the true size of the program 获取该程序的真实的大小
     */
    public static long getPackageSize(Context context, String pkgname) {
        // Returns 0 for a null context or an empty name before any package lookup is tried.
        if (context == null || TextUtils.isEmpty(pkgname)) {
            return 0;
        }
        long[] pkgSizes = new long[]{0};
        pkgSizes[0] = calculatePackageSize(context, pkgname);
        return pkgSizes[0];
    }

    /**
     * Adds the size FileUtils reports for the APK path (sourceDir) and for the app's data
     * directory; any exception, such as an unknown package name, yields 0 and discards a partially
     * summed value.
     */
    public static long calculatePackageSize(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return 0;
        }
        long size = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

            String apkPath = packageInfo.applicationInfo.sourceDir;
            if (!StringUtils.isEmpty(apkPath)) {
                size += FileUtils.getFileSize(apkPath);
            }

            String dataPath = packageInfo.applicationInfo.dataDir;

            if (!StringUtils.isEmpty(dataPath)) {
                size += FileUtils.getFileSize(dataPath);
            }
        } catch (Exception e) {
            return 0;
        }
        return size;
    }

    /**
     * formatSizeParts
     * <p>
     * format the file size, can specify return the size and unit
     * 格式化文件大小
     * if the threshold value is not reached, it returns to B. 不满足阈值即返回B
     */
    public static String[] formatSizeParts(long fileS) {
        // Index 0 holds the rounded number and index 1 the unit. Example: 1536 bytes is 1.5 KB,
        // rounded half-up at scale 0 to "2" with "KB"; 1610612736 bytes is 1.5 GB, kept at scale 2
        // as "1.50" with "GB". Values under 1024, negatives included, stay in "B".
        String[] result = new String[2];
        double value;
        String sizeSuffix;
        if (fileS >= 1024 * 1024 * 1024 * 1024L) {// TB
            // The divisor is 1024 to the fourth power, matching the threshold above it.
            value = fileS / 1.099511627776E12;
            sizeSuffix = "TB";
        } else if (fileS >= 1024 * 1024 * 1024) {// GB
            value = fileS / 1.073741824E09;
            sizeSuffix = "GB";
        } else if (fileS >= 1024 * 1024) {// MB
            value = fileS / 1.048576E06;
            sizeSuffix = "MB";
        } else if (fileS >= 1024) {// 1KB
            value = fileS / 1024.0;
            sizeSuffix = "KB";
        } else {
            value = fileS;
            sizeSuffix = "B";
        }
        try {
            // only GB keeps two decimals
            result[0] = new BigDecimal(value).setScale(!"GB".equals(sizeSuffix) ? 0 : 2, BigDecimal.ROUND_HALF_UP).toString();
            result[1] = sizeSuffix;
        } catch (Exception e) {
            result[0] = "0";
            result[1] = "B";
        }

        return result;
    }

    /**
     * Uses the same thresholds but prints up to two decimals with trailing zeros dropped; fillZero
     * only decides whether "B" follows the unit letter. Example: 1536 gives "1.5KB", or "1.5K"
     * without fillZero.
     */
    public static String formatSize(long fileS, boolean fillZero) {
        double value;
        String unit;
        if (fileS >= 1024 * 1024 * 1024 * 1024L) {// TB
            value = fileS / 1.099511627776E12;
            unit = "T" + (fillZero ? "B" : "");
        } else if (fileS >= 1024 * 1024 * 1024) {// GB
            value = fileS / 1.073741824E09;
            unit = "G" + (fillZero ? "B" : "");
        } else if (fileS >= 1024 * 1024) {// MB
            value = fileS / 1.048576E06;
            unit = "M" + (fillZero ? "B" : "");
        } else if (fileS >= 1024) {// 1KB
            value = fileS / 1024.0;
            unit = "K" + (fillZero ? "B" : "");
        } else {
            // Sizes under 1024 bytes return early as a plain integer with "B", whatever fillZero
            // says.
            return fileS + "B";
        }

        return new DecimalFormat("#.##").format(value) + unit;
    }

    public static void scanMediaFile(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
    }

    public static void deleteMediaByPath(Context context, String path) {
        try {
            // The LIKE pattern is the path plus "%", so every image row whose stored path starts
            // with the given string is deleted, for example all files under a folder path;
            // database and permission errors are swallowed.
            String where = MediaStore.Images.Media.DATA + " like ?";
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{path + "%"});
        } catch (SQLiteException | SecurityException ignored) {
        }
    }

    // Other names the callers use for the members above.
    public static String formatSize(long size) { return formatSize(size, true); }

    public static String format(long size) { return formatSize(size, true); }

    public static String formatPath(String path) { return formatSize(FileUtils.getFileSize(path), true); }

    public static String formatFileSize(String path) { return formatPath(path); }

    public static String formatPathSize(String path) { return formatPath(path); }

    public static String[] splitSize(long size) { return formatSizeParts(size); }

    public static long getAppSize(Context context, String pkgname) { return getPackageSize(context, pkgname); }

    public static void notifyFileDeleted(Context context, String path) { deleteMediaByPath(context, path); }

    public static void saveSize(long size) { Prefs.putLong("boost_size", size); }
}
