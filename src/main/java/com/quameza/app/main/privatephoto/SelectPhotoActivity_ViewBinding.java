/*
 * Binds the folder selection screen's grid, confirm button and toolbar from the source view and
 * routes taps on the confirm button to onViewClicked; unbind clears the fields and the listener
 * and throws if called twice.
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

public class SelectPhotoActivity_ViewBinding implements Unbinder {
    public SelectPhotoActivity target;

    public View viewTvConfirm;

    @UiThread
    public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tv_confirm is found once, cast for the tvConfirm field and kept in viewTvConfirm so its
        // listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        // The debouncing listener ignores rapid repeat taps on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.tvConfirm = null;
        target.myToolbar = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
