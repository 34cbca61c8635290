package cm.scene2.ui.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ConfigManager;
import app.core.Prefs;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.ServiceRegistry;
import cm.scene2.R;

@RunWith(RobolectricTestRunner.class)
public class CMTipsActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, "app_prefs");
        ServiceRegistry.singletons.clear();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void batteryTipsShowTextsOpenTheFeatureOnTapAndClose() {
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("pull_battery", "alarm", 0, null, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CMTipsActivity.class.getName(), started.getComponent().getClassName());

        CMTipsActivity activity = Robolectric.buildActivity(CMTipsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("耗电过快", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("发现耗电应用，建议立即省电", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.view_root).performClick();
        Intent feature = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".action.splash", feature.getAction());
        assertEquals("pull_battery", feature.getStringExtra("intent_extra_scene"));
        assertTrue(activity.isFinishing());
    }
}
