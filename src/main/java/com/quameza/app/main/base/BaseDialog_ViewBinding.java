/*
 * Fills a BaseDialog's title view and its cancel and confirm buttons from the source view by id; a
 * missing view, or one of another type, throws with the field named in the message. unbind nulls
 * the three fields and clears its target first, so a repeated call throws IllegalStateException.
 */
package com.quameza.app.main.base;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    @UiThread
    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        // BaseDialog's button setters and hide methods act on these two fields.
        target.btnDialogActionCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_cancel, "field 'btnDialogActionCancel'", Button.class);
        target.btnDialogActionConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_confirm, "field 'btnDialogActionConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.btnDialogActionCancel = null;
        target.btnDialogActionConfirm = null;
    }
}
