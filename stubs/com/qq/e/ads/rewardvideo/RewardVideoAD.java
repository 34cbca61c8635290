// Stand-in for GDT (Tencent) SDK com.qq.e.ads.rewardvideo.RewardVideoAD: loadAD answers "no ad" through onError,
// posted on the main looper; showAD does nothing.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    public void showAD() {
    }
}
