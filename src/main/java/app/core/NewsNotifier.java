package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cm.lib.core.im.CMObserver;
import cm.scene2.R;
import cm.scene2.core.newsnotification.ScreenNotificationActivity;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Watches the news loader, keeps the first "news" item it receives and shows it as a custom
 * notification once its image has loaded.
 */
public class NewsNotifier extends CMObserver implements NewsCardListener, CpuDataObserver {

    public IBasicCPUData cpuData = null;
    public String title;
    public String desc;
    public String imageUrl;

    public Bitmap bitmap;

    public Context context;
    public NotificationManager notificationManager;
    public CpuDataLoader contentLoader;
    public CountdownTimer timer;

    public NewsNotifier() {
        this.context = ServiceLocator3.getContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.contentLoader = ServiceLocator3.getFactory().create(CpuDataLoader.class);
        this.timer = ServiceLocator2.getFactory().create(CountdownTimer.class);
        // Registers before any request is made, so the first onNewsLoaded result is not missed.
        this.contentLoader.addListener(this);
    }

    @Override
    public String getDescription() {
        return desc;
    }

    @Override
    public String getImgUrl() {
        return imageUrl;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void onNewsFailed() {

    }

    @Override
    public void onMoreNewsLoaded(List<IBasicCPUData> iBasicCPUData) {

    }

    /**
     * Every failure inside is swallowed, so a broken step skips the notification, the "show_time"
     * preference write and the event log together.
     */
    public final void showNotification(String title, String desc) {
        try {
            Intent intent = new Intent(context, ScreenNotificationActivity.class);
            intent.putExtra("value_string_url", imageUrl);
            intent.putExtra("value_string_title", title);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                // Starting the activity directly may throw when the app is in the background; that
                // failure is ignored and the full-screen intent below still carries the same
                // activity.
                context.startActivity(intent);
            } catch (Exception ignore) {
            }

            // This is only the PendingIntent request code; the posted notification uses id 10000.
            int notificationId = 10;
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            String channelId = "cm.scene2.screen";

            // Channels exist only from API 26; recreating one with the same id each time is
            // harmless, though the system keeps the channel's first importance and sound settings.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getPackageName() + channelId, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.layout_screen_notification);
            notificationView.setTextViewText(R.id.tv_title, title);
            notificationView.setTextViewText(R.id.tv_content, desc);
            // If the image load failed this is null; onComplete only calls refreshNotification
            // when a bitmap exists.
            notificationView.setImageViewBitmap(R.id.iv_notification_img, bitmap);

            try {
                Intent backActivityIntent = new Intent();
                backActivityIntent.setAction(context.getPackageName() + ".action.splash");
                backActivityIntent.putExtra("intent_extra_type", "notification");
                backActivityIntent.putExtra("intent_extra_scene", "pull_baidu");
                backActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Intent[] intents = new Intent[]{backActivityIntent};

                // Failure here only leaves the notification root without a click action.
                PendingIntent backPendingIntent = PendingIntent.getActivities(context, 0, intents, 0);
                notificationView.setOnClickPendingIntent(R.id.lin_root, backPendingIntent);
            } catch (Exception ignore) {
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setCustomContentView(notificationView)
                    .setCustomBigContentView(notificationView)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVibrate(null)
                    .setFullScreenIntent(pendingIntent, true)
                    .setSound(null);

            // From API 24 the IMPORTANCE_HIGH constant is passed as the priority value here,
            // replacing PRIORITY_HIGH set above.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            }

            final Notification notification = builder.build();
            // Id 10000 is shared with refreshNotification and cancelNotification; changing it in
            // one place leaves stale notifications.
            notificationManager.notify(10000, notification);

            Prefs.putLong("show_time", System.currentTimeMillis());
            EventLogger.log("notification");
        } catch (Exception ignore) {
        }
    }

    public final void updateImageUrl(IBasicCPUData cpuData) {
        List<String> normalImgUrls = cpuData.getImageUrls();
        List<String> smallImgUrls = cpuData.getSmallImageUrls();

        // More than two small images are needed before the first small image is used; otherwise
        // the first normal image, then the thumbnail.
        if (smallImgUrls != null && smallImgUrls.size() > 2) {
            imageUrl = smallImgUrls.get(0);
            String cardImg2 = smallImgUrls.get(1);
            String cardImg3 = smallImgUrls.get(2);
        } else if (normalImgUrls != null && normalImgUrls.size() > 0) {
            imageUrl = normalImgUrls.get(0);
        } else {
            imageUrl = cpuData.getThumbUrl();
        }
    }

    public void refreshNotification(String title, String desc) {
        // An empty title shows nothing and leaves any current notification in place.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (notificationManager == null) {
            return;
        }

        // Cancelling first makes the new one post fresh rather than update the old one silently.
        notificationManager.cancel(10000);
        showNotification(title, desc);
    }

    @Override
    public IBasicCPUData getCpuData() {
        return cpuData;
    }

    @Override
    public void cancelNotification() {
        if (notificationManager == null) {
            return;
        }

        notificationManager.cancel(10000);
    }

    @Override
    public void onNewsLoaded(List<IBasicCPUData> cpuDataList) {
        // A null or empty list keeps the previously chosen item and its text.
        if (cpuDataList == null || cpuDataList.size() <= 0) {
            return;
        }

        for (IBasicCPUData item : cpuDataList) {
            // Only the first item whose type equals "news", ignoring case, is used; if none
            // matches, any earlier item stays in cpuData.
            if ("news".equalsIgnoreCase(item.getType())) {
                cpuData = item;
                break;
            }
        }

        if (cpuData == null) {
            return;
        }

        title = cpuData.getTitle();
        desc = cpuData.getDesc();

        updateImageUrl(cpuData);

        TaskExecutor taskExecutor = ServiceLocator2.getFactory().create(TaskExecutor.class);
        taskExecutor.execute(new TaskCallback() {
            @Override
            public void onRun() {
                try {
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                    request.load(imageUrl);
                    // Blocks until the download finishes, so it runs in onRun rather than on the
                    // caller's thread.
                    bitmap = request.submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (bitmap != null) {
                    refreshNotification(title, desc);
                }
            }
        });
    }

    @Override
    public void restartTimer() {
        if (timer != null) {
            timer.stop();
        }

        // Reports the scene before the new timer starts.
        contentLoader.reportScene(1022, "view_lock2");

        this.timer = ServiceLocator2.getFactory().create(CountdownTimer.class);
        final ScheduleConfig scheduleConfig = ServiceLocator3.getFactory().create(NewsSource.class).getConfig();
        // Runs for 180000 ms (three minutes) ticking at the configured interval; each tick
        // rechecks isEnabled, so disabling the config stops requests without stopping the timer.
        this.timer.start(180000L, scheduleConfig.getInterval(), l -> {
            if (!scheduleConfig.isEnabled()) {
                return;
            }

            contentLoader.requestNews();
        });
    }

}
