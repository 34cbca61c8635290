// Stand-in for Baidu Mobads SDK com.baidu.mobad.feeds.BaiduNativeManager: loadFeedAd answers "no ad" through
// onNativeFail, posted on the main looper.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeFail(NativeErrorCode code);
        void onNativeLoad(List<NativeResponse> ads);
        void onVideoDownloadSuccess();
        void onLpClosed();
        void onVideoDownloadFailed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED));
    }
}
