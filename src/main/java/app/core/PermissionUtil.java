package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission of the scan screens. Each request method returns true when the permission
 * was missing and has just been asked for (request code 100 for a scan, 101 for a clean); the
 * screen then waits for onRequestPermissionsResult.
 */
public class PermissionUtil {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean request(Activity activity, int requestCode) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
                return true;
            }
        }
        return false;
    }

    public static boolean requestScanPermission(Activity activity) {
        return request(activity, 100);
    }

    public static boolean requestCleanPermission(Activity activity) {
        return request(activity, 101);
    }

    public static boolean isMissingScanPermission(Activity activity) {
        return requestScanPermission(activity);
    }

    public static boolean isMissingCleanPermission(Activity activity) {
        return requestCleanPermission(activity);
    }

    public static boolean isFloatPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean requestPermission(Activity activity) {
        return request(activity, 100);
    }
}
