// Stand-in for the analytics SDK's splash-mode A/B setting, which comes from an outside service that
// is not available here: no mode is assigned, so the splash-ad reporting of mode 1 stays off.
package app.core;

public class SplashMode {
    public static int getMode() { return 0; }
}
