/*
 * Confirmation dialog for one permission that fills a formatted string resource with the given
 * message. Confirming records the permission as granted in FixManager, dismisses the dialog, and
 * passes true to the callback; cancelling dismisses it and passes false. FixPermissionActivity
 * uses it for AutoStart, which that page never polls.
 */
package com.quameza.app.main.permission;

import app.core.FixManager;
import app.core.ServiceLocator4;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class PermissionEnsureDialog extends CMDialog {

    public String message;
    public String permission;
    public Consumer<Boolean> callback;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    public PermissionEnsureDialog(AppCompatActivity activity, String message, String permission, Consumer<Boolean> callback) {
        super(activity);
        this.message = message;
        this.permission = permission;
        this.callback = callback;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_ensure);
        ButterKnife.bind(this);

        // The message fills the placeholder in fix_dialog_ensure_content. The permission key is
        // kept apart and is used only for FixManager.grant.
        tvContent.setText(getContext().getString(R.string.fix_dialog_ensure_content, message));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (callback != null) {
                    callback.accept(false);
                }
                break;
            case R.id.tv_ensure:
                // grant is called before the callback, so any refresh the caller runs in the
                // callback comes after the grant.
                ServiceLocator4.getInstance().getService(FixManager.class).grant(permission);
                dismiss();
                if (callback != null) {
                    callback.accept(true);
                }
                break;
        }
    }
}
