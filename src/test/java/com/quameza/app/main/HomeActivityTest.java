package com.quameza.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AdConfig4;
import app.core.CleanFeatureFlag;
import app.core.ICloudConfig;
import app.core.PermissionFlags;
import app.core.Prefs;
import app.core.ServiceLocator4;

import com.qianhuan.master.fastclean.R;
import app.core.TestState;
import com.quameza.app.main.alike.ALikeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.main.lock.AppLockGuideActivity;
import com.quameza.app.main.morefunction.MoreFragment;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.permission.FixPermissionActivity;
import com.quameza.app.main.privatephoto.PrivatePhotoActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestState.reset();
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    private static View page(HomeActivity home, Class<? extends Fragment> pageClass) {
        for (Fragment fragment : home.fragments) {
            if (pageClass.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(pageClass.getName());
    }

    /** Taps the view and answers with the activity of that class that it started, or null. */
    private Intent tap(View view, Class<?> activityClass) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = TestState.of(TestState.started(), activityClass);
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    @Test
    public void mainPageEntriesOpenTheirScreensThroughThePermissionGate() {
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        HomeActivity home = home();
        assertEquals(2, home.fragments.size());
        View main = page(home, MainFragment.class);

        assertEquals("main", tap(main.findViewById(R.id.iv_inside_circle), JunkCleanActivity.class).getStringExtra("from"));
        assertEquals("main", tap(main.findViewById(R.id.fl_1), BoostActivity.class).getStringExtra("from"));
        assertEquals("main", tap(main.findViewById(R.id.fl_2), DeepCleanActivity.class).getStringExtra("from"));
        assertEquals(3, tap(main.findViewById(R.id.fl_3), CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        assertEquals(2, tap(main.findViewById(R.id.fl_4), CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        assertEquals("main", tap(main.findViewById(R.id.fl_5), WeChatCleanActivity.class).getStringExtra("from"));
        assertEquals("main", tap(main.findViewById(R.id.fl_6), SecurityScanActivity.class).getStringExtra("from"));
        assertEquals("main", tap(main.findViewById(R.id.iv_fix), FixPermissionActivity.class).getStringExtra("key_from"));

        // A clean that was just done shows its course animation instead.
        ServiceLocator4.getInstance().get(CleanFeatureFlag.class).markOptimized(0);
        assertNull(tap(main.findViewById(R.id.iv_inside_circle), JunkCleanActivity.class));
        assertEquals(0, tap(main.findViewById(R.id.iv_inside_circle), CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
    }

    @Test
    public void toolsPageEntriesOpenTheirScreens() {
        View tools = page(home(), MoreFragment.class);
        Object[][] entries = {
                {R.id.tv_clean, JunkCleanActivity.class}, {R.id.tv_alike, ALikeActivity.class},
                {R.id.tv_private_photo, PrivatePhotoActivity.class}, {R.id.tv_space_clean, SpaceCleanActivity.class},
                {R.id.tv_video_cleaner, VideoCleanActivity.class}, {R.id.tv_wechat_cleaner, WeChatCleanActivity.class},
                {R.id.tv_cooler, CourseAnimActivity.class}, {R.id.tv_battery, CourseAnimActivity.class},
                {R.id.tv_boost, BoostActivity.class}, {R.id.tv_deep_boost, DeepBoostActivity.class},
                {R.id.tv_deep_clean, DeepCleanActivity.class}, {R.id.tv_notification_cleaner, NotificationListActivity.class},
                {R.id.tv_app_manager, UninstallAppActivity.class}, {R.id.tv_download_clean, DownLoadCleanActivity.class},
                {R.id.tv_notification_app_lock, AppLockGuideActivity.class}};
        for (Object[] entry : entries) {
            Intent started = tap(tools.findViewById((Integer) entry[0]), (Class<?>) entry[1]);
            assertTrue(app.getResources().getResourceEntryName((Integer) entry[0]), started != null);
        }
    }

    @Test
    public void backGoesToTheFirstTabThenShowsAScenePopupThenAsksToPressAgainThenExits() throws Exception {
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        // The boost was just done, within the popup protect time: the next pending task's popup shows.
        ServiceLocator4.getInstance().get(CleanFeatureFlag.class).markOptimized(1);
        ((AdConfig4) ServiceLocator4.getInstance().get(ICloudConfig.class)).popupProtectTime = 60_000;
        HomeActivity home = home();
        home.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.viewPager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertFalse(home.isFinishing());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.scenePop.isShowing());
        assertEquals("垃圾清理", ((TextView) home.scenePop.findViewById(R.id.tv_title)).getText().toString());
        home.scenePop.findViewById(R.id.bt_clean).performClick();
        assertEquals("dialog", TestState.started(JunkCleanActivity.class).getStringExtra("from"));
        assertNull(ShadowToast.getLatestToast());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.next_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnTheThirdVisitAsksForARatingBeforeThePressAgainToast() {
        Prefs.putInt("intoHome", 2);
        HomeActivity home = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.rate_us_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowToast.getLatestToast());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.next_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerEntriesOpenAboutThePoliciesAndTheRating() {
        HomeActivity home = home();
        assertTrue(tap(home.findViewById(R.id.tv_contact_us), AboutActivity.class) != null);
        assertEquals("file:///android_asset/privacy.html",
                tap(home.findViewById(R.id.tv_privacy), WebViewActivity.class).getStringExtra("url"));
        assertEquals("file:///android_asset/user.html",
                tap(home.findViewById(R.id.tv_term_of_service), WebViewActivity.class).getStringExtra("url"));
        home.findViewById(R.id.tv_rate_us).performClick();
        // Lets ButterKnife take clicks again (its switch is static) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.rate_us_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void deniedPermissionShowsTheRationaleOrTheSettingsDialogAndOpensNothing() {
        for (boolean rationale : new boolean[]{false, true}) {
            HomeActivity home = home();
            View main = page(home, MainFragment.class);
            main.findViewById(R.id.fl_1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            for (String permission : PermissionFlags.requiredPermissions) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
            }
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            shadowOf(Looper.getMainLooper()).idle();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertEquals(rationale, message.equals("应用缺少必要的权限，请您允许。"));
            assertEquals(!rationale, message.contains("请在设置里点击"));
            dialog.dismiss();
            assertTrue(TestState.of(TestState.started(), BoostActivity.class).isEmpty());
        }
    }
}
