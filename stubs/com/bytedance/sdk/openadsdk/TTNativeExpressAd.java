// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTNativeExpressAd: never handed out by the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    View getExpressAdView();
    void render();
    void destroy();
    void setSlideIntervalTime(int interval);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
