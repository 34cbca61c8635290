/*
 * Formats the current moment as text.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String formatTime(Context context) {
        // Flag 16 is DateUtils.FORMAT_SHOW_DATE, so this renders the date, not the clock time.
        return DateUtils.formatDateTime(context, System.currentTimeMillis(), 16);
    }

    public static String formatHourMinute() {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
    }

    public static String formatDate(Context context) {
        // Flag 2 is FORMAT_SHOW_WEEKDAY, so only the weekday is shown.
        return DateUtils.formatDateTime(context, System.currentTimeMillis(), 2);
    }
}
