/*
 * Decides, for each touch gesture, whether this scroll view or its children receive drag events,
 * based on where a tab strip sits relative to a title bar on screen. onScrollChanged recomputes
 * the shared childScroll flag after every scroll of this view. onInterceptTouchEvent returns that
 * flag once a drag passes the touch slop. Both reference views must be set through their setters
 * first; until then the flag keeps its initial true and this view claims every drag.
 */
package com.quameza.app.view;

import app.core.ScreenUtils2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

/**
 * 复写nestScrollView，拦截onInterceptTouchEvent()中的滑动事件。
 * 逻辑如下：tabLayout尚未滑到标题栏rlTitle底部时，由nestScrollView拦截滑动；
 * tabLayout到达标题栏底部后，不再拦截，交给子View滑动。
 */

public class MyNestedScrollView extends NestedScrollView {

    public TabLayout tabLayout;
    public RelativeLayout rlTitle;

    /**
     * True while the tab strip is still below the title bar's bottom edge. It is returned directly
     * as the intercept decision, so true means this view takes the drag and false passes it to the
     * children.
     */
    public boolean childScroll = true;

    // 是否已开始滑动
    public boolean isMove;

    /**
     * Down-point coordinates in this view's local pixels, used to measure drag distance against
     * the touch slop.
     */
    public int mStartX;

    public int mStartY;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //取得动作类型和坐标
        final int actionMasked = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (actionMasked) {
            //按下动作
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the origin and the drag flag, and still falls through to
                // super so NestedScrollView records its own down state.
                mStartX = x;
                mStartY = y;
                isMove = false;
                break;
            //移动纠正
            case MotionEvent.ACTION_MOVE:
                //最小滑动距离
                int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once a gesture counts as a drag, the flag stays set until the next down, so
                // later small moves cannot undo it. Example: with a slop of 8 px, a move from
                // y=100 to y=109 differs by 9 and marks a drag.
                if (!isMove) {
                    isMove = Math.abs(mStartX - ev.getX()) > mTouchSlop || Math.abs(mStartY - ev.getY()) > mTouchSlop;
                }
                if (isMove) {
                    // Skips super entirely, so for the rest of the gesture the decision rests only
                    // on childScroll.
                    return childScroll;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        HorizontalScrollView tabLayout = this.tabLayout;
        if (tabLayout == null || rlTitle == null) {
            return;
        }
        // Both positions are absolute screen coordinates, so the comparison holds however the two
        // views are nested.
        int[] locationTab = new int[2];
        tabLayout.getLocationOnScreen(locationTab);
        int tablayoutY = locationTab[1];
        ScreenUtils2.dp2px(getContext(), 60f);
        int[] locationTitle = new int[2];
        rlTitle.getLocationOnScreen(locationTitle);
        int titleY = locationTitle[1];
        // Example: a title at screen y=50 with height 100 has its bottom at 150. A tab strip at
        // y=150 or above sets childScroll false; at y=151 it stays true.
        if (tablayoutY <= titleY + rlTitle.getHeight()) {
            childScroll = false;
        } else {
            childScroll = true;
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setRlTitle(RelativeLayout rlTitle) {
        this.rlTitle = rlTitle;
    }

}
