package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the scan items one by one: each new item goes on top and is reported through position(i);
 * when its tip animation ends the next one starts, and after the last comes end().
 */
public class SecurityScanView extends LinearLayout {

    public interface ListItemListener {
        void end();

        void position(int position);
    }

    public ListItemListener listItemListener;
    public List<CustomScanItemView> itemViews = new ArrayList<>();
    public int current = -1;

    public SecurityScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListItemListener(ListItemListener listener) {
        listItemListener = listener;
    }

    public void setCustomScanItemViewList(List<CustomScanItemView> list) {
        itemViews = list;
    }

    public CustomScanItemView getCurrentTopItemView() {
        return current >= 0 && current < itemViews.size() ? itemViews.get(current) : null;
    }

    public void start() {
        current = -1;
        next();
    }

    public final void next() {
        current++;
        if (current >= itemViews.size()) {
            if (listItemListener != null) {
                listItemListener.end();
            }
            return;
        }
        CustomScanItemView item = itemViews.get(current);
        item.setTipViewAnimationListener(this::next);
        addView(item, 0);
        if (listItemListener != null) {
            listItemListener.position(current);
        }
    }
}
