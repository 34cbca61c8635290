package com.quameza.app.receiver;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Home-screen widget provider. The app ships no widget layout, so the pin offer is never made.
 */
public class AppWidgetInfoReceiver extends AppWidgetProvider {

    public static boolean shouldShowWidget(Context context, boolean force) {
        return false;
    }

    public static void tryPinWidget(Context context) {
    }
}
