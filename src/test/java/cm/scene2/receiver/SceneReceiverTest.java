package cm.scene2.receiver;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;

import app.core.NewsSource;
import app.core.Prefs;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.ServiceRegistry;
import cm.scene2.ui.lock.LockNativeActivity;
import cm.scene2.ui.simple.CMTipsActivity;
import cm.scene2.ui.simple.ChargeLightActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneReceiverTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, "app_prefs");
        ServiceRegistry.singletons.clear();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
        SceneReceiver.instance = null;
        SceneReceiver.register(app);
    }

    String nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void systemEventsStartTheirScenes() {
        ServiceLocator3.getInstance().get(NewsSource.class).pageStyle = "Native";
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(LockNativeActivity.class.getName(), nextStarted());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(ChargeLightActivity.class.getName(), nextStarted());
    }

    @Test
    public void installTipsShowOnceWithinTheInterval() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(added);
        assertEquals(CMTipsActivity.class.getName(), nextStarted());

        app.sendBroadcast(added);
        assertNull(nextStarted());
    }
}
