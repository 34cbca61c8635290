/*
 * Gives dialogs a shared frame with a title and cancel and confirm buttons, into which a subclass
 * layout from getLayoutId is inflated. onCreate builds the frame, inflates the content and binds
 * views. It then sets or hides the title from getDialogTitle and calls onContentViewCreated with
 * the inflated content. Button taps dismiss the dialog and report a DialogInterface button code to
 * the ResultListener, and canConfirm can hold back the confirm button. onStart sizes the window to
 * a fixed share of the screen width.
 */
package com.quameza.app.main.base;

import app.core.AppUtils;
import app.core.ScreenUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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

public abstract class BaseDialog extends CMDialog {

    public Activity activity2;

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
     * May stay null; taps then only dismiss the dialog.
     */
    public ResultListener listener;

    public abstract int getLayoutId();

    public BaseDialog(AppCompatActivity context) {
        this(context, R.style.AppTheme_CustomDialog);
    }

    public BaseDialog(AppCompatActivity context, int themeResId) {
        super(context, themeResId);
        activity2 = context;
    }

    /**
     * The button setters use fields bound in onCreate, so the dialog must have been created before
     * any of them is called.
     */
    public void setCancelBackground(Drawable drawable) {
        btnDialogActionCancel.setBackground(drawable);
    }

    public void setCancelText(String text) {
        btnDialogActionCancel.setText(text);
    }

    public void setCancelTextColor(int color) {
        btnDialogActionCancel.setTextColor(color);
    }

    public void hideCancelButton() {
        btnDialogActionCancel.setVisibility(View.GONE);
    }

    public void setConfirmBackground(Drawable drawable) {
        btnDialogActionConfirm.setBackground(drawable);
    }

    public void setConfirmText(String text) {
        btnDialogActionConfirm.setText(text);
    }

    public void setConfirmTextColor(int color) {
        btnDialogActionConfirm.setTextColor(color);
    }

    public void hideConfirmButton() {
        btnDialogActionConfirm.setVisibility(View.GONE);
    }

    /**
     * Returning false keeps the dialog open and sends no result when confirm is tapped.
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
        setContentView(R.layout.dialog_base);

        FrameLayout flContent = (FrameLayout) findViewById(R.id.fly_dialog_content);
        // Inflating with the frame as parent but without attaching applies the frame's layout
        // params, and the next line adds the view by hand.
        View container = LayoutInflater.from(getContext()).inflate(getLayoutId(), flContent, false);
        flContent.addView(container);
        // Binding runs after the content is added, so it sees the inflated content as well as the
        // frame.
        ButterKnife.bind(this);

        String dialogTitle = getDialogTitle();
        // A title that AppUtils.isBlank accepts hides the title view instead of showing empty
        // text.
        if (AppUtils.isBlank(dialogTitle)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(dialogTitle);
        }

        // Runs after binding, so a subclass can already use the bound buttons here.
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
            // The width is 83% of the screen width, cut down to an int: a 1080-pixel screen gives
            // 896.4, so 896.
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
                // Cancel always dismisses and reports BUTTON_NEGATIVE (-2). Confirm dismisses and
                // reports BUTTON_POSITIVE (-1) only when canConfirm allows it.
                case R.id.btn_dialog_action_cancel:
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

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
