package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandlerTimerTest {

    private final List<Long> ticks = new ArrayList<>();

    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void oneShotTicksOnceAfterTheDelayThenCanStartAgain() {
        HandlerTimer timer = new HandlerTimer();
        assertTrue(timer.start(1000, 0, ticks::add));
        advance(999);
        assertEquals(0, ticks.size());
        advance(1);
        advance(5000);
        assertEquals(1, ticks.size());
        assertEquals(0L, (long) ticks.get(0));
        assertTrue(timer.start(1000, 0, ticks::add));
    }

    @Test
    public void repeatingTicksEveryIntervalUntilStopped() {
        HandlerTimer timer = new HandlerTimer();
        assertTrue(timer.start(1000, 500, ticks::add));
        assertFalse(timer.start(10, 10, ticks::add));
        advance(2000);
        assertEquals(3, ticks.size());
        timer.stop();
        advance(5000);
        assertEquals(3, ticks.size());
    }
}
