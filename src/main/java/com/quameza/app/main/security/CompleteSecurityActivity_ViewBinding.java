/*
 * Copies the activity's seven bound views out of the inflated layout by id, and clears them on
 * unbind. Each lookup fails at construction if its id is missing or has another type. unbind may
 * run only once per binding.
 */
package com.quameza.app.main.security;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompleteSecurityActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind can reach the same activity; null afterwards marks the bindings as cleared.
     */
    public CompleteSecurityActivity target;

    @UiThread
    public CompleteSecurityActivity_ViewBinding(CompleteSecurityActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is absent or not of the given class; the
        // quoted text names the field in that error.
        target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", TextView.class);
        target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.linSecond = Utils.findRequiredViewAsType(source, R.id.lin_second, "field 'linSecond'", LinearLayout.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteSecurityActivity target = this.target;
        // A second call lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tickView = null;
        target.tvOptimizeInfo = null;
        target.llText = null;
        target.flAdContainer = null;
        target.scrollView = null;
        target.linSecond = null;
        target.myToolbar = null;
    }
}
