package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Animated bar under Home's tabs: tells its listener which tab lost and which gained the selection.
 */
public class TabAnimView extends View {
    public int tabNum;
    public int selected = 0;
    public OnTabSelectedListener listener;

    public TabAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }

    public void setOnSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void selectTab(int position, boolean isNews) {
        if (position == selected || position >= tabNum) {
            return;
        }
        if (listener != null) {
            listener.onUnSelected(selected);
        }
        selected = position;
        if (listener != null) {
            listener.onSelected(position);
        }
        invalidate();
    }

    public interface OnTabSelectedListener {
        void onSelected(int position);

        void onUnSelected(int position);
    }
}
