// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.express2.NativeExpressAD2: loadAd answers "no ad" through onNoAD,
// posted on the main looper.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD2 {
    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);
        void onNoAD(AdError error);
    }

    private final AdLoadListener listener;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }
}
