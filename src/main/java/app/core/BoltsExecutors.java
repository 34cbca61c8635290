/*
 * Supplies two shared executors through a singleton built when the class loads: a background
 * executor chosen by runtime, and an immediate executor that runs work on the caller's thread. The
 * immediate executor hands work to the background one once nesting grows too deep, so the two are
 * tied together through INSTANCE.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class BoltsExecutors {
    public static final BoltsExecutors INSTANCE = new BoltsExecutors();
    public final ExecutorService ioExecutor;
    public final Executor immediateExecutor;

    public BoltsExecutors() {
        // Android runtimes get the executor from DefaultExecutors; other JVMs get one from
        // ExecutorFactory.
        if (!isAndroidRuntime()) {
            ioExecutor = ExecutorFactory.create("\u200bbolts.BoltsExecutors");
        } else {
            ioExecutor = DefaultExecutors.create();
        }
        ExecutorFactory.register("\u200bbolts.BoltsExecutors");

        immediateExecutor = new ImmediateExecutor();
    }

    public static ExecutorService io() {
        return INSTANCE.ioExecutor;
    }

    public static Executor immediate() {
        return INSTANCE.immediateExecutor;
    }

    /**
     * Reads the java.runtime.name system property; if the property is absent, the runtime counts
     * as not Android.
     */
    public static boolean isAndroidRuntime() {
        String javaRuntimeName = System.getProperty("java.runtime.name");
        if (javaRuntimeName == null) return false;
        return javaRuntimeName.toLowerCase(Locale.US).contains("android");
    }

    public static class ImmediateExecutor implements Executor {
        private static final int MAX_DEPTH = 15;
        /**
         * Counts nested execute calls per thread, so depth on one thread does not affect another.
         */
        public ThreadLocal<Integer> executionDepth = new ThreadLocal<>();

        public final int incrementDepth() {
            Integer oldDepth = executionDepth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth + 1;
            executionDepth.set(newDepth);
            return newDepth;
        }

        public final int decrementDepth() {
            Integer oldDepth = executionDepth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth - 1;
            // At zero the entry is removed rather than stored, so a thread with no nested calls
            // holds no value.
            if (newDepth == 0) {
                executionDepth.remove();
            } else {
                executionDepth.set(newDepth);
            }
            return newDepth;
        }

        @Override
        public void execute(Runnable runnable) {
            int depth = incrementDepth();
            try {
                // Up to 15 nested calls run inline; the 16th nested call on a thread is queued on
                // io() instead, which caps stack growth. The finally block restores the depth even
                // if the runnable throws.
                if (depth <= MAX_DEPTH) {
                    runnable.run();
                } else {
                    BoltsExecutors.io().execute(runnable);
                }
            } finally {
                decrementDepth();
            }
        }
    }
}
