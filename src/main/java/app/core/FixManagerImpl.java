package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cm.lib.core.im.CMObserver;

import com.quameza.app.bean.FixItem;
import com.quameza.app.bean.RulesBean;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission-fix manager: overlay permission (asked of the system) and auto start (confirmed by the
 * user, on makers that have that switch).
 */
public class FixManagerImpl extends CMObserver<FixItemListener> implements FixManager {

    public Activity activity;

    public Context getContext() {
        return activity != null ? activity : ServiceLocator4.getContext();
    }

    /** Every item the device knows, fixed or not. */
    public List<FixItem> getAllItems() {
        Context context = getContext();
        Uri uri = Uri.parse("package:" + context.getPackageName());
        List<FixItem> items = new ArrayList<>();
        items.add(new FixItem("DrawOverlay", R.drawable.fix_icon_1, "悬浮窗权限", "显示加速动画和提醒",
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)));
        if (DeviceUtils2.isAutoStartSupported()) {
            items.add(new FixItem("AutoStart", R.drawable.fix_icon_2, "自启动权限", "保持后台清理和提醒",
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)));
        }
        return items;
    }

    public List<FixItem> getPendingItems() {
        List<FixItem> items = new ArrayList<>();
        for (FixItem item : getAllItems()) {
            if (!isFixed(item.type)) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void refresh() {
        List<FixItem> items = getPendingItems();
        forEachObserver(listener -> listener.onFixItemListRefresh(new ArrayList<>(items)));
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Without the accessibility service the user is sent to switch it on; what stays unfixed is reported after. */
    @Override
    public void startFix() {
        Context context = getContext();
        if (!AccessibilityUtil.isAccessibilityEnabled(context)) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityNavigator2.startActivitySafely(context, intent);
        }
        forEachObserver(FixItemListener::onTaskFinish);
    }

    @Override
    public boolean isFixed(String type) {
        if ("DrawOverlay".equals(type)) {
            return Settings.canDrawOverlays(getContext());
        }
        return Prefs.getBoolean("fix_granted_" + type, false);
    }

    @Override
    public boolean hasPendingItems() {
        return !getPendingItems().isEmpty();
    }

    @Override
    public void notifyFixFailed() {
        FixStatistics.report("fix_failed", getPendingItems().toString());
    }

    @Override
    public List<RulesBean.RuleItemsBean> getRuleItems() {
        List<RulesBean.RuleItemsBean> rules = new ArrayList<>();
        for (FixItem item : getAllItems()) {
            rules.add(new RulesBean.RuleItemsBean(item.type));
        }
        return rules;
    }

    @Override
    public void grant(String type) {
        Prefs.putBoolean("fix_granted_" + type, true);
    }
}
