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

import app.core.ConfigManager;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.TestState;
import cm.scene2.R;

@RunWith(RobolectricTestRunner.class)
public class CMTipsActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void batteryTipsShowTextsOpenTheFeatureOnTapAndClose() throws InterruptedException {
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("pull_battery", "alarm", 0, null, null);
        Intent started = TestState.started(CMTipsActivity.class);

        CMTipsActivity activity = Robolectric.buildActivity(CMTipsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("耗电过快", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("发现耗电应用，建议立即省电", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.view_root).performClick();
        Intent feature = TestState.started(intent -> (app.getPackageName() + ".action.splash").equals(intent.getAction()));
        assertEquals("pull_battery", feature.getStringExtra("intent_extra_scene"));
        assertTrue(activity.isFinishing());
    }
}
