package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evvetec.permission.R;

public class NotificationHelper {

    public static void createChannel(Context context) {
        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // This id must match the channel id used in buildNotification. Calling
                // createNotificationChannel again with the same id does not add a second channel.
                String channelId = context.getPackageName() + "active";
                String channelName = context.getPackageName() + "scene";
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public static Notification buildNotification(Context context, Intent intent) {
        // Returns null on a null context. Callers must check for null before posting.
        if (context == null) return null;

        // 创建通知对象
        String channelId = context.getPackageName() + "active";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        //设置pendingIntent后点击通知后的效果
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return builder.setContentText("正在保护您的手机")
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setFullScreenIntent(pendingIntent, true)
                .build();
    }

    public static boolean isXiaomi() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) return true;
        return false;
    }

    public static boolean showKeepAliveNotification(Context context, Intent intent) {
        // Returns false without posting anything unless the maker is Xiaomi.
        if (context == null || !isXiaomi()) return false;
        boolean isNotification = false;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        createChannel(context);
        Notification notification = buildNotification(context, intent);
        if (notification == null) return false;
        try {
            // Cancelling id 99 first replaces any notification still showing from an earlier call.
            notificationManager.cancel(99);
            notificationManager.notify(99, notification);
            // The notification is removed again after 1000 ms on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    notificationManager.cancel(99);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);
            isNotification = true;
        } catch (Exception e) {
            isNotification = false;
            e.printStackTrace();
        }
        // True only when notify returned without throwing.
        return isNotification;
    }
}
