// Stand-in for GDT (Tencent) SDK com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loadFullScreenAD answers "no ad"
// through onNoAD, posted on the main looper; show and destroy do nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadFullScreenAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
