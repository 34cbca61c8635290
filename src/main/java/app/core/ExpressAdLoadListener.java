/*
 * Takes the first express ad from a load result, renders it, and relays its show, click, dismiss,
 * render and error events to an AdCallback. A timeout is posted on the host's handler when loading
 * succeeds. If rendering neither succeeds nor fails within five seconds, the timeout reports an
 * error. Either render outcome cancels the timeout. Every relay is skipped when callback is null.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdHost owner;
    public final AdCallback callback;
    /**
     * Posted when the load succeeds and removed when rendering ends; if it runs, it reports code
     * -1 through onError.
     */
    public Runnable timeoutTask;

    public ExpressAdLoadListener(AdHost activity, AdCallback reward) {
        this.owner = activity;
        this.callback = reward;

        this.timeoutTask =new Runnable() {
            @Override
            public void run() {
                onError(-1, "timer out");
            }
        };
    }

    /**
     * Also reached from timeoutTask, so a timeout differs from an SDK load error only by its code
     * -1 and message.
     */
    @Override
    public void onError(int i, String s) {
        AdCallback rc = callback;
        if (rc != null) {
            rc.onAdError(i, s);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                // Posted before render, so the five-second clock covers rendering only; a null or
                // empty list posts nothing and reports nothing.
                AdHost.getHandler(owner).postDelayed(timeoutTask, 5000);
                // Only the first ad is used; any others in the list are ignored.
                final TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdCallback rc = callback;
                        if (rc != null) {
                            rc.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        AdCallback rc = callback;
                        if (rc != null) {
                            rc.onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdCallback rc = callback;
                        if (rc != null) {
                            rc.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdHost.getHandler(owner).removeCallbacks(timeoutTask);
                        AdCallback rc = callback;
                        if (rc != null) {
                            rc.onAdError(code, msg);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        AdHost.getHandler(owner).removeCallbacks(timeoutTask);
                        AdCallback rc = callback;
                        if (rc != null) {
                            // Passes the ad together with this interaction listener, wrapped in
                            // RenderedExpressAd.
                            rc.onAdRendered(new RenderedExpressAd(ad, this));
                        }
                    }
                });
                ad.render();
            }
        }
    }
}
