package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.AdEventListener;
import app.core.AdItem;
import app.core.ServiceLocator;

/**
 * Full-screen page showing one cached ad through its platform's adapter; it closes when there is
 * nothing to show.
 */
public abstract class AdActivity extends Activity {
    public static AdItem pendingAd;

    public static boolean start(Context context, Class<? extends AdActivity> page, AdItem item) {
        pendingAd = item;
        Context from = context != null ? context : ServiceLocator.getAppContext();
        Intent intent = new Intent(from, page);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return true;
    }

    /** Draws the item into the page with the adapter's matching container show. */
    public boolean show(AdEventListener platform, AdItem item, ViewGroup root) {
        return platform.showAdInternal(item, root, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        AdItem item = pendingAd;
        pendingAd = null;
        AdEventListener platform = null;
        if (item != null && item.adSlot != null) {
            for (Class<?> c : ServiceLocator.getInstance().getServiceClasses()) {
                AdEventListener listener = ServiceLocator.getInstance().get(AdEventListener.class, c);
                if (listener.getAdPlacementId().equals(item.adSlot.getPlatform())) {
                    platform = listener;
                }
            }
        }
        if (platform == null || !show(platform, item, root)) {
            finish();
        }
    }
}
