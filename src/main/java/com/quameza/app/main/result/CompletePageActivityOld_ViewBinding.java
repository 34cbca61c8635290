/*
 * Fills the three view fields of CompletePageActivityOld from an inflated source view and clears
 * them again. Each lookup uses the required-view helper, so an absent id or wrong view type fails
 * during binding instead of leaving a null field. unbind nulls the same fields and works once.
 */
package com.quameza.app.main.result;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompletePageActivityOld_ViewBinding implements Unbinder {
    public CompletePageActivityOld target;

    @UiThread
    public CompletePageActivityOld_ViewBinding(CompletePageActivityOld target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.mRlCompletePage = Utils.findRequiredViewAsType(source, R.id.rl_complete_page, "field 'mRlCompletePage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletePageActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a second unbind call fails the null check and throws.
        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.mRlCompletePage = null;
    }
}
