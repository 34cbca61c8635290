package com.quameza.app.main.notificatoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppDataManager;
import app.core.CleanManager;
import app.core.PermissionFlags;
import app.core.Prefs;
import app.core.ServiceLocator4;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.SplashActivity;
import app.core.TestState;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.morefunction.MoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private static final String CHAT = "com.example.chat";
    private Application app;
    private CleanManager cleanManager;

    @Before
    public void setUp() {
        app = TestState.reset();
        PermissionFlags.requestPending = false;
        cleanManager = ServiceLocator4.getInstance().get(CleanManager.class);
    }

    private StatusBarNotification post(NotificationManagerService service, String packageName, int id, CharSequence title) {
        Notification notification = new Notification.Builder(app, "c").setContentTitle(title).build();
        String key = shadowOf(service).addActiveNotification(packageName, id, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
                return sbn;
            }
        }
        throw new AssertionError(key);
    }

    private static boolean isActive(NotificationManagerService service, StatusBarNotification sbn) {
        for (StatusBarNotification active : service.getActiveNotifications()) {
            if (active.getKey().equals(sbn.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNotificationFromAnAppOnTheListIsCancelledStoredAndCounted() throws Exception {
        ComponentName launcher = new ComponentName(CHAT, CHAT + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // The first open fills the intercept list with the launcher apps.
        cleanManager.loadPackages(app.getPackageManager());
        TestState.waitFor(() -> AppDataManager.getAppInfos().size() == 1);
        assertEquals(CHAT, AppDataManager.getAppInfos().get(0).getPackageName());

        Notification bar = cleanManager.buildCoolNotification();
        NotificationManagerService service = Robolectric.buildService(NotificationManagerService.class).create().get();
        SpannableString styled = new SpannableString("t");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, 0);
        StatusBarNotification caught = post(service, CHAT, 1, styled);
        assertFalse(isActive(service, caught));
        List<NotificationInfo> stored = AppDataManager.getNotificationInfos();
        assertEquals(1, stored.size());
        assertEquals("t", stored.get(0).getTitle());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification count = shadowOf(manager).getNotification(22);
        View countView = count.contentView.apply(app, new FrameLayout(app));
        assertEquals("1条垃圾通知", ((TextView) countView.findViewById(R.id.tv_notification_size)).getText().toString());

        // The tool bar's icon still opens splash without the count's extras.
        bar.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.iv_notification_icon).performClick();
        assertNull(TestState.started(SplashActivity.class).getStringExtra("from"));
        // A tap on the count opens splash, which passes it on to home, which opens the list.
        countView.findViewById(R.id.notification_manger_bg).performClick();
        Intent splash = TestState.started(SplashActivity.class);
        Prefs.putBoolean("permissioned", true);
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent home = TestState.of(TestState.started(), HomeActivity.class).get(0);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notification", TestState.of(TestState.started(), NotificationListActivity.class).get(0).getStringExtra("from"));

        StatusBarNotification other = post(service, "com.example.other", 2, "o");
        assertTrue(isActive(service, other));
        assertEquals(1, AppDataManager.getNotificationInfos().size());
    }

    private ActivityController<NotificationListActivity> openFromTheToolsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestState.started();
        for (androidx.fragment.app.Fragment page : home.fragments) {
            if (page instanceof MoreFragment) {
                page.requireView().findViewById(R.id.tv_notification_cleaner).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = TestState.of(TestState.started(), NotificationListActivity.class).get(0);
        ActivityController<NotificationListActivity> list = Robolectric.buildActivity(NotificationListActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private void allowListener() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationManagerService.class).flattenToString());
    }

    private static Intent startedOne(Class<?> activityClass) {
        List<Intent> started = TestState.of(TestState.started(), activityClass);
        assertEquals(1, started.size());
        return started.get(0);
    }

    private String cleanedText(int expectedCount) {
        Intent end = startedOne(NotificationEndActivity.class);
        assertEquals(expectedCount, end.getIntExtra("clean_size", -1));
        Robolectric.buildActivity(NotificationEndActivity.class, end).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent complete = startedOne(CompleteNotificaionActivity.class);
        CompleteNotificaionActivity result = Robolectric.buildActivity(CompleteNotificaionActivity.class, complete).setup().get();
        return ((TextView) result.findViewById(R.id.tv_optimize_info)).getText().toString();
    }

    @Test
    public void theListFromTheToolsPageShowsTheStoredOnesAndCleanEmptiesIt() throws Exception {
        allowListener();
        AppDataManager.addNotification(new NotificationInfo(CHAT, "t", "x", 1L));
        NotificationListActivity list = openFromTheToolsPage().get();

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(((CheckBox) list.findViewById(R.id.checkbox)).isChecked());
        list.findViewById(R.id.notification_btn_delete).performClick();
        assertTrue(list.isFinishing());
        TestState.waitFor(() -> AppDataManager.getNotificationInfos().isEmpty());
        assertEquals("已清理1条", cleanedText(1));
    }

    @Test
    public void cleanAfterUncheckingARowRemovesOnlyTheSelection() throws Exception {
        allowListener();
        AppDataManager.addNotification(new NotificationInfo(CHAT, "a", "x", 1L));
        AppDataManager.addNotification(new NotificationInfo(CHAT, "b", "x", 2L));
        NotificationListActivity list = openFromTheToolsPage().get();

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.item_checkbox).performClick();
        assertFalse(((CheckBox) list.findViewById(R.id.checkbox)).isChecked());
        assertEquals("共有1条消息", ((TextView) list.findViewById(R.id.tv_select_size)).getText().toString());
        list.findViewById(R.id.notification_btn_delete).performClick();
        TestState.waitFor(() -> AppDataManager.getNotificationInfos().size() == 1);
        assertEquals("b", AppDataManager.getNotificationInfos().get(0).getTitle());
        assertEquals("已清理1条", cleanedText(1));
    }

    @Test
    public void withoutListenerAccessTheListAsksForItAndShowsOnceGiven() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        ActivityController<NotificationListActivity> controller = openFromTheToolsPage();
        NotificationListActivity list = controller.get();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", asked.getAction());
        assertTrue(PermissionFlags.requestPending);
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.fl_container));

        allowListener();
        controller.pause().resume();
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof DetailFragment);
    }
}
