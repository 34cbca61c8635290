package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    @Test
    public void everyLocatorNameHandsOutTheSameManager() {
        TestState.reset();
        TaskExecutor executor = ServiceLocator2.getInstance().get(TaskExecutor.class);
        assertTrue(executor instanceof DefaultTaskDispatcher);
        assertSame(executor, LibLocator.getLocator().getService(TaskExecutor.class));
        assertSame(executor, ServiceLocator4.getInstance().createInstance(TaskExecutor.class));
    }

    @Test
    public void everyRequestGetsItsOwnTimer() {
        CountdownTimer first = UtilServiceLocator.getInstance().get(CountdownTimer.class);
        CountdownTimer second = ServiceLocator2.getFactory().create(CountdownTimer.class);
        assertNotNull(first);
        assertNotSame(first, second);
    }
}
