package app.core;

import android.Manifest;

/**
 * The runtime permissions the app asks for at start, and whether a request is under way.
 */
public class PermissionFlags {
    public static final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean requestPending;
}
