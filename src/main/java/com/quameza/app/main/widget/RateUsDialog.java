package com.quameza.app.main.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.qianhuan.master.fastclean.R;

/**
 * Asks the user to rate the app; the positive button opens the app's page in the market.
 */
public class RateUsDialog {

    public static void showRateUs(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_us_content)
                .setPositiveButton(R.string.rate_us_ok, (dialog, which) -> openMarket(activity))
                .setNegativeButton(R.string.rate_us_cancel, null)
                .show();
    }

    /** Opens the app's page in the market; without a market app nothing opens. */
    public static void openMarket(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
