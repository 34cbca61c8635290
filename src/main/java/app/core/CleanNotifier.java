/*
 * Builds custom RemoteViews status-bar notifications whose taps launch the splash activity with
 * extras describing what was tapped. getDefaultConfig produces a fixed cleanup prompt.
 * getSceneConfig builds a NotificationContent for the requested scene, which picks randomized
 * headline text and one random companion scene, and then wires four click targets, each to its own
 * PendingIntent. Both paths end in createNotification, which registers a quiet low-importance
 * channel on Android O and later and assembles the notification. Exceptions in either builder are
 * caught and turned into a null return.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.qianhuan.master.fastclean.R;

import java.util.Random;

public class CleanNotifier implements NotificationBuilder {

    public Context context;
    public NotificationManager notificationManager;

    /**
     * AppContext must already hold a context here; the notification manager is fetched once and
     * reused for every channel registration.
     */
    public CleanNotifier() {
        this.context = AppContext.getContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // ==================== 公共方法 ====================

    @Override
    public Notification getDefaultConfig() {
        try {
            Intent intent = new Intent();
            // The action is built from the package name, so the target activity needs an intent
            // filter for that action with the default category, or the PendingIntent cannot start
            // it.
            intent.setAction(context.getPackageName() + ".action.splash");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The four extras tell the launched screen which scene to open and which notification
            // area and element was tapped; this path always opens pull_clean.
            intent.putExtra("intent_extra_scene", "pull_clean");
            intent.putExtra("intent_extra_type", "bar");
            intent.putExtra("intent_extra_area", "default");
            intent.putExtra("intent_extra_from", "default");

            // This uses request code 0 with the same action and category as the logo intent in
            // getSceneConfig. Extras are ignored when PendingIntents are matched, so
            // FLAG_UPDATE_CURRENT makes whichever one was built last supply the extras for both.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            );

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.layout_new_notification2
            );
            // Hides both buttons of the shared layout, leaving only the two texts and the root
            // click area.
            remoteViews.setViewVisibility(R.id.tv_video, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_scene, View.GONE);
            remoteViews.setOnClickPendingIntent(R.id.rel_root, pendingIntent);
            remoteViews.setTextViewText(R.id.tv_name, "为手机瘦身");
            remoteViews.setTextViewText(R.id.tv_sub_name, "发现大量隐藏垃圾，点击查看");

            return createNotification(remoteViews, pendingIntent);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Notification getSceneConfig(String scene) {
        // A null or empty scene returns null before any views are built.
        if (StringUtils.isEmpty(scene)) {
            return null;
        }

        try {
            NotificationContent content = new NotificationContent(scene);
            // A scene without texts of its own (an install or uninstall tip) gets the default.
            if (TextUtils.isEmpty(content.getScene())) {
                return getDefaultConfig();
            }
            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.layout_new_notification2
            );

            // logo 点击
            Intent logoIntent = new Intent();
            logoIntent.setAction(context.getPackageName() + ".action.splash");
            logoIntent.addCategory(Intent.CATEGORY_DEFAULT);
            logoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            logoIntent.putExtra("intent_extra_scene", scene);
            logoIntent.putExtra("intent_extra_type", "bar");
            logoIntent.putExtra("intent_extra_area", "default");
            logoIntent.putExtra("intent_extra_from", "button");

            PendingIntent logoPendingIntent = PendingIntent.getActivity(
                    context, 0, logoIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );
            remoteViews.setOnClickPendingIntent(R.id.iv_logo, logoPendingIntent);

            // 标题区域点击
            PendingIntent titlePendingIntent = PendingIntent.getActivity(
                    context, 1, logoIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );
            remoteViews.setOnClickPendingIntent(R.id.lin_title, titlePendingIntent);

            // 视频按钮
            Intent videoIntent = new Intent();
            videoIntent.setAction(context.getPackageName() + ".action.splash");
            videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The video button always opens pull_video, whatever scene was requested.
            videoIntent.putExtra("intent_extra_scene", "pull_video");
            videoIntent.putExtra("intent_extra_type", "bar");
            videoIntent.putExtra("intent_extra_area", "button2");
            videoIntent.putExtra("intent_extra_from", "button");

            PendingIntent videoPendingIntent = PendingIntent.getActivity(
                    context, 2, videoIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );
            remoteViews.setOnClickPendingIntent(R.id.tv_video, videoPendingIntent);

            // 场景动作按钮

            Intent actionIntent = new Intent();
            actionIntent.setAction(context.getPackageName() + ".action.splash");
            actionIntent.addCategory(Intent.CATEGORY_DEFAULT);
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens the companion scene that NotificationContent picked at random, not the
            // requested scene.
            actionIntent.putExtra("intent_extra_scene", content.getScene());
            actionIntent.putExtra("intent_extra_type", "bar");
            actionIntent.putExtra("intent_extra_area", "button1");
            actionIntent.putExtra("intent_extra_from", "button");

            PendingIntent actionPendingIntent = PendingIntent.getActivity(
                    context, 3, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );

            remoteViews.setOnClickPendingIntent(R.id.tv_scene, actionPendingIntent);
            // Places the companion icon in the top drawable slot, above the button label.
            remoteViews.setTextViewCompoundDrawables(R.id.tv_scene, 0, content.getIconRes(), 0, 0);
            remoteViews.setTextViewText(R.id.tv_scene, content.getActionLabel());
            // fromHtml renders the font tags, so the number in the headline shows in red.
            remoteViews.setTextViewText(R.id.tv_name, Html.fromHtml(content.getHtmlText()));
            remoteViews.setTextViewText(R.id.tv_sub_name, content.getButtonLabel());
            remoteViews.setTextViewTextSize(R.id.tv_name, TypedValue.COMPLEX_UNIT_DIP, 14);
            remoteViews.setTextViewTextSize(R.id.tv_sub_name, TypedValue.COMPLEX_UNIT_DIP, 12);

            // The notification's own content intent is the logo one, so a tap outside the buttons
            // opens the requested scene.
            return createNotification(remoteViews, logoPendingIntent);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds the text and the companion action for one scene. Every field starts empty, so an
     * unrecognised scene leaves getScene empty, and getSceneConfig then falls back to the default
     * notification.
     */
    public class NotificationContent {
        public String scene;
        public int iconRes;
        public String buttonLabel;
        public String actionLabel;
        public String htmlText;

        public NotificationContent(String scene) {
            this.iconRes = 0;
            this.htmlText = "";
            this.buttonLabel = "";
            this.scene = "";
            this.actionLabel = "";

            // Returning here also keeps a null scene out of the string switch below, which would
            // throw on null.
            if (TextUtils.isEmpty(scene)) {
                return;
            }

            // randomInRange(1, 3) yields 1 to 3, so randomIndex is 0 to 2, a valid column in each
            // three-entry row below. It is drawn before the scene is known and shared by every
            // branch.
            int randomIndex = CleanNotifier.this.randomInRange(1L, 3L) - 1;
            byte sceneType = -1;

            // A scene with no matching case keeps sceneType -1, which no case below handles, so
            // all fields stay empty.
            switch (scene) {
                case "pull_clean":
                    sceneType = 0;
                    break;
                case "pull_cool":
                    sceneType = 1;
                    break;
                case "page_charge":
                    sceneType = 2;
                    break;
                case "pull_battery":
                    sceneType = 3;
                    break;
                case "pull_boost":
                    sceneType = 4;
                    break;
            }

            int garbageSize;
            String[][] actionScenes;
            String[][] actionLabels;
            int[][] iconRes;

            switch (sceneType) {
                case 0:
                    // Draws a value from 300 to 1000; a draw of 742 gives a headline with a red
                    // 742MB.
                    garbageSize = CleanNotifier.this.randomInRange(300L, 1000L);
                    htmlText = "发现<font color='red'>" + garbageSize + "MB</font>垃圾";
                    buttonLabel = "立即清理";
                    // Each row lists the three scenes other than the current one, so the companion
                    // action never repeats the requested scene. Labels and icons are parallel rows
                    // read with the same randomIndex.
                    actionScenes = new String[][]{{"pull_cool", "page_charge", "pull_boost"}};
                    actionLabels = new String[][]{{"降温", "省电", "加速"}};
                    iconRes = new int[][]{{R.drawable.icon_cooler, R.drawable.icon_battery, R.drawable.icon_boost}};
                    this.scene = actionScenes[0][randomIndex];
                    this.actionLabel = actionLabels[0][randomIndex];
                    this.iconRes = iconRes[0][randomIndex];
                    break;

                case 1:
                    htmlText = "检测手机温度过高";
                    buttonLabel = "立即降温";
                    actionScenes = new String[][]{{"pull_clean", "page_charge", "pull_boost"}};
                    actionLabels = new String[][]{{"清理", "省电", "加速"}};
                    iconRes = new int[][]{{R.drawable.icon_clean, R.drawable.icon_battery, R.drawable.icon_boost}};
                    this.scene = actionScenes[0][randomIndex];
                    this.actionLabel = actionLabels[0][randomIndex];
                    this.iconRes = iconRes[0][randomIndex];
                    break;

                case 2:
                // page_charge and pull_battery share this content; the red figure is 10 to 30
                // minutes.
                case 3:
                    garbageSize = CleanNotifier.this.randomInRange(10L, 30L);
                    htmlText = "可提高待机时长<font color='red'>" + garbageSize + "</font>分钟";
                    buttonLabel = "强力省电";
                    actionScenes = new String[][]{{"pull_clean", "pull_cool", "pull_boost"}};
                    actionLabels = new String[][]{{"清理", "降温", "加速"}};
                    iconRes = new int[][]{{R.drawable.icon_clean, R.drawable.icon_cooler, R.drawable.icon_boost}};
                    this.scene = actionScenes[0][randomIndex];
                    this.actionLabel = actionLabels[0][randomIndex];
                    this.iconRes = iconRes[0][randomIndex];
                    break;

                case 4:
                    // The red percentage is drawn from 5 to 50.
                    garbageSize = CleanNotifier.this.randomInRange(5L, 50L);
                    htmlText = "手机可加速<font color='red'>" + garbageSize + "%</font>";
                    buttonLabel = "立即加速";
                    actionScenes = new String[][]{{"pull_clean", "pull_cool", "page_charge"}};
                    actionLabels = new String[][]{{"清理", "降温", "省电"}};
                    iconRes = new int[][]{{R.drawable.icon_clean, R.drawable.icon_cooler, R.drawable.icon_battery}};
                    this.scene = actionScenes[0][randomIndex];
                    this.actionLabel = actionLabels[0][randomIndex];
                    this.iconRes = iconRes[0][randomIndex];
                    break;
            }
        }

        public String getScene() {
            return this.scene;
        }

        public int getIconRes() {
            return this.iconRes;
        }

        public String getButtonLabel() {
            return this.buttonLabel;
        }

        public String getActionLabel() {
            return this.actionLabel;
        }

        public String getHtmlText() {
            return this.htmlText;
        }
    }

    /**
     * The range is inclusive: nextInt(max - min + 1) gives 0 to max - min, and then min is added.
     * For min 300 and max 1000 the bound is 701 and the results span 300 to 1000.
     */
    public final int randomInRange(long min, long max) {
        try {
            return (int) (new Random().nextInt((int) (max - min + 1)) + min);
        } catch (Exception e) {
            return 500 * 1024 * 1024;
        }
    }

    public final Notification createNotification(RemoteViews remoteViews, PendingIntent pendingIntent) {
        // Callers get null instead of a notification when either part is missing.
        if (remoteViews == null || pendingIntent == null) {
            return null;
        }

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance and sound as first
            // registered. Repeated calls only refresh the name, so changes to these settings won't
            // reach devices that already have the channel.
            String channelId = "clean_notification";
            String channelName = "主服务";
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_LOW
            );
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            this.notificationManager.createNotificationChannel(channel);

            // setContent and setCustomContentView both install the same collapsed custom view, and
            // the large icon is decoded from resources on every build.
            notification = new NotificationCompat.Builder(this.context, channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContent(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .build();
        } else {
            // Before O there are no channels, so the platform builder is used and the timestamp is
            // set explicitly.
            notification = new Notification.Builder(this.context)
                    .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher))
                    .setContent(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_notification)
                    .build();
        }
        return notification;
    }
}
