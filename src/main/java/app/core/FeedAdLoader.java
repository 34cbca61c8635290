/*
 * Adapts TTAdNative feed-ad callbacks to AdCallback. An error is forwarded unchanged, and each
 * loaded TTFeedAd is wrapped in its own AdData tagged "fox_wall" for the stored AdHost. A null
 * list is ignored, and a null callback means nothing is reported.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * Feed信息流
 */
public class FeedAdLoader implements TTAdNative.FeedAdListener {

    public final AdHost adSlot;
    public final AdCallback listener;

    public FeedAdLoader(AdHost adSlot, AdCallback listener) {
        this.adSlot = adSlot;
        this.listener = listener;
    }

    @Override
    public void onError(int i, String s) {
        if (listener != null) {
            listener.onError(i, s);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null) {
            // onAdLoaded fires once per ad, so a list of three ads gives three separate callbacks.
            for (TTFeedAd ttFeedAd : list) {
                AdData adData = new AdData(adSlot, "fox_wall");
                adData.setFeedAd(ttFeedAd);
                adData.setCallback(listener);
                if (listener != null) {
                    listener.onAdLoaded(adData);
                }
            }
        }
    }
}
