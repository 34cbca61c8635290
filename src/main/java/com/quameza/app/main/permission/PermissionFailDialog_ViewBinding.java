/*
 * ButterKnife binder for PermissionFailDialog. The constructor fills the dialog's tvContent field
 * and routes taps on the confirm view to onViewClicked. unbind reverses both, so it can succeed
 * only once after construction.
 */
package com.quameza.app.main.permission;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

/**
 * PermissionFailDialog 的视图绑定
 */
public class PermissionFailDialog_ViewBinding implements Unbinder {
    public PermissionFailDialog target;

    public View tvEnsureView;

    @UiThread
    public PermissionFailDialog_ViewBinding(final PermissionFailDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups are required, so a layout missing either id throws, with the quoted field
        // or method name in the message.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
        tvEnsureView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a rapid burst
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionFailDialog target = this.target;
        // A cleared target means unbind already ran, and a second call is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
    }
}
