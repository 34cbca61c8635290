package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultTaskDispatcherTest {

    @Test
    public void runsOffTheMainThreadThenCompletesOnIt() throws InterruptedException {
        List<Thread> threads = new ArrayList<>();
        new DefaultTaskDispatcher().execute(new TaskCallback() {
            @Override
            public void onRun() {
                threads.add(Thread.currentThread());
            }

            @Override
            public void onComplete() {
                threads.add(Thread.currentThread());
            }
        });
        for (int i = 0; i < 500 && threads.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, threads.size());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void postedMessageReachesTheTaskOnTheMainThread() {
        Object payload = new Object();
        List<Message> received = new ArrayList<>();
        Message msg = Message.obtain();
        msg.what = 10000;
        msg.obj = payload;
        new DefaultTaskDispatcher().postMessage(new TaskCallback() {
            @Override
            public void onRun() {
            }

            @Override
            public void onMessage(Message m) {
                received.add(Message.obtain(m));
            }
        }, msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(10000, received.get(0).what);
        assertSame(payload, received.get(0).obj);
    }
}
