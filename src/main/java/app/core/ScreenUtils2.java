package app.core;

/**
 * ScreenUtils under the name its other callers use.
 */
public class ScreenUtils2 extends ScreenUtils {
}
