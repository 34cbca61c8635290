package app.core;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The full-screen overlay shown over the deep boost while the selected apps are stopped.
 */
public interface BoostOverlayContract {
    void showOverlay(FragmentActivity act, @LayoutRes int resource, List<AppItem> list);

    void dismissOverlay();
}
