// Stand-in for Baidu Mobads SDK banner view (com.baidu.mobads): the view requests on its own once it has a listener,
// and answers "no ad" through onAdFailed, posted on the main looper; destroy does nothing.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaiduBannerAd extends FrameLayout {
    public BaiduBannerAd(Context context, AdType type, String adPlaceId) {
        super(context);
    }

    public void setListener(BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public void destroy() {
    }
}
