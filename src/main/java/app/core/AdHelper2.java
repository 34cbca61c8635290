package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * What an adapter does for the ad types it has no code for: nothing is shown, drawn or loaded.
 */
public final class AdHelper2 {
    public static boolean displayInActivity(AdEventListener listener, AdItem item, Activity activity) {
        return false;
    }

    public static BaseLayoutView createAdView(AdEventListener listener, Context context, Bundle bundle, AdData data) {
        return null;
    }

    public static boolean requestAdWithSize(AdEventListener listener, String placementId, int width, int height, AdCallback callback) {
        return false;
    }
}
