package app.core;

import java.util.Calendar;

public class TimeUtils {
    /** Today at the given hour, minute and second, in milliseconds. */
    public static long getDate(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long timestamp(int hour, int minute, int second) {
        return getDate(hour, minute, second);
    }
}
