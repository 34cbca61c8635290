package com.quameza.app.main.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.core.UpdateBean;

import com.qianhuan.master.fastclean.R;

/**
 * Offers an app update; the positive button opens the app's page in the market.
 */
public class UpdateAppDialog {
    public final AlertDialog dialog;

    public UpdateAppDialog(Activity activity, UpdateBean bean) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.update_app_content)
                .setPositiveButton(R.string.update_app_ok, (d, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.rate_us_cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
