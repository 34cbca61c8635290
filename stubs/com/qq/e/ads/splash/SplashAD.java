// Stand-in for GDT (Tencent) SDK com.qq.e.ads.splash.SplashAD: fetchAdOnly answers "no ad" through onNoAD,
// posted on the main looper; showAd does nothing.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }
}
