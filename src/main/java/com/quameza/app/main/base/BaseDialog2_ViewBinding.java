/*
 * Fills a BaseDialog2's title view and its two buttons from the source view by id, failing with an
 * exception that names the field if a view is missing or has the wrong type. unbind nulls those
 * fields; it clears its own target first, so a second call throws.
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

public class BaseDialog2_ViewBinding implements Unbinder {
    public BaseDialog2 target;

    @UiThread
    public BaseDialog2_ViewBinding(BaseDialog2 target, View source) {
        this.target = target;

        // onCreate's title step uses tvDialogTitle right after this binding runs.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.btnDialogActionCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_cancel, "field 'btnDialogActionCancel'", Button.class);
        target.btnDialogActionConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_confirm, "field 'btnDialogActionConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDialog2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.btnDialogActionCancel = null;
        target.btnDialogActionConfirm = null;
    }
}
