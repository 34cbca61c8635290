/*
 * Relays click, show and close events of one KsFeedAd to the callback of the FeedAdLoadListener
 * that loaded it; on close it first detaches the ad's feed view from its parent, then reports
 * onAdClose.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public class FeedAdInteractionListener implements FeedViewListener {
    final FeedAdLoadListener parent;
    final KsFeedAd feedAd;
    public FeedAdInteractionListener(FeedAdLoadListener p, KsFeedAd ad) {
        parent = p; feedAd = ad;
    }
    @Override public void onAdClicked() {
        if (parent.callback != null) parent.callback.onAdClicked();
    }
    @Override public void onAdShow() {
        if (parent.callback != null) parent.callback.onAdShow();
    }
    @Override public void onDislikeClicked() {}
    @Override
    public void onClose() {
        try {
            // The feed view is fetched again with the application context to find what to detach;
            // any exception here is printed and does not stop the close callback below.
            View v = feedAd.getFeedView(ServiceLocator.getAppContext());
            AdHelper.removeFromParent(v);
        } catch (Exception e) { e.printStackTrace(); }
        if (parent.callback != null) parent.callback.onAdClose();
    }
}
