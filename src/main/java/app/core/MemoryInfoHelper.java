/*
 * Reports total device memory from an ActivityManager.MemoryInfo, choosing an implementation once,
 * by API level, when the class loads.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

public class MemoryInfoHelper {
    public static class BaseImpl {
        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            return 0;
        }
    }

    public static BaseImpl impl;

    static {
        // API 16 and later read totalMem; earlier levels fall back to BaseImpl, which always
        // returns 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new ApiLevel16Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
    public static class ApiLevel16Impl extends BaseImpl {
        @Override
        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            return memoryInfo.totalMem;
        }
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
        return impl.getTotalMemory(memoryInfo);
    }
}
