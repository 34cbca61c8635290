package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.view.ViewGroup;

import app.core.AdEventListener;
import app.core.AdItem;

/**
 * Full-screen vertical video page for draw ads; callers set pendingAd first.
 */
public class TTNativeVerticalVideoActivity extends AdActivity {
    public static void launchFromContext(Context context) {
        start(context, TTNativeVerticalVideoActivity.class, pendingAd);
    }

    @Override
    public boolean show(AdEventListener platform, AdItem item, ViewGroup root) {
        return platform.isReady(item, root);
    }
}
