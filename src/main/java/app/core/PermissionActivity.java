/*
 * Base activity that requests the permissions a subclass lists and reacts to the outcome.
 * requestPermissions hands the result to handlePermissionResult, which calls onPermissionsGranted
 * on success. Otherwise it shows either a rationale dialog whose button requests again, or a
 * settings dialog that opens the app's details page and finishes the activity. Both dialogs share
 * the dialog field, which onDestroy dismisses.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import java.util.List;

public abstract class PermissionActivity extends AppBaseActivity {
    /**
     * Starts true, is cleared when a result arrives and is set again on each request.
     */
    public boolean requesting = true;
    public AlertDialog dialog;

    public abstract String[] getPermissions();


    public abstract void onPermissionsGranted();

    public abstract String getRationaleMessage();


    public void handlePermissionRationale(List<String> deniedPermissions) {
        showRationaleDialog(deniedPermissions);
    }


    public void handleSettingsRequired(List<String> deniedPermissions) {
        showSettingsDialog(deniedPermissions);
    }


    public void handlePermissionResult(boolean success) {
        requesting = false;
        if (success) {
            onPermissionsGranted();
        } else {
            // 权限被拒绝，检查是否需要显示理由
            List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(this, getPermissions());
            // If a rationale should be shown, the user is asked again; otherwise the user is sent
            // toward the app's settings page.
            if (PermissionUtils.shouldShowRationale(this, deniedPermissions)) {
                handlePermissionRationale(deniedPermissions);
            } else {
                handleSettingsRequired(deniedPermissions);
            }
        }
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    public void requestPermissions() {
        requesting = true;
        PermissionUtils.requestPermissions(this, getPermissions(),
                (success, granted, denied) -> handlePermissionResult(success)
        );
    }


    public void showRationaleDialog(List<String> deniedPermissions) {
        dialog = new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("应用缺少必要的权限，请您允许。")
                .setPositiveButton("确定", (dialog, which) -> requestPermissions())
                .create();
        // Neither back press nor an outside touch cancels the dialog, so the user must press the
        // button to leave it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            // Shown only once the lifecycle reaches CREATED; errors from show are printed and
            // ignored.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showSettingsDialog(List<String> deniedPermissions) {
        dialog = new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage(getRationaleMessage())
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                    // Closes this activity as the settings page opens.
                    finish();
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the last dialog created, so it does not outlive the activity window.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
