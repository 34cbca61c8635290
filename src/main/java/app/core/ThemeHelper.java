package app.core;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.ScanView;

/**
 * Theme switches of the app: the classic theme, whose scan animation is the drawn ScanView rather
 * than the Lottie one.
 */
public class ThemeHelper {

    public static boolean isNewTheme() {
        return false;
    }

    public static boolean useLottieScan() {
        return isNewTheme();
    }

    /** Shows the scan view of the current theme and hides the other. */
    public static void setupScanViews(LottieAnimationView lottieView, ScanView scanView) {
        lottieView.setVisibility(useLottieScan() ? View.VISIBLE : View.GONE);
        scanView.setVisibility(useLottieScan() ? View.GONE : View.VISIBLE);
    }
}
