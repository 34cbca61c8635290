/*
 * Builds ad event payloads, reports them, detaches views, and wraps an ad view in a MaskView that
 * replaces a container's children. attachMaskView moves the ad view out of any old parent into a
 * new MaskView and sets up the mask from the AdItem, either as forced interception or as a timed
 * mask. It then installs the mask as the container's only child, centers it horizontally and shows
 * the container. Mask clicks become payloads from buildEventObject and go out through reportEvent,
 * with the slot's platform as the action.
 */
package app.core;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdHelper {
    /**
     * Returns a new JSON object with five fields; each value goes through JsonUtils2.put, so that
     * helper decides how null values are stored.
     */
    public static JSONObject buildEventObject(String key, String adId, String requestId, String type, String action) {
        JSONObject object = new JSONObject();
        JsonUtils2.put(object, "key", key);
        JsonUtils2.put(object, "action", action);
        JsonUtils2.put(object, "type", type);
        JsonUtils2.put(object, "ad_id", adId);
        JsonUtils2.put(object, "request_id", requestId);
        return object;
    }

    public static void reportEvent(String action, JSONObject object) {
        // The category is fixed to "ad" and the action argument is passed through as the event
        // name; attachMaskView passes the ad platform here.
        Analytics2.track("ad", action, object);
    }

    /**
     * 从父容器中移除自己
     */
    public static void removeFromParent(View view) {
        // Any exception is swallowed, including a ClassCastException when the parent is not a
        // ViewGroup, and the view then stays where it was.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
        }
    }

    public static boolean attachMaskView(View mView, ViewGroup parent, AdItem item) {
        // Returns false without touching any view when the view, parent, item or its slot is null;
        // past this check it returns true.
        if (mView != null && parent != null && item != null && item.adSlot != null) {
            // 先从上一个容器中移除
            ViewGroup oldParent = (ViewGroup) mView.getParent();
            // A View can have only one parent, so it must be detached before MaskView.addView or
            // that call would throw.
            if (oldParent != null) {
                oldParent.removeView(mView);
            }
            // add mask
            MaskView maskView = new MaskView(parent.getContext());
            maskView.addView(mView);
            final AdSlot adSlotItem = item.adSlot;
            final boolean isForceOver = item.isForceOver();
            final long overTime = item.adSlot.getMaskTime();

            // Force-over wins over the timer: the mask intercepts touches and the mask time is
            // ignored. With neither force-over nor a positive mask time, the mask gets no listener
            // and no timer.
            if (isForceOver) {
                maskView.setIntercept(true);
                maskView.setListener(v -> {
                    JSONObject object = buildEventObject(item.getKey(), adSlotItem.getUnitId(), item.requestId, adSlotItem.getAdType(), "mask_rate_click");
                    reportEvent(adSlotItem.getPlatform(), object);
                });
            } else if (overTime > 0) {
                maskView.setOverTime(overTime);
                maskView.setListener(v -> {
                    JSONObject object = buildEventObject(item.getKey(), adSlotItem.getUnitId(), item.requestId, adSlotItem.getAdType(), "mask_time_click");
                    reportEvent(adSlotItem.getPlatform(), object);
                });
            }
            // Every existing child of the container is removed, so the mask becomes its only
            // child.
            parent.removeAllViews();
            parent.addView(maskView);

            // 将蒙版在父容器中水平居中
            ViewGroup.LayoutParams maskVpl = maskView.getLayoutParams();
            // Layout params exist only after addView. Only FrameLayout and RelativeLayout parents
            // get centering; other parent types keep their default placement.
            if (maskVpl instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskVpl;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                maskView.setLayoutParams(layoutParams);
            } else if (maskVpl instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) maskVpl;
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                maskView.setLayoutParams(layoutParams);
            }

            // Shows the container even if it was GONE or INVISIBLE before the mask was attached.
            parent.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }


}
