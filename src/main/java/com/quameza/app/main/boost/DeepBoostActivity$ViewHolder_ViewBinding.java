/*
 * Binds and clears the views of one row holder in the boost list. The constructor fills the
 * holder's four required views, and each lookup fails if its view is missing or has the wrong
 * type. The spacer view uses a plain findViewById, so it stays null when absent. unbind nulls
 * every field and may run only once.
 */
package com.quameza.app.main.boost;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class DeepBoostActivity$ViewHolder_ViewBinding implements Unbinder {
    public DeepBoostActivity.ViewHolder target;

    @UiThread
    public DeepBoostActivity$ViewHolder_ViewBinding(DeepBoostActivity.ViewHolder target, View source) {
        this.target = target;

        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
        target.mViewSpace = source.findViewById(R.id.view_space);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepBoostActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppIcon = null;
        target.tvAppName = null;
        target.tvSize = null;
        target.ivCheckBox = null;
        target.mViewSpace = null;
    }
}
