package app.core;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time, shown over an activity until dismiss.
 */
public class LoadingDialogUtils {
    public static ProgressDialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) return;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        dialog = null;
    }
}
