package cm.scene2.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.AdScheduler;
import app.core.ConfigManager;
import app.core.NewsSource;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.TestState;
import app.core.TipsBean;
import cm.scene2.ui.lock.LockNativeActivity;
import cm.scene2.ui.lock.NewBaiduLockActivity;
import cm.scene2.ui.simple.BaiduNewsFragment;
import cm.scene2.ui.simple.CMNewsActivity;
import cm.scene2.ui.simple.CMTipsActivity;
import cm.scene2.ui.simple.ChargeLightActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneReceiverTest {
    Application app;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
        SceneReceiver.instance = null;
        SceneReceiver.register(app);
    }

    @Test
    public void systemEventsStartTheirScenes() throws InterruptedException {
        ServiceLocator3.getInstance().get(NewsSource.class).pageStyle = "Native";
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestState.started(LockNativeActivity.class);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        TestState.started(ChargeLightActivity.class);
    }

    @Test
    public void installTipsShowOnceWithinTheInterval() throws InterruptedException {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(added);
        TestState.started(CMTipsActivity.class);

        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestState.next(intent -> TestState.is(intent, CMTipsActivity.class)));
    }

    /** The news lock page that SCREEN_ON opens, on screen. */
    ActivityController<NewBaiduLockActivity> showLock() throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        return Robolectric.buildActivity(NewBaiduLockActivity.class, TestState.started(NewBaiduLockActivity.class)).setup();
    }

    /** A finger dragged along the slide text from x = from to x = to, then lifted. */
    void slide(NewBaiduLockActivity lock, float from, float to) {
        View view = lock.slidingLayout;
        float y = lock.slideText.getTop() + lock.slideText.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSlideAcrossMostOfTheLockPageUnlocksItAndItClosesCleanly() throws InterruptedException {
        ActivityController<NewBaiduLockActivity> lock = showLock();
        assertEquals(720, lock.get().slidingLayout.getWidth());
        slide(lock.get(), 40, 710);
        assertTrue(lock.get().isFinishing());
        lock.pause().stop().destroy();
    }

    @Test
    public void theNewsPageOpensAndClosesCleanly() throws InterruptedException {
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("page_news", "news", 0, null, null);
        ActivityController<CMNewsActivity> news = Robolectric.buildActivity(CMNewsActivity.class, TestState.started(CMNewsActivity.class)).setup();
        // Turned, it is made again from its saved state with the one news page.
        news.recreate();
        assertEquals(1, news.get().getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof BaiduNewsFragment).count());
        assertTrue(news.get().getSupportFragmentManager().getFragments().get(0).requireView().isAttachedToWindow());
        news.pause().stop().destroy();
    }

    @Test
    public void aRemovalTipQueuedBehindTheLockPageShowsOnceThePageIsGone() throws InterruptedException {
        ActivityController<NewBaiduLockActivity> lock = showLock();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestState.next(intent -> TestState.is(intent, CMTipsActivity.class)));

        // Slid away; the phone's unlock comes in before the page is destroyed.
        slide(lock.get(), 0, lock.get().slidingLayout.getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        lock.pause().stop().destroy();
        TestState.started(CMTipsActivity.class);
    }

    @Test
    public void aRemovalTipThatNeverShowedDoesNotHoldBackTheNextRemoval() throws InterruptedException {
        ActivityController<NewBaiduLockActivity> lock = showLock();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        // An install queued behind the same page takes the removal's place.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        shadowOf(Looper.getMainLooper()).idle();
        slide(lock.get(), 0, lock.get().slidingLayout.getWidth());
        lock.pause().stop().destroy();
        assertEquals("pull_install", ((TipsBean) TestState.started(CMTipsActivity.class).getSerializableExtra("bean")).scene);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")));
        assertEquals("pull_uninstall", ((TipsBean) TestState.started(CMTipsActivity.class).getSerializableExtra("bean")).scene);
    }

    @Test
    public void tappingAnInstallTipKeepsTheOngoingNotificationsTexts() throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        CMTipsActivity tip = Robolectric.buildActivity(CMTipsActivity.class, TestState.started(CMTipsActivity.class)).setup().get();
        tip.rootView.performClick();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bar = shadowOf(manager).getNotification(AdScheduler.NOTIFICATION_ID);
        View shown = bar.contentView.apply(app, new FrameLayout(app));
        assertEquals("为手机瘦身", ((TextView) shown.findViewById(com.qianhuan.master.fastclean.R.id.tv_name)).getText().toString());
    }
}
