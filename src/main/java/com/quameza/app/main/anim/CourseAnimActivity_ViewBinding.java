/*
 * Connects CourseAnimActivity's three view fields to the views in its layout by id and clears them
 * in unbind.
 */
package com.quameza.app.main.anim;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CourseAnimActivity_ViewBinding implements Unbinder {
    public CourseAnimActivity target;

    @UiThread
    public CourseAnimActivity_ViewBinding(CourseAnimActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has a
        // different type, so the activity's layout must define all three.
        target.mLottieScan = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'mLottieScan'", LottieAnimationView.class);
        target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
        target.mTvAnimHint = Utils.findRequiredViewAsType(source, R.id.tv_anim_hint, "field 'mTvAnimHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAnimActivity target = this.target;
        // A second unbind throws because the target is already cleared. Afterwards mLottieScan is
        // null, which releaseAds checks before releasing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLottieScan = null;
        target.mMyToolbar = null;
        target.mTvAnimHint = null;
    }
}
