/*
 * Binds AppLockActivity's five lock views (title, hint, app icon, app name and gesture view) from
 * an inflated root by id, and clears them on unbind. A lookup fails at once with
 * IllegalStateException if an id is missing or has the wrong type. After unbind, the activity's
 * null checks on these fields keep late callbacks from touching views.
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
import com.qianhuan.master.fastclean.R;

public class AppLockActivity_ViewBinding implements Unbinder {

    public AppLockActivity target;

    @UiThread
    public AppLockActivity_ViewBinding(AppLockActivity target, View source) {
        this.target = target;

        target.mTvAppLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_title, "field 'mTvAppLockTitle'", TextView.class);
        target.mTvAppLockHint = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_hint, "field 'mTvAppLockHint'", TextView.class);
        target.mTvAppLockIcon = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_icon, "field 'mTvAppLockIcon'", ImageView.class);
        target.mTvAppLockName = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_name, "field 'mTvAppLockName'", TextView.class);
        target.mViewLock = Utils.findRequiredViewAsType(source, R.id.view_lock, "field 'mViewLock'", GestureLockView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppLockActivity target = this.target;
        // Only one unbind is allowed per binding; a second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAppLockTitle = null;
        target.mTvAppLockHint = null;
        target.mTvAppLockIcon = null;
        target.mTvAppLockName = null;
        target.mViewLock = null;
    }
}
