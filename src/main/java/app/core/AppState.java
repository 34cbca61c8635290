/*
 * Chooses and launches the activity for a named scene, and defers a scene while a tracked activity
 * is open. showScene takes each display setting from a per-scene override style, falling back to a
 * default style, and packs them into a TipsBean. It then either queues that bean, or logs a
 * call_alert event and starts a page, alert, tip or special-page activity. attachActivity records
 * the current activity; onActivityDestroyed clears it and replays the queued request through
 * showPendingScene. chargeStyle is shared across calls, so a style chosen at charge start decides
 * which discharge screen later calls open.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cm.scene2.ui.lock.LockBdActivity;
import cm.scene2.ui.lock.LockDrawActivity;
import cm.scene2.ui.lock.LockNativeActivity;
import cm.scene2.ui.lock.NewBaiduLockActivity;
import cm.scene2.ui.simple.CMAlertActivity;
import cm.scene2.ui.simple.CMNewsActivity;
import cm.scene2.ui.simple.CMPageActivity;
import cm.scene2.ui.simple.CMTipsActivity;
import cm.scene2.ui.simple.ChargeLightActivity;
import cm.scene2.ui.simple.ChargeLightActivity2;
import cm.scene2.ui.simple.DisChargeActivity;
import cm.scene2.ui.simple.DisChargeActivity2;
import cm.scene2.ui.simple.EmptyAdActivity;
import cm.scene2.ui.simple.OutCommonActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppState implements ConfigManager {
    /**
     * 为false时，由"unlock"触发的锁屏页面不再显示
     */
    public static boolean unlockAllowed = true;
    /**
     * The activity most recently passed to attachActivity. While it is non-null, deferred scene
     * names are queued instead of shown, and a page_lock request finishes it first.
     */
    public Activity activity;
    public final Context appContext = ServiceLocator3.getContext();
    /**
     * Deferred scene requests. showScene clears the list before adding, so it holds at most the
     * latest request it queued; showPendingScene takes the first entry.
     */
    public List<TipsBean> pendingRequests = new ArrayList<>();
    /**
     * These three are reassigned on every showScene call, and the getters below read the two
     * styles, so the getters need showScene to have run first.
     */
    public NewsSource sceneConfig;
    public ButtonStyle baseConfig;
    public ButtonStyle overrideConfig;
    /**
     * Starts as "native". Only a page_charge call with the charge_start trigger replaces it; later
     * page_charge calls with other triggers reuse it to pick the discharge screen, and
     * getSceneType returns it.
     */
    public String chargeStyle = "native";

    /**
     * Each getter of this kind returns the override style's value when it is not null, otherwise
     * the default style's; for example an override text colour of null and a default of 5 gives 5.
     * The int-returning getters unbox the default, so a null in both styles throws a
     * NullPointerException.
     */
    public int getMaxItemCount() {
        if (overrideConfig.getTextColor() != null) return overrideConfig.getTextColor();
        return baseConfig.getTextColor();
    }

    @Override
    public String getSceneType() {
        return chargeStyle;
    }

    public int getRefreshInterval() {
        if (overrideConfig.getBackgroundColor() != null) {
            return overrideConfig.getBackgroundColor();
        } else {
            return baseConfig.getBackgroundColor();
        }
    }

    /**
     * Unlike the int getters, this returns the boxed value, so a padding-top that is null in both
     * styles comes back as null.
     */
    public Integer getShowTimes() {
        if (overrideConfig.getPaddingTop() != null) {
            return overrideConfig.getPaddingTop();
        } else {
            return baseConfig.getPaddingTop();
        }
    }

    public String getTitleText() {
        if (overrideConfig.getLabel() != null) return overrideConfig.getLabel();
        return baseConfig.getLabel();
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public int getLayoutType() {
        if (overrideConfig.getPaddingLeft() != null) return overrideConfig.getPaddingLeft();
        return baseConfig.getPaddingLeft();
    }

    public String getStyleName() {
        if (overrideConfig.getIconUrl() != null) return overrideConfig.getIconUrl();
        return baseConfig.getIconUrl();
    }

    @Override
    public void showScene(String sceneName, String triggerSource, int displayMode, SceneItem sceneItem, Map<String, String> extras) {
        // Fetches a NewsSource and reloads both styles for this scene name before any getter below
        // reads them.
        sceneConfig = ServiceLocator3.getFactory().createInstance(NewsSource.class);
        overrideConfig = sceneConfig.getSceneStyle(sceneName);
        baseConfig = sceneConfig.getDefaultStyle(sceneName);
        TipsBean sceneData = new TipsBean();
        sceneData.sceneItem = sceneItem;
        sceneData.sceneName = sceneName;
        sceneData.triggerSource = triggerSource;
        sceneData.displayMode = displayMode;
        // Bean fields are filled from the getters as written, not by matching names: background
        // gets the text colour, titleColor the text size, contentColor the background colour.
        sceneData.background = getMaxItemCount();
        sceneData.layoutType = getLayoutType();
        sceneData.content = getSubtitle();
        sceneData.titleColor = getBackgroundColor();
        sceneData.animFile = getStyle();
        sceneData.contentColor = getRefreshInterval();
        sceneData.index = getShowTimes();
        sceneData.buttonLabel = getButtonLabel();
        sceneData.animationType = getAnimationType();
        sceneData.delay = getDelay();
        sceneData.useAnimation = isClosable();
        sceneData.title = getTitleText();
        sceneData.imageFolder = getStyleName();
        sceneData.closeIcon = getIconRes();
        sceneData.extras = extras;
        // key, name and scene all receive the scene name through the chained assignment.
        sceneData.key = sceneData.name = sceneData.scene = sceneName;
        // A deferred scene waits while a tracked activity is open. This request replaces anything
        // already queued, and no analytics event is sent until it is replayed.
        if (TipsText.isDeferred(sceneName) && activity != null) {
            pendingRequests.clear();
            pendingRequests.add(sceneData);
            return;
        }
        //埋点发送
        JSONObject params = new JSONObject();
        // call_alert is logged for every request that is not deferred, including page_lock
        // requests that return below without starting anything.
        JsonUtils2.put(params, "scene", sceneName);
        Analytics2.log("scene", "call_alert", params);
        // The TipsText checks run in the order page, alert, tips, and the first match wins. The
        // per-name switch further down is reached only when none of them matches.
        if (TipsText.isPage(sceneName)) {
            CMPageActivity.launchPage(appContext, CMPageActivity.class, sceneData, sceneItem);
        } else if (TipsText.isAlert(sceneName)) {
            CMAlertActivity.launchAlert(appContext, CMAlertActivity.class, sceneData, sceneItem);
        } else if (TipsText.isTips(sceneName)) {
            // SceneReceiver's interval counts from a tip shown, not from one queued above.
            Prefs.putLong("scene_time_" + sceneName, System.currentTimeMillis());
            // Out-common tips go to OutCommonActivity with a type taken from TipsText and without
            // the TipsBean; every other tip goes to CMTipsActivity.
            if (TipsText.isOutCommon(sceneName)) {
                OutCommonActivity.launch(appContext, TipsText.getOutCommonType(sceneName), sceneName, sceneItem);
            } else {
                CMTipsActivity.launch(appContext, CMTipsActivity.class, sceneData, sceneItem);
            }
        } else {
            // A separate NewsSource supplies the page and charge styles for the special pages
            // named below.
            NewsSource newsSource = ServiceLocator3.getFactory().createInstance(NewsSource.class);
            switch (sceneName) {
                case "page_lock": {
                    // If a lock screen is already showing and the trigger is "lock", the current
                    // activity is kept. Otherwise it is finished before a new one is chosen; its
                    // destroy replays a queued scene unless a new page has attached by then.
                    if (activity != null) {
                        if (DeviceUtils2.isLockShowing() && TextUtils.equals(triggerSource, "lock")) {
                            return;
                        }
                        activity.finish();
                    }
                    // With the unlock trigger and unlockAllowed false, nothing new is started,
                    // although any tracked activity has already been finished above.
                    if (TextUtils.equals("unlock", triggerSource) && !AppState.unlockAllowed)
                        return;
                    //按配置的样式选择锁屏页面
                    String styleName = newsSource.getPageStyle();
                    switch (styleName) {
                        case "Native":
                            ActivityNavigator.start(appContext, LockNativeActivity.class, triggerSource, styleName);
                            break;
                        case "baidu":
                        case "baidu2":
                            // Both baidu styles use NewBaiduLockActivity when the AdLoader reports
                            // ready, and LockBdActivity otherwise.
                            boolean status = ServiceLocator3.getFactory().createInstance(AdLoader.class).isReady();
                            if (status) {
                                ActivityNavigator.start(appContext, NewBaiduLockActivity.class, triggerSource, styleName);
                            } else {
                                ActivityNavigator.start(appContext, LockBdActivity.class, triggerSource, styleName);
                            }
                            break;
                        case "Draw":
                            ActivityNavigator.start(appContext, LockDrawActivity.class, triggerSource, styleName);
                            break;
                        default:
                    }
                    break;
                }
                case "page_news": {
                    // Only the exact style "TT" selects the TT news page; any other value, null
                    // included, falls back to the Baidu page type.
                    if (TextUtils.equals(newsSource.getPageStyle(), "TT")) {
                        CMNewsActivity.launch(appContext, "page_type_tt", sceneItem);
                    } else {
                        CMNewsActivity.launch(appContext, "page_type_baidu", sceneItem);
                    }
                    break;
                }
                case "page_charge": {
                    // Only charge_start reads a new charge style: "draw" picks the second light
                    // screen, and any other value picks the first. Other triggers use whatever
                    // chargeStyle already holds, which is "native" before the first charge start.
                    if (TextUtils.equals(triggerSource, "charge_start")) {
                        chargeStyle = newsSource.getChargeStyle();
                        switch (chargeStyle) {
                            case "draw":
                                ChargeLightActivity2.launch(appContext, sceneItem);
                                break;
                            default:
                                ChargeLightActivity.launch(appContext, sceneItem);
                                break;
                        }
                    } else {
                        switch (chargeStyle) {
                            case "draw":
                                DisChargeActivity2.launch(appContext, false, sceneItem);
                                break;
                            default:
                                DisChargeActivity.launch(appContext, false, sceneItem);
                                break;
                        }
                    }
                    break;
                }
                case "page_ad":
                    // page_ad starts an empty ad activity with fixed arguments. Unknown names fall
                    // through to the default case and start nothing.
                    EmptyAdActivity.start(appContext, "page_ad_active", "scene");
                    break;
                default:
                    break;
            }
        }
    }

    public int getAnimationType() {
        if (overrideConfig.getHeight() != null) return overrideConfig.getHeight();
        return baseConfig.getHeight();
    }

    public int getDelay() {
        if (overrideConfig.getWidth() != null) return overrideConfig.getWidth();
        return baseConfig.getWidth();
    }

    public String getSubtitle() {
        if (overrideConfig.getHint() != null) return overrideConfig.getHint();
        return baseConfig.getHint();
    }

    public String getButtonLabel() {
        if (overrideConfig.getButtonText() != null) return overrideConfig.getButtonText();
        return baseConfig.getButtonText();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying any other activity leaves the
        // field and the queue untouched.
        if (this.activity != activity) return;
        this.activity = null;
        // Replaying here lets a request that was deferred by this activity run once the activity
        // is gone.
        showPendingScene();
    }

    public int getIconRes() {
        if (overrideConfig.getRadius() != null) return overrideConfig.getRadius();
        return baseConfig.getRadius();
    }

    public int getBackgroundColor() {
        if (overrideConfig.getTextSize() != null) return overrideConfig.getTextSize();
        return baseConfig.getTextSize();
    }

    public boolean isClosable() {
        if (overrideConfig.isVisible() != null) return overrideConfig.isVisible();
        return baseConfig.isVisible();
    }

    public void showPendingScene() {
        // If the display check fails, the request stays queued for a later destroy. A null entry
        // is removed and dropped.
        if (CollectionUtils.isNullOrEmpty(pendingRequests)) return;
        if (BarHeightUtils.canShow(appContext)) {
            TipsBean data = pendingRequests.remove(0);
            if (data == null) return;
            // When this is called from onActivityDestroyed, activity is already null, so the
            // replayed request is shown rather than queued again.
            showScene(data.sceneName, data.triggerSource, data.displayMode, data.sceneItem, data.extras);
        }
    }

    public String getStyle() {
        if (overrideConfig.getFontName() != null) return overrideConfig.getFontName();
        return baseConfig.getFontName();
    }
}
