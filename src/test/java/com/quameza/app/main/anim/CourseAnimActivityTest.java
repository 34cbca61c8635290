package com.quameza.app.main.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.Prefs;
import app.core.ServiceLocator;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.result.CompletePageActivityOld;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CourseAnimActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.init(app);
        Prefs.init(app, "app_prefs");
    }

    @Test
    public void coolAnimationEndsOnTheResultPage() throws Exception {
        CourseAnimActivity.start(app, 2, "main");
        Intent intent = shadowOf(app).getNextStartedActivity();
        CourseAnimActivity activity = Robolectric.buildActivity(CourseAnimActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.cooler_text), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The animation loads off the main thread and plays for a second; no ad shows at its end.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CompletePageActivityOld.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("optimize_type", -1));
        assertEquals("main", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
        assertTrue(Prefs.getLong("pull_cool", 0) > 0);
    }
}
