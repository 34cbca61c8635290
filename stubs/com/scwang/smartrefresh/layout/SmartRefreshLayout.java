// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not on Maven Central), with the
// obfuscated member names the code calls: a plain frame that keeps its refresh/load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;
    public boolean loadMoreEnabled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** finishRefresh */
    public void q() {
    }

    /** finishLoadMore */
    public void l() {
    }

    /** autoRefreshAnimationOnly */
    public void j() {
    }

    /** setEnableLoadMore */
    public void B(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** setOnRefreshListener */
    public void E(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** setOnLoadMoreListener */
    public void D(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout layout);
    }
}
