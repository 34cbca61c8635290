/*
 * Shows a read-only detail dialog for one app. showAppInfo checks that the host activity is still
 * alive, shows the dialog, fills the icon and text views, and stretches the window to the screen
 * width. ButterKnife.bind fills the view fields in onCreate, so they stay null until the dialog
 * has been created. Tapping the OK view calls the optional OnConfirmListener and then dismisses
 * the dialog.
 */
package com.quameza.app.main.appmanager;

import app.core.ActivityUtils;
import app.core.ScreenUtils2;
import app.core.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class AppDetailDialog extends CMDialog {

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_size)
    public TextView mTvSize;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_package)
    public TextView mTvPackageName;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    public OnConfirmListener listener;
    public Context context;

    public AppDetailDialog(Context context) {
        // The cast needs an AppCompatActivity; any other Context fails here with a
        // ClassCastException.
        super((AppCompatActivity) context);
        this.context = context;
    }

    public void showAppInfo(Drawable icon,
                            String name,
                            String size,
                            String packageName,
                            String versionName,
                            String dataStr) {
        // Returns before show() when the host activity is finishing, so no view is touched and
        // nothing appears.
        if (ActivityUtils.isFinishing(context)) {
            return;
        }
        // This runs first because the view fields are only bound in onCreate, which runs on the
        // first show; setting them earlier would hit null fields.
        super.show();
        mIvIcon.setImageDrawable(icon);
        mTvName.setText(StringUtils.nullToEmpty(name));
        mTvSize.setText(StringUtils.nullToEmpty(size));
        mTvVersion.setText(StringUtils.nullToEmpty(versionName));
        mTvPackageName.setText(StringUtils.nullToEmpty(packageName));
        mTvDate.setText(StringUtils.nullToEmpty(dataStr));
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Sets the window to the full screen width; the height keeps whatever value the window
            // already has.
            lp.width = ScreenUtils2.getScreenWidth(context);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_detail_dialog);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The listener is called before dismiss; with a null listener the tap only
                // dismisses the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
