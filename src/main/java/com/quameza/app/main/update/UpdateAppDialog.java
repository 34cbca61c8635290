package com.quameza.app.main.update;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.core.UpdateBean;

import com.quameza.app.main.widget.RateUsDialog;
import com.qianhuan.master.fastclean.R;

/**
 * Offers an app update; the positive button opens the app's page in the market.
 */
public class UpdateAppDialog {
    public final AlertDialog dialog;

    public UpdateAppDialog(Activity activity, UpdateBean bean) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.update_app_content)
                .setPositiveButton(R.string.update_app_ok, (d, which) -> RateUsDialog.openMarket(activity))
                .setNegativeButton(R.string.rate_us_cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
