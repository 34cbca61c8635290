package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool whose threads are named after the pool; coreTimeout lets idle core threads end after
 * the keep-alive time.
 */
public class NamedThreadPool extends ThreadPoolExecutor {

    public NamedThreadPool(int coreSize, int maxSize, long keepAlive, TimeUnit unit,
            BlockingQueue<Runnable> queue, String name, boolean coreTimeout) {
        super(coreSize, maxSize, keepAlive, unit, queue, new NamedFactory(name));
        allowCoreThreadTimeOut(coreTimeout);
    }

    public static class NamedFactory implements java.util.concurrent.ThreadFactory {
        public final String name;
        public final AtomicInteger count = new AtomicInteger();

        public NamedFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, name + "-" + count.incrementAndGet());
        }
    }
}
