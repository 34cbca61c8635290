/*
 * Shows a dialog saying how many permission fixes failed. The count passed to the constructor is
 * formatted into the content text once the layout is inflated and the views are bound, and the
 * confirm button only dismisses the dialog.
 */
package com.quameza.app.main.permission;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

/**
 * 权限修复失败弹窗
 */
public class PermissionFailDialog extends CMDialog {
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public int failCount;

    public PermissionFailDialog(AppCompatActivity context, int failCount) {
        super(context);
        this.failCount = failCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_fail);

        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // failCount is passed to the format resource as a string, so a count of 3 is inserted as
        // "3".
        tvContent.setText(getContext().getString(R.string.fix_dialog_fail_content, String.valueOf(failCount)));
    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        dismiss();
    }
}
