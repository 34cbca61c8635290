/*
 * Connects an AppDetailDialog to its layout. The constructor looks up each required view in the
 * source view by id, stores it in the dialog's public fields, and routes clicks on the OK view to
 * onViewClicked; unbind reverses this. Keeping okView in a field lets unbind remove the click
 * listener after the dialog's own reference has been cleared.
 */
package com.quameza.app.main.appmanager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class AppDetailDialog_ViewBinding implements Unbinder {
    public AppDetailDialog target;

    public View okView;

    @UiThread
    public AppDetailDialog_ViewBinding(AppDetailDialog target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw with the field named in
        // the message.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackageName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        okView = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = Utils.castView(okView, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so a double tap does not fire onViewClicked twice.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppDetailDialog target = this.target;
        // A second call to unbind throws. The target is cleared before the fields, so any later
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvSize = null;
        target.mTvVersion = null;
        target.mTvPackageName = null;
        target.mTvDate = null;
        target.mTvName = null;
        target.mTvOk = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
