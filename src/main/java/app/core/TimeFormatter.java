package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock, date and duration texts of the charging pages.
 */
public class TimeFormatter {

    /** "H小时m分钟" for a duration in ms; minutes only under an hour. */
    public static String formatDuration(long millis) {
        long minutes = Math.max(0, millis) / 60000;
        return minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分钟" : minutes + "分钟";
    }

    public static String formatClock(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate() {
        return new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }
}
