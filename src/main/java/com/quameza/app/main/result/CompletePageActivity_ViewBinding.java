/*
 * Fills the view fields of CompletePageActivity from an inflated source view and nulls them all
 * again on unbind. Four lookups use the required-view helper, so an absent id or wrong type fails
 * while binding. The scroll container uses a plain lookup instead.
 */
package com.quameza.app.main.result;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompletePageActivity_ViewBinding implements Unbinder {
    public CompletePageActivity target;

    @UiThread
    public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
        this.target = target;

        // findViewById allows R.id.ll_content to be absent, and scrollView may stay null, so
        // code using it must check for null.
        target.scrollView = source.findViewById(R.id.ll_content);
        // The toolbar, ad container, summary text and tick icon must all exist in the layout with
        // these types, or binding throws.
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flContainer'", FrameLayout.class);
        target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
        target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so calling unbind a second time
        // throws.
        this.target = null;

        // All five fields are cleared here, including the optional scroll container.
        target.scrollView = null;
        target.myToolbar = null;
        target.flContainer = null;
        target.tvOptimizeInfo = null;
        target.tickView = null;
    }
}
