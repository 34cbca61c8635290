/*
 * Binds the seven views of AppLockBActivity, including the gesture view and the number pad, from
 * an inflated root by id, and clears them on unbind. The title, hint, icon, name and gesture view
 * use the same layout ids as the gesture-only screen; the number pad and switch link are added on
 * top.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.GestureLockView;
import com.quameza.app.view.NumberLockLayout;
import com.qianhuan.master.fastclean.R;

public class AppLockBActivity_ViewBinding implements Unbinder {

    public AppLockBActivity target;

    @UiThread
    public AppLockBActivity_ViewBinding(AppLockBActivity target, View source) {
        this.target = target;

        target.mTvAppLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_title, "field 'mTvAppLockTitle'", TextView.class);
        target.mTvAppLockHint = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_hint, "field 'mTvAppLockHint'", TextView.class);
        target.mTvAppLockIcon = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_icon, "field 'mTvAppLockIcon'", ImageView.class);
        target.mTvAppLockName = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_name, "field 'mTvAppLockName'", TextView.class);
        target.mViewLock = Utils.findRequiredViewAsType(source, R.id.view_lock, "field 'mViewLock'", GestureLockView.class);
        // A missing id or wrong view type throws IllegalStateException naming the field, so the
        // layout must contain both the number pad and the switch link.
        target.mLayoutNumberLock = Utils.findRequiredViewAsType(source, R.id.layout_number_lock, "field 'mLayoutNumberLock'", NumberLockLayout.class);
        target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppLockBActivity target = this.target;
        // target is nulled first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAppLockTitle = null;
        target.mTvAppLockHint = null;
        target.mTvAppLockIcon = null;
        target.mTvAppLockName = null;
        target.mViewLock = null;
        target.mLayoutNumberLock = null;
        target.mTvChange = null;
    }
}
