package com.quameza.app.main.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.core.AccessibilityUtil;

/**
 * Sends the user to the settings page of a permission the deep boost needs: type 1 accessibility
 * (then notification access once accessibility is on), request code 273; type 2 overlay, code 274.
 */
public class GuidanceDialog {

    public static void show(Activity activity, int type) {
        Intent intent;
        int requestCode;
        if (type == 1) {
            requestCode = 273;
            intent = new Intent(AccessibilityUtil.isAccessibilityEnabled(activity)
                    ? "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS" : Settings.ACTION_ACCESSIBILITY_SETTINGS);
        } else {
            requestCode = 274;
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
