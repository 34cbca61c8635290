/*
 * Connects AlikeItemActivity's eight view fields to the views in its layout by id and clears them
 * again in unbind.
 */
package com.quameza.app.main.alike;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class AlikeItemActivity_ViewBinding implements Unbinder {
    public AlikeItemActivity target;

    @UiThread
    public AlikeItemActivity_ViewBinding(AlikeItemActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in the message, so the layout must define every id listed here.
        target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
        target.mTvNoFindText = Utils.findRequiredViewAsType(source, R.id.tv_no_find_text, "field 'mTvNoFindText'", TextView.class);
        target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
        target.mTvCacheText = Utils.findRequiredViewAsType(source, R.id.tv_cache_text, "field 'mTvCacheText'", TextView.class);
        target.mLlCenterNone = Utils.findRequiredViewAsType(source, R.id.ll_center_none, "field 'mLlCenterNone'", LinearLayout.class);
        target.mBtAlikeItemClean = Utils.findRequiredViewAsType(source, R.id.bt_alike_item_clean, "field 'mBtAlikeItemClean'", Button.class);
        target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlikeItemActivity target = this.target;
        // Clearing the target first makes a second unbind throw IllegalStateException. After
        // unbind, the activity's view fields are null, so code that runs later must check them, as
        // updateSelection does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyToolbar = null;
        target.mTvNoFindText = null;
        target.mTvSelectAll = null;
        target.mTvCacheText = null;
        target.mLlCenterNone = null;
        target.mBtAlikeItemClean = null;
        target.mIvSelectAll = null;
        target.mViewRecycler = null;
    }
}
