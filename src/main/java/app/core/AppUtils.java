/*
 * Static helpers for a once-per-day check stored in Prefs, detecting a device maker, blank-string
 * testing and opening bundled privacy and terms pages or a video file in an external player.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;

import com.quameza.app.main.WebViewActivity;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.Calendar;

public class AppUtils {
    /** The authority of the app's FileProvider, as the manifest declares it. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.qianhuan.master.fastclean.fileprovider";

    /**
     * Returns true on the first call of each calendar day and stores that day. Only the day of
     * year is kept, so the same day number in a later year counts as already seen; for example, a
     * stored 45 makes the next year's day 45 return false.
     */
    public static boolean isDailyWallDue(Context context) {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(nowTime);
        int dayIndex = cal.get(Calendar.DAY_OF_YEAR);
        int prevDay = Prefs.getInt("day_index_wall", -1);
        if (dayIndex == prevDay) {
            return false;
        }
        Prefs.putInt("day_index_wall", dayIndex);
        return true;
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBlank(String text) {
        return (text == null || text.trim().length() == 0);
    }

    /**
     * Opens a bundled HTML asset in WebViewActivity with a localized title; any exception is
     * printed and ignored.
     */
    public static void openPrivacy(Context context) {
        try {
            WebViewActivity.start(context, "file:///android_asset/privacy.html",
                    context.getString(R.string.privacy_link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openTerms(Context context) {
        try {
            WebViewActivity.start(context, "file:///android_asset/user.html",
                    context.getString(R.string.term_of_service));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openVideoFile(Context context, String path){
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            Uri uri;
            // From API 24 on, a plain file URI cannot be shared with another app, so a
            // FileProvider content URI is used and read permission is granted on the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //大于等于版本24（7.0）的场合
                uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY,
                        file);
            } else {
                //小于android 版本7.0（24）的场合
                uri = Uri.fromFile(file);
            }
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // clears that task first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "video/*");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
