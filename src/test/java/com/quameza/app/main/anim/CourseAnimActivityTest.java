package com.quameza.app.main.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.result.CompletePageActivityOld;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CourseAnimActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
    }

    @Test
    public void coolAnimationEndsOnTheResultPage() throws Exception {
        CourseAnimActivity.start(app, 2, "main");
        Intent intent = TestState.started(CourseAnimActivity.class);
        CourseAnimActivity activity = Robolectric.buildActivity(CourseAnimActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.cooler_text), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The animation loads off the main thread and plays for a second; no ad shows at its end.
        Intent[] next = new Intent[1];
        TestState.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = TestState.next(started -> TestState.is(started, CompletePageActivityOld.class))) != null;
        });
        assertEquals(2, next[0].getIntExtra("optimize_type", -1));
        assertEquals("main", next[0].getStringExtra("from"));
        assertTrue(activity.isFinishing());
        assertTrue(Prefs.getLong("pull_cool", 0) > 0);
    }
}
