/*
 * Every logging method here ends in one of two empty bodies, so calls produce no output. log and
 * debug route to logInfo, and error routes to logWarn.
 */
package app.core;

/**
 * 日志输出已关闭，以下方法不做任何事
 */
public class AppLogger {

    public static void logInfo(final String tag, final String message) {
    }

    public static void logWarn(final String tag, final String message) {
    }

    public static void log(final String tag, final String message) { logInfo(tag, message); }

    public static void debug(final String tag, final String message) { logInfo(tag, message); }

    public static void error(final String tag, final String message) { logWarn(tag, message); }
}
