package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ExpressAdLoader implements TTAdNative.NativeExpressAdListener {

    public Runnable timeoutTask;
    public final AdHost host;
    public final AdCallback callback;

    public ExpressAdLoader(AdHost host, AdCallback callback) {
        this.host = host;
        this.callback = callback;
        // The timeout reports code -99 through the same error path used by the ad library.
        timeoutTask = () -> onError(-99, "timer out");
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) callback.onError(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Does nothing when the list is null or empty, or when its first entry is null.
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            for (TTNativeExpressAd ad : ads) {
                // All ads share one timeoutTask. Each ad posts it again for 5000 ms, and any
                // render result removes every pending copy.
                AdHost.getHandler(host).postDelayed(timeoutTask, 5000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (callback != null) callback.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (callback != null) callback.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Render failure and render success both cancel the timeout so an error is
                        // not reported after the result.
                        AdHost.getHandler(host).removeCallbacks(timeoutTask);
                        if (callback != null) callback.onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        AdHost.getHandler(host).removeCallbacks(timeoutTask);
                        if (callback != null) callback.onAdLoaded(ad);
                    }
                });
                // The dislike dialog is tied to ServiceLocator.currentActivity at the time the ad
                // loads.
                ad.setDislikeCallback(ServiceLocator.currentActivity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onRefuse() {
                        // Choosing dislike removes the ad view from its parent before onAdClose is
                        // reported.
                        AdHelper.removeFromParent(ad.getExpressAdView());
                        if (callback != null) callback.onAdClose();
                    }

                    @Override
                    public void onCancel() { }

                    @Override
                    public void onSelected(int p1, String s) { }
                });
                // render() is called only after the listeners are set, so no render callback is
                // missed.
                ad.render();
            }
        }
    }
}
