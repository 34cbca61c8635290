package app.core;

import com.quameza.app.bean.FixItem;

import java.util.List;

/**
 * Listener of the permission-fix manager: the list of items still to fix, and the end of a one-tap fix.
 */
public interface FixItemListener {
    void onFixItemListRefresh(List<FixItem> items);

    void onTaskFinish();
}
