/*
 * Requests the app's required permission set from a fragment or an activity and routes the result
 * through a PermissionResultHandler. On success, the handler reports granted and runs onGet. On
 * failure, it shows either an explanatory dialog or a dialog that leads to the app's system
 * settings, and reports denied in both cases. Subclasses override the hooks to change this
 * behavior.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class PermissionHelper {

    public interface ConfirmAction {
        void onConfirm();
    }

    public static abstract class PermissionResultHandler {

        /**
         * 权限获取后的处理
         * @param context
         */
        public void onGet(Activity context){
        }


        /**
         * 需要向用户说明权限时的处理，默认弹出提醒对话框.
         * @param context
         */
        public void onRation(Activity context){
            // The confirm action is empty, so tapping the button only closes the dialog.
            showPermissionDialog(context, () -> {

            });
            MainServiceLocator.getInstance().getService(PermissionEvents.class).onPermissionDenied();
        }


        public void onDenied(Activity context){
            showSettingsDialog(context);
            MainServiceLocator.getInstance().getService(PermissionEvents.class).onPermissionDenied();
        }

        /**
         * The choice between onRation and onDenied comes from a fresh query of
         * PermissionFlags.requiredPermissions. If any still-denied permission should show a
         * rationale, onRation runs; otherwise the user is pointed toward settings.
         */
        public void onResult(boolean success, List<String> denied, List<String> ration, Activity context){
            if (success) {
                MainServiceLocator.getInstance().getService(PermissionEvents.class).onPermissionGranted();
                onGet(context);
            } else {
                if (PermissionUtils.shouldShowRationale(context, PermissionUtils.getDeniedPermissions(context, PermissionFlags.requiredPermissions))) {
                    onRation(context);
                } else {
                    onDenied(context);
                }
            }
        }
    }

    public static void requestPermissionsFromFragment(Fragment fragment, PermissionResultHandler handler) {
        PermissionUtils.requestFromFragment(fragment, PermissionFlags.requiredPermissions, (success, denied, rational) -> {
            // With a null handler the result is dropped.
            if (handler != null) {
                // getActivity can return null once the fragment is detached, and that null is
                // passed on to the handler.
                handler.onResult(success, denied, rational, fragment.getActivity());
            }
        });
    }

    public static void requestPermissionsFromActivity(FragmentActivity activity, PermissionResultHandler handler) {
        PermissionUtils.requestFromActivity(activity, PermissionFlags.requiredPermissions, (success, denied, rational) -> {
            if (handler != null) {
                handler.onResult(success, denied, rational, activity);
            }
        });
    }

    public static void showPermissionDialog(Activity activity, ConfirmAction handler) {
        // The one-element array lets the button lambda reach the dialog, which is only created
        // after the listener is set.
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder dialogWindow = new AlertDialog.Builder(activity);
        dialogWindow.setTitle("提醒");
        dialogWindow.setMessage("应用缺少必要的权限，请您允许。");
        dialogWindow.setPositiveButton("确定", (dialogInterface, witch) -> {
            dialog[0].dismiss();
            if (handler != null) {
                handler.onConfirm();
            }
        });

        dialog[0] = dialogWindow.create();
        dialog[0].setCancelable(true);
        dialog[0].setCanceledOnTouchOutside(true);

        // Any exception from show is printed and swallowed, so a failed display does not propagate
        // to the caller.
        try {
            dialog[0].show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSettingsDialog(Activity activity) {
        Log.i("devlog", "show www dialog");
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder dialogWindow = new AlertDialog.Builder(activity);
        dialogWindow.setTitle("提醒");
        // The message names the phone and storage permissions and tells the user to enable them
        // under permissions in settings.
        dialogWindow.setMessage("应用缺少必要的权限！" + "\n *电话 " + "\n *存储空间 " + "\n" + "请在设置里点击\"权限\"，打开所需要的权限。");
        dialogWindow.setPositiveButton("确定", (dialogInterface, witch) -> {
            dialog[0].dismiss();
            // Opens this app's details page in system settings through a package: URI.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        });

        dialog[0] = dialogWindow.create();
        dialog[0].setCancelable(true);
        dialog[0].setCanceledOnTouchOutside(true);

        try {
            dialog[0].show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
