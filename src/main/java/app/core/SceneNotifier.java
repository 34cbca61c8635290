/*
 * Posts a custom-layout notification for a scene string. Each showNotification call loads a
 * primary SceneConfig from NewsSource and a fallback from SceneConfigManager into fields. Every
 * appearance getter returns the primary value unless it is null, in which case it returns the
 * fallback, so those getters depend on a prior showNotification call. The mode picks no
 * notification, a silent one or a loud one. The channel, content intent and RemoteViews are then
 * built from the resolved values, and the show is reported to analytics.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cm.scene2.R;

import org.json.JSONObject;

public class SceneNotifier implements NotificationShower {

    public Context context;
    public NotificationManager notificationManager;
    public SceneConfig primaryConfig;
    public SceneConfig fallbackConfig;

    public SceneNotifier() {
        context = ServiceLocator3.getContext();
        // The context comes from ServiceLocator3 once, at construction, and the
        // NotificationManager is fetched from it.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // 是否显示按钮
    // Whether to display button
    public boolean isButtonVisible() {
        // Only a null showButton in the primary config defers to the fallback, so a primary false
        // still hides the button.
        return primaryConfig.getShowButton() != null ? primaryConfig.getShowButton()
                : fallbackConfig.getShowButton();
    }

    // 标题颜色
    // Title color
    public int getTitleColor() {
        return primaryConfig.getTitleTextColor() != null ? primaryConfig.getTitleTextColor()
                : fallbackConfig.getTitleTextColor();
    }

    // 内容颜色
    // content color
    public int getContentColor() {
        return primaryConfig.getContentTextColor() != null ? primaryConfig.getContentTextColor()
                : fallbackConfig.getContentTextColor();
    }

    // 是否显示应用logo
    // Whether to display the application logo
    public boolean isLogoVisible() {
        return primaryConfig.getShowLogo() != null ? primaryConfig.getShowLogo()
                : fallbackConfig.getShowLogo();
    }

    // 获取提醒模式
    // Get reminder mode
    public int getMode() {
        // Mode 0 suppresses the notification and 1 makes it silent. Any other value shows it with
        // high priority, sound and vibration.
        return primaryConfig.getNotificationPriority() != null ? primaryConfig.getNotificationPriority()
                : fallbackConfig.getNotificationPriority();
    }

    // 图标资源
    // icon resource
    public int getSmallIconRes() {
        return primaryConfig.getIconRes() != null ? primaryConfig.getIconRes()
                : fallbackConfig.getIconRes();
    }

    // 声音资源
    // sound resource
    public Uri getSoundUri() {
        return primaryConfig.getNotificationSound() != null ? primaryConfig.getNotificationSound()
                : fallbackConfig.getNotificationSound();
    }

    // 显示指定场景的通知
    // Show the notification for the given scene
    @Override
    public boolean showNotification(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return false;
        }
        // Both configs are reloaded on every call, replacing those of the previous scene.
        primaryConfig = ServiceLocator3.getFactory().get(NewsSource.class).getSceneConfig(scene);
        fallbackConfig = SceneConfigManager.getInstance().createItem(scene);

        int mode = getMode();

        // 模式 0 表示不显示
        // Mode 0 means nothing is shown
        if (mode == 0) {
            EventTracker.logFailure("show notification fail,mode is none", null, scene, null);
            return false;
        }
        // 模式 1 为静默通知
        // Mode 1 shows a silent notification
        boolean isSilent = (mode == 1);
        // The channel is created before the builder uses the same id. On Android 8.0 and above, a
        // notification's importance and sound come from its channel, not from the builder's
        // priority or sound.
        try {
            // 高版本需要创建通道
            // The higher version needs to create a channel
            createChannel(getChannelId(scene), getChannelName(scene), isSilent);

            // 明确启动Action，启动主界面
            // Explicit launch action that opens the main interface
            Intent launchIntent = new Intent();
            // The intent names an action built from the package name rather than a class, and it
            // carries the type and scene as extras.
            launchIntent.setAction(context.getPackageName() + ".action.splash");
            launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
            launchIntent.putExtra("intent_extra_type", "notification");
            launchIntent.putExtra("intent_extra_scene", scene);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // 清空页面
            // The request code and notification id both equal scene.hashCode(). Showing the same
            // scene again replaces its notification, and FLAG_UPDATE_CURRENT updates the extras of
            // its pending intent; two scenes with equal hash codes share both.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getRequestCode(scene), launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 发送通知
            // Send notification
            NotificationCompat.Builder mainBuilder = new NotificationCompat.Builder(context, getChannelId(scene))
                    .setContent(buildRemoteViews()) //设置通知栏的视图
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(getSmallIconRes())
                    .setTicker(getNotificationTitle())
                    .setVibrate(isSilent ? new long[0] : getVibratePattern())
                    .setPriority(isSilent ? NotificationCompat.PRIORITY_LOW : NotificationCompat.PRIORITY_HIGH);

            // A silent notification has already been given an empty vibration pattern and low
            // priority. A loud one gets the configured sound here, but only when a URI is set.
            if (!isSilent && getSoundUri() != null) {
                mainBuilder.setSound(getSoundUri());
            }

            Notification mainNotification = mainBuilder.build();

            mainNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (!isSilent) {
                // Assigning defaults after build replaces any default flags the builder set with
                // the system default sound alone.
                mainNotification.defaults = Notification.DEFAULT_SOUND;
            }
            notificationManager.notify(getNotificationId(scene), mainNotification);

            // Reporting happens only after notify returns; any exception above skips it and yields
            // false.
            reportShow(scene);

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Logs two events per show: a scene log of type notification, then a scene/show event whose
     * JSON carries the type and scene.
     */
    public final void reportShow(String scene) {
        // 每次显示时的上报
        // Report on each display
        Analytics2.logScene("notification", scene);
        // 同时把显示次数进行上报
        // Also report the number of displays
        JSONObject objectShow = new JSONObject();
        JsonUtils2.put(objectShow, "type", "notification");
        JsonUtils2.put(objectShow, "scene", scene);
        Analytics2.logEvent("scene", "show", objectShow);
    }

    // 通知唯一id，可以通过该值取消通知（如果未设置，只能通过NotificationManager#cancelAll来取消自己的所有通知）
    // Notification unique id, the notification can be canceled by this value (if not set, you can only cancel all your notifications through NotificationManager#cancelAll)
    public final int getNotificationId(String scene){
        // cancel with this id removes just this scene's notification; for scene "a" the id is 97.
        return scene.hashCode();
    }

    /**
     * 场景
     * key: 调用 showNotification 时传入的
     */
    public final int getRequestCode(String scene) {
        return scene.hashCode();
    }

    /**
     * 场景
     * key: 调用 showNotification 时传入的
     */
    public final String getChannelName(String scene) {
        // For scene news, the name is the package name followed by _news_id, the same string as
        // the channel id.
        return context.getPackageName() + "_" + scene + "_id";
    }

    /**
     * 场景
     * key: 调用 showNotification 时传入的
     */
    public final String getChannelId(String scene) {
        return context.getPackageName() + "_" + scene + "_id";
    }


    /**
     * 用于创建 Notification.Channel (Android 8.0以上才有此特性)
     * Create Notification.Channel (Android requires this feature above 8.0)
     */
    public final void createChannel(String channelId, String channelName, boolean silentNotify) {
        // Channels exist only from Android 8.0; below it this method does nothing and the
        // builder's own settings apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                // Silent channels get low importance with sound and vibration off. Others get high
                // importance, the configured sound (if any) with notification usage, and the
                // configured vibration pattern. Once a channel id is registered, Android keeps its
                // importance and sound, so later calls for the same scene do not change them.
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        channelName,
                        silentNotify ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH
                );
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                if (silentNotify) {
                    channel.setSound(null, null);
                    channel.enableVibration(false);
                } else {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();

                    if (getSoundUri() != null) {
                        channel.setSound(getSoundUri(), audioAttributes);
                    }
                    channel.setVibrationPattern(getVibratePattern());
                }
                // 注册通道
                // Register the channel
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    // 背景资源
    // Background resources
    public int getBackgroundRes() {
        return primaryConfig.getBackground() != null ? primaryConfig.getBackground() :
                fallbackConfig.getBackground();
    }

    // 通知标题
    // notification title
    public String getNotificationTitle() {
        return primaryConfig.getTitle() != null ? primaryConfig.getTitle() :
                fallbackConfig.getTitle();
    }

    // 通知内容
    // notify content
    public String getContentText() {
        return primaryConfig.getContent() != null ? primaryConfig.getContent() :
                fallbackConfig.getContent();
    }

    // 获取按钮的文案
    // Get the button's text
    public String getButtonText() {
        return primaryConfig.getButtonText() != null ? primaryConfig.getButtonText() :
                fallbackConfig.getButtonText();
    }

    // 获取按钮的文字颜色
    // Get the button's text color
    public int getButtonTextColor() {
        return primaryConfig.getButtonLabelColor() != null ? primaryConfig.getButtonLabelColor() :
                fallbackConfig.getButtonLabelColor();
    }

    // 获取按钮的背景资源id
    // Get the background resource id of the button
    public int getButtonBackgroundRes() {
        return primaryConfig.getButtonBackground() != null ? primaryConfig.getButtonBackground() :
                fallbackConfig.getButtonBackground();
    }

    // 获取 震动的频率
    // Get the vibration pattern
    public long[] getVibratePattern() {
        return primaryConfig.getVibrationPattern() != null ? primaryConfig.getVibrationPattern() :
                fallbackConfig.getVibrationPattern();
    }

    public final RemoteViews buildRemoteViews() {
        // Builds the layout in order: background, title and content text with their colors, then
        // the logo and the button, each either hidden with GONE or filled from config.
        RemoteViews mainRemoteView = new RemoteViews(context.getPackageName(), R.layout.layout_scene_notification);

        //设置背景色
        //Set background color
        mainRemoteView.setInt(R.id.ll_root, "setBackgroundResource", getBackgroundRes());
        mainRemoteView.setTextColor(R.id.tv_title, getTitleColor());
        mainRemoteView.setTextViewText(R.id.tv_title, getNotificationTitle());
        mainRemoteView.setTextColor(R.id.tv_content, getContentColor());
        mainRemoteView.setTextViewText(R.id.tv_content, getContentText());

        // logo view
        if (!isLogoVisible()) {
            mainRemoteView.setViewVisibility(R.id.iv_logo, View.GONE);
        } else {
            // The logo reuses the small icon resource.
            mainRemoteView.setImageViewResource(R.id.iv_logo, getSmallIconRes());
        }

        //按钮view
        //button view
        if (!isButtonVisible()) {
            mainRemoteView.setViewVisibility(R.id.tv_button, View.GONE);
        } else {
            // RemoteViews holds no view reference, so the background is applied by naming the
            // setBackgroundResource method with its int argument.
            mainRemoteView.setInt(R.id.tv_button, "setBackgroundResource", getButtonBackgroundRes());
            mainRemoteView.setTextViewText(R.id.tv_button, getButtonText());
            mainRemoteView.setTextColor(R.id.tv_button, getButtonTextColor());
        }

        return mainRemoteView;
    }
}
