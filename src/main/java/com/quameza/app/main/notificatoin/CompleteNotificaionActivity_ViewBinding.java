/*
 * Binds CompleteNotificaionActivity's view fields to views in the layout and clears them again.
 * The constructor looks up each id under the source view and stores the typed view in the target
 * field. unbind nulls the same fields and may be called only once.
 */
package com.quameza.app.main.notificatoin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

@SuppressWarnings("UnusedDeclaration")
public class CompleteNotificaionActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind is detected.
     */
    public CompleteNotificaionActivity target;

    @UiThread
    public CompleteNotificaionActivity_ViewBinding(CompleteNotificaionActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.linSecond = Utils.findRequiredViewAsType(source, R.id.lin_second, "field 'linSecond'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteNotificaionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myToolbar = null;
        target.tvOptimizeInfo = null;
        target.llText = null;
        target.flAdContainer = null;
        target.scrollView = null;
        target.linSecond = null;
    }
}
