/*
 * Strips stack frames of a given class from a throwable and returns that same throwable so calls
 * can be chained.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 错误堆栈处理
 */
public abstract class StackTraces {

    /**
     * 去掉堆栈中出现指定类时的堆栈信息
     */
    public static <T extends Throwable> T trimStackTrace(T throwable, Class<?> clazz) {
        // Compares Class.getName, so a nested class is matched by its binary name with the $
        // separator.
        return trimStackTraceByClassName(throwable, clazz.getName());
    }

    /**
     * 去掉堆栈中出现指定的堆栈信息
     */
    public static <T extends Throwable> T trimStackTraceByClassName(T throwable, String className) {
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        List<StackTraceElement> list = new ArrayList<>(Arrays.asList(stackTraceElements));
        Iterator<StackTraceElement> iterator = list.iterator();
        while (iterator.hasNext()) {
            StackTraceElement stackTraceElement = iterator.next();
            // Only an exact class-name match is removed; frames of nested or anonymous classes,
            // whose names carry a $ suffix, are kept.
            if (className.equals(stackTraceElement.getClassName())) {
                iterator.remove();
            }
        }
        // The stack trace is replaced only when at least one frame was removed; otherwise the
        // throwable is left untouched.
        if (stackTraceElements.length != list.size()) {
            throwable.setStackTrace(list.toArray(new StackTraceElement[0]));
        }
        return throwable;
    }
}
