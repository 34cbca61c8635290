package app.core;

import com.quameza.app.main.permission.GuideProgressDialog;

/**
 * One progress step of GuideProgressDialog: at 100 the dialog closes and its finish callback runs.
 */
public class ProgressRunnable implements Runnable {
    public final GuideProgressDialog dialog;
    public final int value;

    public ProgressRunnable(GuideProgressDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public void run() {
        if (value < 100 || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onFinish();
        }
    }
}
