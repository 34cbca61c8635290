/*
 * Drives the app's notification features: it builds the ongoing status-bar notifications, passes
 * notification-listener data to NotifyCallback listeners through v7, and keeps stored notification
 * records and the saved app list through AppDataManager. registerReceivers must run first, because
 * it fills context, notificationManager and flashlightController, which the builders,
 * showNotifications, cancelNotification and the receiver all use. setNotificationService must be
 * called before loadActiveNotifications can report anything. Changes to stored records run on
 * taskExecutor and then call refreshNotifications, which re-reads the records and either removes
 * the ongoing notification or re-posts it with the new count. NotificationReceiver turns the
 * notification's shortcut broadcasts into SplashActivity launches or flashlight toggles, and logs
 * each one through Analytics2.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cm.lib.core.im.CMObserver;

import com.quameza.app.SplashActivity;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class NotificationPresenter extends CMObserver<NotifyCallback> implements CleanManager {

    /**
     * Stays null until registerReceivers runs, so posting or cancelling before that call fails.
     */
    public NotificationManager notificationManager;
    /**
     * Source for loadActiveNotifications; while it is null that method returns without calling any
     * listener.
     */
    public NotificationManagerService notificationService;
    /**
     * Taken from ServiceLocator4 in registerReceivers and used for RemoteViews, PendingIntents and
     * every activity start in NotificationReceiver, which ignores the context handed to onReceive.
     */
    public Context context;
    /**
     * Only the flashlight branch of NotificationReceiver reads this; it is also set in
     * registerReceivers.
     */
    public FlashlightController flashlightController;
    /**
     * Callers put storage work in a TaskCallback's onRun and the follow-up (refresh or listener
     * calls) in its onComplete.
     */
    public final TaskExecutor taskExecutor;

    /**
     * Only the executor is set here; the Android-facing fields wait for registerReceivers.
     */
    public NotificationPresenter() {
        this.taskExecutor = ServiceLocator2.getInstance().create(TaskExecutor.class);
    }

    /**
     * Returns the one-letter key used to group and sort app lists: "#" for an empty name or one
     * that starts with a digit, otherwise the lower-cased first letter of the first pinyin entry
     * PinyinHelper gives for the name's first character. For example, if that entry's pinyin is
     * "Xin", the result is "x".
     */
    public static String initialOf(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return "#";
        }
        String letter = "#";
        String upperCase = appName.toLowerCase();
        char head = upperCase.charAt(0);
        // Digits keep the "#" default, which the comparator in loadAppsWithSelection places after
        // every letter.
        if (!Character.isDigit(head)) {
            //应用显示名称的首字
            String subName = appName.substring(0, 1);
            //拼音helper
            ArrayList<PinyinHelper.PinyinEntry> pinyinEntries = PinyinHelper.getInstance().get(subName);
            // Only the first entry is read; a null or empty list, or an empty pinyin string,
            // leaves "#".
            if (pinyinEntries != null && pinyinEntries.size() > 0) {
                if (pinyinEntries.get(0).pinyin.length() > 0) {
                    String c = pinyinEntries.get(0).pinyin.substring(0, 1).toLowerCase();
                    char headChar = c.charAt(0);
                    // A first letter outside a to z after lower-casing, such as punctuation, also
                    // leaves "#".
                    if (headChar >= 'a' && headChar <= 'z') {
                        letter = c;
                    }
                }
            }
        }
        return letter;
    }

    /**
     * Removes the notification with id 22, the id showNotifications uses for a non-empty list.
     */
    public void cancelNotification() {
        notificationManager.cancel(22);
    }

    /**
     * Acts as the filter for both loadActiveNotifications and onNotificationChanged. A null
     * notification, missing extras, or a null or empty EXTRA_TITLE all count as having no title,
     * so such entries never reach listeners.
     */
    public final boolean hasTitle(StatusBarNotification statusBarNotification) {
        if (statusBarNotification == null) return false;
        Bundle bundle = statusBarNotification.getNotification().extras;
        if (bundle == null) return false;
        CharSequence notificationTitle = bundle.getCharSequence(Notification.EXTRA_TITLE);
        return !TextUtils.isEmpty(notificationTitle);
    }

    /**
     * Builds the ongoing low-importance notification without posting it. An empty list gets the
     * notification_mangers layout with no count; a non-empty list gets notification_manger with
     * the count written into two text views. Any exception makes it return null instead of
     * throwing.
     */
    public Notification buildNotification(final List<NotificationInfo> infos) {
        try {
            // Channels exist only from API 26. Creating the same channel id on each build does not
            // add a second channel; the system keeps the existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("com.qianhuan.master.fastclean.ongoing",
                        context.getPackageName() + "com.qianhuan.master.fastclean.ongoing", NotificationManager.IMPORTANCE_LOW);
                // Vibration and sound are turned off on the channel and again on the builder, so
                // the notification stays silent on every API level.
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (infos.size() == 0) {
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_mangers);
                // Tapping the background opens SplashActivity in a fresh, cleared task; the "from"
                // extra marks the notification as the source.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("from", "NotificationManger");
                // Request code 22 with FLAG_UPDATE_CURRENT makes each rebuild update the extras of
                // the same PendingIntent instead of adding another one.
                mRemoteViews.setOnClickPendingIntent(R.id.notification_manger_bg, PendingIntent.getActivities(context,
                        22, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.qianhuan.master.fastclean.ongoing");
                // The same view is used collapsed and expanded, so the layout does not change when
                // the shade opens.
                builder.setOngoing(true)
                        .setCustomContentView(mRemoteViews)
                        .setCustomBigContentView(mRemoteViews)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setVibrate(null)
                        .setSound(null);
                return builder.build();
            } else {
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_manger);
                // The first text gets the count followed by a fixed suffix and the second gets
                // only the count, e.g. three infos give "3" in the badge.
                mRemoteViews.setTextViewText(R.id.tv_notification_size, (infos.size() + "条" + "垃圾通知"));
                mRemoteViews.setTextViewText(R.id.tv_tips_size, "" + infos.size());
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("from", "NotificationManger");
                mRemoteViews.setOnClickPendingIntent(R.id.notification_manger_bg, PendingIntent.getActivities(context,
                        22, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.qianhuan.master.fastclean.ongoing");
                builder.setOngoing(true)
                        .setCustomContentView(mRemoteViews)
                        .setCustomBigContentView(mRemoteViews)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setVibrate(null)
                        .setSound(null);
                return builder.build();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does an exact, case-sensitive match against a fixed list of nine package names, rebuilt on
     * every call. loadInstalledApps uses it to keep those apps out of AppDataManager. A null
     * packageName throws NullPointerException at equals.
     */
    public final boolean isProtectedPackage(String packageName) {
        List<String> protected_packagnames = new ArrayList<>();
        protected_packagnames.add("com.tencent.mm");
        protected_packagnames.add("com.android.contacts");
        protected_packagnames.add("com.android.mms");
        protected_packagnames.add("com.android.calendar");
        protected_packagnames.add("com.android.dialer");
        protected_packagnames.add("com.android.settings");
        protected_packagnames.add("com.android.phone");
        protected_packagnames.add("com.qianhuan.master.fastclean");
        protected_packagnames.add("com.android.providers.downloads.ui");
        for (int i = 0; i < protected_packagnames.size(); i++) {
            if (packageName.equals(protected_packagnames.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshNotifications() {
        // Listeners first get onScanStateChanged(false), whichever branch follows.
        v7(ev -> ev.onScanStateChanged(false));
        final List<NotificationInfo> infos = AppDataManager.getNotificationInfos();
        // A null list and an empty list both take this branch, so showNotifications is only
        // reached with a non-empty list here and posts under id 22.
        if (infos == null || infos.size() == 0) {
            v7(ev -> ev.onDataChanged());
            cancelNotification();
        } else {
            showNotifications(infos);
            v7(ev -> ev.onNotificationInfosLoaded(infos));
        }
    }

    /**
     * Deletes each record away from the caller's thread, then refreshes so the ongoing count and
     * listeners reflect the deletion. The list is read later inside onRun, so the caller should
     * leave it unchanged after this call.
     */
    @Override
    public void deleteNotifications(final List<NotificationInfo> infos) {
        taskExecutor.run(new TaskCallback() {
            @Override
            public void onRun() {
                for (NotificationInfo info : infos) {
                    AppDataManager.deleteNotificationInfo(info);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshNotifications();
            }

        });

    }

    @Override
    public void loadActiveNotifications() {
        try {
            // Returns without notifying anyone when no service has been set or it reports no
            // array.
            if (notificationService == null) return;
            StatusBarNotification[] statusBarNotifications = notificationService.getActiveNotifications();
            if (statusBarNotifications == null) return;
            List<StatusBarNotification> mLists = new ArrayList<>();
            for (int i = 0; i < statusBarNotifications.length; i++) {
                if (hasTitle(statusBarNotifications[i])) {
                    mLists.add(statusBarNotifications[i]);
                }
            }
            // Sorting happens after filtering, so only titled notifications are ordered and
            // delivered.
            Collections.sort(mLists, new Comparator<StatusBarNotification>() {
                @Override
                public int compare(StatusBarNotification arg0, StatusBarNotification arg1) {
                    // The arguments are swapped to sort newest first: post times 100 and 200 come
                    // out as 200, 100. Long.compare avoids the overflow a subtraction cast to int
                    // could hit.
                    return Long.compare(arg1.getPostTime(), arg0.getPostTime());
                }
            });
            v7(ev -> ev.onStatusBarNotifications(mLists));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a posted (isPost true) or removed notification to listeners, using the same title
     * test as the active list.
     */
    @Override
    public void onNotificationChanged(final StatusBarNotification statusBarNotification, final boolean isPost) {
        if (!hasTitle(statusBarNotification)) {
            return;
        }
        v7(ev -> ev.onNotificationChanged(statusBarNotification, isPost));
    }

    @Override
    public void whitelistApp(final AppInfo app) {
        // Only stores the app; nothing here refreshes the notification or tells listeners.
        AppDataManager.whitelistApp(app);
    }

    /**
     * Sets up the shared fields most other methods need, so it must run before any notification is
     * built or posted. Each call registers a new receiver for the six shortcut actions; two calls
     * mean every broadcast is handled twice.
     */
    @Override
    public void registerReceivers() {
        context = ServiceLocator4.getContext();
        flashlightController = ControllerFactory.getFlashlightController();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter();
        //加速
        filter.addAction("com.qianhuan.master.fastclean.action.notification.accelerate");
        //散热
        filter.addAction("com.qianhuan.master.fastclean.action.notification.cpu");
        //清理
        filter.addAction("com.qianhuan.master.fastclean.action.notification.clean");
        //省电
        filter.addAction("com.qianhuan.master.fastclean.action.notification.battery");
        //手电筒
        filter.addAction("com.qianhuan.master.fastclean.action.notification.flashlight");
        //杀死进程
        filter.addAction("com.qianhuan.master.fastclean.action.notification.kill");
        // A failed registration is ignored; the fields above are already set, so notifications can
        // still be built and posted.
        try {
            context.registerReceiver(new NotificationReceiver(), filter);
        } catch (Exception e) {
            //注册广播失败时忽略异常
        }
    }

    @Override
    public void resetNotifications() {
        // Clears every stored record away from the caller's thread. The refresh in onComplete then
        // finds an empty store, sends onDataChanged and removes notification 22.
        taskExecutor.run(new TaskCallback() {
            @Override
            public void onRun() {
                AppDataManager.clearNotificationInfos();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshNotifications();
            }

        });
    }

    @Override
    public void addApp(AppInfo app) {
        // loadInstalledApps calls this for each launcher app that is not protected.
        AppDataManager.addApp(app);
    }

    @Override
    public void showNotifications(List<NotificationInfo> infos) {
        try {
            // An empty list posts under id 23. A non-empty one first removes id 23 and then posts
            // under 22, so this method never leaves both ids showing.
            if (infos.size() == 0) {
                notificationManager.notify(23, buildNotification(infos));

            } else {
                notificationManager.cancel(23);
                notificationManager.notify(22, buildNotification(infos));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int countLauncherApps(PackageManager packageManager) {
        Intent launcherIntent = new Intent();
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherIntent.setAction(Intent.ACTION_MAIN);
        List<ResolveInfo> candidates = packageManager.queryIntentActivities(launcherIntent, 0);
        return candidates.size();
    }

    /**
     * 保存所有非保护的启动器应用
     */
    @Override
    public void loadInstalledApps(final PackageManager packageManager) {
        // Runs the query and the saving away from the caller's thread. This callback does not
        // override onComplete, so no listener is called when saving ends.
        taskExecutor.run(new TaskCallback() {
            public List<AppInfo> appInfos;

            @Override
            public void onRun() {
                appInfos = new ArrayList<>();
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                try {
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.setIcon(resolveInfo.loadIcon(packageManager));
                        appInfo.setAppName(resolveInfo.loadLabel(packageManager).toString());
                        appInfo.setPackageName(resolveInfo.activityInfo.packageName);
                        appInfos.add(appInfo);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Protected apps are resolved and their icons loaded before this loop drops them.
                for (AppInfo appInfo : appInfos) {
                    if (!isProtectedPackage(appInfo.getPackageName())) {
                        addApp(appInfo);
                    }
                }
            }
        });
    }

    /**
     * Builds the full launcher app list with initials and marks as selected each app whose package
     * is already stored. Those apps are moved, sorted, to the end of the list. Listeners get
     * onCleanStateChanged(true) before the work and, in onComplete, onCleanStateChanged(false)
     * followed by onAppsLoaded.
     */
    @Override
    public void loadAppsWithSelection(final PackageManager packageManager) {
        v7(ev -> ev.onCleanStateChanged(true));
        taskExecutor.run(new TaskCallback() {
            // Written in onRun and read in onComplete; it holds the ordered result passed between
            // the two steps.
            public List<AppInfo> appInfos;

            @Override
            public void onComplete() {
                super.onComplete();
                v7(ev -> ev.onCleanStateChanged(false));
                v7(ev -> ev.onAppsLoaded(appInfos));
            }

            @Override
            public void onRun() {
                appInfos = new ArrayList<>();
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                // Unlike loadInstalledApps, a query failure is not caught here and leaves onRun.
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                for (ResolveInfo resolveInfo : resolveInfos) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setIcon(resolveInfo.loadIcon(packageManager));
                    appInfo.setAppName(resolveInfo.loadLabel(packageManager).toString());
                    appInfo.setPackageName(resolveInfo.activityInfo.packageName);
                    // The label is loaded a second time to get the initial that the sort below
                    // uses.
                    appInfo.setInitial(initialOf(resolveInfo.loadLabel(packageManager).toString()));

                    appInfos.add(appInfo);
                }
                List<AppInfo> resultInfos = AppDataManager.getApps();  //已经存在跳过的包

                List<AppInfo> alreadySkipped = new ArrayList<AppInfo>();
                // The nested scan costs apps times stored entries comparisons. If a package is
                // stored twice, its app is added to alreadySkipped twice and so appears twice at
                // the end of the list.
                for (AppInfo appInfo : appInfos) {
                    for (AppInfo ai : resultInfos) {
                        if (ai.getPackageName().equals(appInfo.getPackageName())) {
                            appInfo.setSelect(true);
                            alreadySkipped.add(appInfo);
                        }
                    }
                }
                //sort the apps
                Collections.sort(alreadySkipped, new Comparator<AppInfo>() {
                    @Override
                    public int compare(AppInfo o1, AppInfo o2) {
                        // Orders by initial with "#" after every letter, then by app name within
                        // one initial. For example, initials "b", "#", "a" sort as "a", "b", "#",
                        // and two "a" apps are ordered by String.compareTo on their names, which
                        // is case-sensitive. After sorting, removeAll drops these same objects
                        // from appInfos and addAll appends them, so apps that are not selected
                        // keep the query order at the top.
                        if (o1.getInitial().equals(o2.getInitial())) {
                            return o1.getAppName().compareTo(o2.getAppName());
                        } else {
                            if ("#".equals(o1.getInitial())) {
                                return 1;
                            } else if ("#".equals(o2.getInitial())) {
                                return -1;
                            } else {
                                return o1.getInitial().compareTo(o2.getInitial());
                            }
                        }
                    }

                });
                //remove selected from apps
                appInfos.removeAll(alreadySkipped);
                //show selected apps at bottom
                appInfos.addAll(alreadySkipped);
            }
        });
    }

    /**
     * Builds the shortcut-bar notification on the same channel as buildNotification, without
     * posting it. The icon opens SplashActivity and four areas send the cpu, clean, accelerate and
     * battery broadcasts that NotificationReceiver handles. Any exception makes it return null.
     */
    @Override
    public Notification buildCoolNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("com.qianhuan.master.fastclean.ongoing",
                        context.getPackageName() + "com.qianhuan.master.fastclean.ongoing", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_new_notification);
            Intent intent = new Intent(context, SplashActivity.class);
            // Request code 0 with no flags means an existing matching PendingIntent is reused as
            // it is.
            mRemoteViews.setOnClickPendingIntent(R.id.iv_notification_icon, PendingIntent.getActivities(context, 0,
                    new Intent[]{intent}, 0));
            Intent coolIntent = new Intent("com.qianhuan.master.fastclean.action.notification.cpu");
            // All four broadcasts share request code 3. PendingIntent matching also compares the
            // Intent action, so the four different actions still give four separate
            // PendingIntents.
            mRemoteViews.setOnClickPendingIntent(R.id.lin_cool, PendingIntent.getBroadcast(context, 3,
                    coolIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            Intent cleanIntent = new Intent("com.qianhuan.master.fastclean.action.notification.clean");
            mRemoteViews.setOnClickPendingIntent(R.id.lin_clean, PendingIntent.getBroadcast(context, 3,
                    cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            Intent boostIntent = new Intent("com.qianhuan.master.fastclean.action.notification.accelerate");
            mRemoteViews.setOnClickPendingIntent(R.id.lin_booster, PendingIntent.getBroadcast(context, 3,
                    boostIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            Intent batteryIntent = new Intent("com.qianhuan.master.fastclean.action.notification.battery");
            mRemoteViews.setOnClickPendingIntent(R.id.lin_saver, PendingIntent.getBroadcast(context, 3,
                    batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.qianhuan.master.fastclean.ongoing");
            builder.setOngoing(true)
                    .setCustomContentView(mRemoteViews)
                    .setCustomBigContentView(mRemoteViews)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setVibrate(null)
                    .setSound(null);
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setNotificationService(NotificationManagerService notificationService) {
        // Until this is set, loadActiveNotifications reports nothing.
        this.notificationService = notificationService;
    }

    /**
     * Opens the system screen that grants notification-listener access. A context that is not an
     * Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added. If the launch
     * fails, for example because no activity handles the action, a guide_fail toast is shown; a
     * failure of the toast itself is only printed.
     */
    @Override
    public void openNotificationSettings(final Context context) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                ToastUtils.show(context.getString(R.string.guide_fail));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An inner class, so it can reach the presenter's context and flashlightController. It does
     * nothing unless NotificationAccessChecker.isGranted returns true and the action is not null.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NotificationAccessChecker.isGranted(context)) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                // One launch Intent is built and reused by the branches that start SplashActivity;
                // the new-task flag allows the start from a context that is not an Activity.
                Intent intent1 = new Intent(NotificationPresenter.this.context, SplashActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Actions without a case here are ignored.
                switch (action) {
                    // Each launching case sets the same type extra plus its own scene extra,
                    // starts SplashActivity, and logs a "bar" click event with a "from" value.
                    case "com.qianhuan.master.fastclean.action.notification.cpu": {
                        intent1.putExtra("intent_extra_type", "notification");
                        intent1.putExtra("intent_extra_scene", "pull_cool");
                        NotificationPresenter.this.context.startActivity(intent1);
                        JSONObject js = new JSONObject();
                        JsonUtils2.put(js, "from", "cool");
                        Analytics2.log("bar", "click", js);
                    }
                    break;
                    case "com.qianhuan.master.fastclean.action.notification.clean": {
                        intent1.putExtra("intent_extra_type", "notification");
                        intent1.putExtra("intent_extra_scene", "pull_clean");
                        NotificationPresenter.this.context.startActivity(intent1);
                        JSONObject js = new JSONObject();
                        JsonUtils2.put(js, "from", "clean");
                        Analytics2.log("bar", "click", js);
                    }
                    break;
                    case "com.qianhuan.master.fastclean.action.notification.accelerate": {
                        intent1.putExtra("intent_extra_type", "notification");
                        intent1.putExtra("intent_extra_scene", "pull_boost");
                        NotificationPresenter.this.context.startActivity(intent1);
                        JSONObject js = new JSONObject();
                        JsonUtils2.put(js, "from", "booster");
                        Analytics2.log("bar", "click", js);
                    }
                    break;
                    case "com.qianhuan.master.fastclean.action.notification.flashlight": {
                        // Toggles based on the controller's current state and records the new
                        // state through FlashlightUtils.setState. For example, a closed light is
                        // opened, stored as true, and logged with status "open".
                        boolean isOpen = flashlightController.isOpen();
                        JSONObject js = new JSONObject();
                        JsonUtils2.put(js, "from", "flashlight");
                        if (!isOpen) {
                            flashlightController.open();
                            FlashlightUtils.setState(NotificationPresenter.this.context, true);
                            JsonUtils2.put(js, "status", "open");
                        } else {
                            flashlightController.close();
                            FlashlightUtils.setState(NotificationPresenter.this.context, false);
                            JsonUtils2.put(js, "status", "close");
                        }
                        Analytics2.log("bar", "click", js);
                    }
                    break;
                    // This branch logs the click event before starting SplashActivity, the reverse
                    // of the other launching cases.
                    case "com.qianhuan.master.fastclean.action.notification.battery": {
                        JSONObject js = new JSONObject();
                        JsonUtils2.put(js, "from", "kill");
                        Analytics2.log("bar", "click", js);
                        intent1.putExtra("intent_extra_type", "notification");
                        intent1.putExtra("intent_extra_scene", "pull_battery");
                        NotificationPresenter.this.context.startActivity(intent1);
                    }
                    break;
                }
            }
        }

    }
}
