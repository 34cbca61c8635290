package cm.scene2.receiver;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.NewsSource;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.TestState;
import cm.scene2.ui.lock.LockNativeActivity;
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
}
