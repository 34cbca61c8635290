/*
 * Gives dialogs a shared frame from dialog_base2 with a title and cancel and confirm buttons
 * around a subclass layout given by getLayoutId. onCreate inflates that layout into the frame,
 * binds views, shows or hides the title from getDialogTitle and then hands the content to
 * onContentViewCreated. Button taps dismiss the dialog and pass a DialogInterface button code to
 * listener, which has no setter here and is assigned directly. onStart sizes the window to 83% of
 * the screen width.
 */
package com.quameza.app.main.base;

import app.core.AppUtils;
import app.core.ScreenUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public abstract class BaseDialog2 extends CMDialog {

    public Activity activity3;

    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;

    @BindView(R.id.btn_dialog_action_cancel)
    public Button btnDialogActionCancel;
    @BindView(R.id.btn_dialog_action_confirm)
    public Button btnDialogActionConfirm;

    public interface ResultListener {
        void onResult(int actionCode);
    }

    /**
     * Null means taps only dismiss the dialog.
     */
    public ResultListener listener;

    public abstract int getLayoutId();

    public BaseDialog2(AppCompatActivity context) {
        this(context, R.style.AppTheme_CustomDialog);
    }

    public BaseDialog2(AppCompatActivity context, int themeResId) {
        super(context, themeResId);
        activity3 = context;
    }


    /**
     * Uses the confirm button bound in onCreate, so the dialog must have been created first.
     */
    public void setConfirmText(String text) {
        btnDialogActionConfirm.setText(text);
    }

    /**
     * Returning false makes confirm taps do nothing, not even dismiss the dialog.
     */
    public boolean canConfirm() {
        return true;
    }

    public abstract String getDialogTitle();

    public void onContentViewCreated(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base2);

        FrameLayout flContent = (FrameLayout) findViewById(R.id.fly_dialog_content);
        // With attachToRoot false, the view takes its layout params from the frame without being
        // added to it; the next line adds it.
        View container = LayoutInflater.from(getContext()).inflate(getLayoutId(), flContent, false);
        flContent.addView(container);
        ButterKnife.bind(this);

        String dialogTitle = getDialogTitle();
        if (AppUtils.isBlank(dialogTitle)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(dialogTitle);
        }

        // Called after binding and title setup, so subclasses see bound views.
        onContentViewCreated(container);

        findViewById(R.id.btn_dialog_action_cancel).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.btn_dialog_action_confirm).setOnClickListener(new ButtonClickListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 720-pixel-wide screen gives 597.6, which is truncated to 597.
            lp.width = (int) (ScreenUtils.getScreenWidth(window.getContext()) * 0.83F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public class ButtonClickListener implements View.OnClickListener {

        public ButtonClickListener() {
        }

        @Override
        public void onClick(View source) {
            switch (source.getId()) {
                case R.id.btn_dialog_action_cancel:
                    // Cancel dismisses before reporting BUTTON_NEGATIVE (-2). Confirm dismisses
                    // and reports BUTTON_POSITIVE (-1) only when canConfirm returns true.
                    dismiss();
                    if (listener != null) {
                        listener.onResult(DialogInterface.BUTTON_NEGATIVE);
                    }
                    break;
                case R.id.btn_dialog_action_confirm:
                    if (canConfirm()) {
                        dismiss();
                        if (listener != null) {
                            listener.onResult(DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                    break;
            }
        }

    }
}
