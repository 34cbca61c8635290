package app.core;

import android.app.Activity;

import com.quameza.app.bean.RulesBean;

import java.util.List;

/**
 * The permission-fix manager: which permissions are still missing, and the one-tap fix.
 */
public interface FixManager extends BaseManager<FixItemListener> {
    /** Recomputes the items still to fix and reports them to the listeners. */
    void refresh();

    void setActivity(Activity activity);

    void startFix();

    boolean isFixed(String type);

    boolean hasPendingItems();

    void notifyFixFailed();

    List<RulesBean.RuleItemsBean> getRuleItems();

    /** Records a permission the user confirms by hand (AutoStart). */
    void grant(String type);
}
