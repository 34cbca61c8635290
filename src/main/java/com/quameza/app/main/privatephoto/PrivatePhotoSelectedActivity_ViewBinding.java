/*
 * Binds the selection screen's list, toolbar and hide button from the source view and routes taps
 * on the hide button to onViewClicked, which takes no arguments; unbind clears these once and
 * throws if called again.
 */
package com.quameza.app.main.privatephoto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class PrivatePhotoSelectedActivity_ViewBinding implements Unbinder {
    public PrivatePhotoSelectedActivity target;

    public View viewTvGone;

    @UiThread
    public PrivatePhotoSelectedActivity_ViewBinding(final PrivatePhotoSelectedActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        // tv_gone is found once as a View, cast for the tvGone field and kept in viewTvGone so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_gone, "field 'tvGone' and method 'onViewClicked'");
        target.tvGone = Utils.castView(view, R.id.tv_gone, "field 'tvGone'", TextView.class);
        viewTvGone = view;
        // The debouncing listener ignores rapid repeat taps on the hide button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivatePhotoSelectedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above catches a second unbind.
        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.tvGone = null;

        viewTvGone.setOnClickListener(null);
        viewTvGone = null;
    }
}
