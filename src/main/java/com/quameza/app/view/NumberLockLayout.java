/*
 * Four-digit numeric keypad that fills four result views as digits are tapped. On the fourth digit
 * it either verifies the code through PasswordCheckListener or runs a set-then-confirm sequence,
 * chosen by mLockStatus. Rejected or finished entries are cleared after a 500 ms delay, during
 * which digit input is ignored, and that delayed clear also prompts for the confirmation entry.
 * The binding routes every key to onViewClicked, which feeds clickPassword or deletePassword.
 */
package com.quameza.app.view;

import app.core.PasswordCheckListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qianhuan.master.fastclean.R;

/**
 * 自定义数字键盘
 */
public class NumberLockLayout extends FrameLayout {
    public static final String TAG = "NumberLockView";
    /**
     * Set by clearAllPassword and reset by the delayed action or by resetNumberLockLayout. While
     * it is true, digit taps are dropped and the old digits stay visible until cleared.
     */
    public boolean mIsClearing = false;

    public PasswordCheckListener onCheckPasswordListener;

    /**
     * Digits entered so far; its length picks the result slot for the next digit.
     */
    public StringBuilder mPassword;

    @BindView(R.id.nrl_result_code1)
    public NumberResultView nrlResultCode1;
    @BindView(R.id.nrl_result_code2)
    public NumberResultView nrlResultCode2;
    @BindView(R.id.nrl_result_code3)
    public NumberResultView nrlResultCode3;
    @BindView(R.id.nrl_result_code4)
    public NumberResultView nrlResultCode4;
    /**
     * First entry of the set-then-confirm flow; when empty, the next complete entry becomes the
     * first password.
     */
    public String mFirstPassword;
    /**
     * Values 3 and 4 select verification, and 1 sends every entry to the set step. Any other value
     * allows confirmation once mFirstPassword is set.
     */
    public int mLockStatus;

    public NumberLockLayout(Context context) {
        this(context, null);
    }

    public NumberLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPassword = new StringBuilder();
        LayoutInflater.from(context).inflate(R.layout.layout_number_lock, this, true);
        // Binding must follow inflation, because it looks up the result views and keys among the
        // children just inflated into this layout.
        ButterKnife.bind(this);
    }

    /**
     * 点击添加密码
     */
    private void clickPassword(View v) {
        if (!(v instanceof TextView)) {
            return;
        }
        String text = getTextViewText((TextView) v);
        // Accepts only keys whose label is exactly one character.
        if (TextUtils.isEmpty(text) || text.length() != 1) {
            return;
        }

        if (mIsClearing) return;

        String passwordStr = mPassword.toString();

        int length = passwordStr.length();
        Log.d(TAG, "clickPassword: length=" + length);
        // Lengths 0 to 3 fill slots 1 to 4; with "12" entered, a tap on 3 goes into the third
        // slot.
        switch (length) {
            case 0:
                nrlResultCode1.setText(text);
                break;
            case 1:
                nrlResultCode2.setText(text);
                break;
            case 2:
                nrlResultCode3.setText(text);
                break;
            case 3:
                nrlResultCode4.setText(text);
                break;
            default:
                break;
        }
        mPassword.append(text);

        if (mPassword.length() < 4) {
            // 未完成设置或输入
            return;
        }

        // Example with a status outside 1, 3 and 4: entering 1234 stores it as mFirstPassword and
        // clears. Entering 1234 again reports onSetPasswordSuccess, while 1235 reports
        // onResetFailure and empties mFirstPassword, so the next entry starts over.
        Log.d(TAG, "clickPassword: complete, length=" + mPassword.length());

        // 检查密码
        if (mLockStatus == 4 || mLockStatus == 3) {
            // 验证密码
            if (onCheckPasswordListener == null) return;

            if (onCheckPasswordListener.isUnlockSuccess(mPassword.toString())) {
                // Success is reported after 200 ms, and the listener is checked again then because
                // it may have been set to null meanwhile. The entered digits are not cleared on
                // this path.
                postDelayed(()->{
                    if (onCheckPasswordListener != null) {
                        onCheckPasswordListener.onAppLockSuccess();
                    }
                },200);
            } else {
                // A failed check reports the failure, then clears, which blocks input for the next
                // 500 ms.
                onCheckPasswordListener.onAppLockFailure();
                clearAllPassword();
            }
        } else if (!TextUtils.isEmpty(mFirstPassword) && mLockStatus != 1) {
            // 确认密码
            if (TextUtils.equals(mFirstPassword, mPassword.toString())) {
                if (onCheckPasswordListener != null) {
                    onCheckPasswordListener.onSetPasswordSuccess(mFirstPassword, 1);
                }
            } else {
                if (onCheckPasswordListener != null) {
                    onCheckPasswordListener.onResetFailure();
                }
                // Emptied before the clear, so the delayed action does not treat the rejected
                // first entry as ready for confirmation.
                mFirstPassword = "";
                clearAllPassword();
            }
        } else {
            // 设置密码
            mFirstPassword = mPassword.toString();
            clearAllPassword();
        }
    }

    /**
     * 清除所有密码
     */
    private void clearAllPassword() {
        // The buffer empties at once, but the result views keep their digits until action runs.
        mPassword.delete(0, mPassword.length());
        Log.d(TAG, "clearAllPassword: mPassword=" + mPassword.toString() + ",length=" + mPassword.length());
        // Removing any pending clear first keeps only one scheduled, so a repeated failure
        // restarts the 500 ms delay.
        removeCallbacks(action);
        mIsClearing = true;
        postDelayed(action, 500);
    }

    /**
     * Delayed second half of a clear. It blanks all four slots and reopens input. Outside verify
     * mode, it also prompts for the confirmation entry when a four-character first password is
     * stored.
     */
    public Runnable action = new Runnable() {
        @Override
        public void run() {
            nrlResultCode1.setText("");
            nrlResultCode2.setText("");
            nrlResultCode3.setText("");
            nrlResultCode4.setText("");
            mIsClearing = false;
            // 首次密码已设置，通知再次输入
            if (mLockStatus != 4 && mLockStatus != 3 && onCheckPasswordListener != null && !TextUtils.isEmpty(mFirstPassword) && mFirstPassword.length() == 4) {
                onCheckPasswordListener.onFirstInputComplete(1);
            }
        }
    };

    /**
     * 删除密码
     */
    private void deletePassword() {
        int length = mPassword.toString().length();
        switch (length) {
            // Clears the slot of the last digit, so with four digits entered, slot 4 empties. On
            // an empty buffer nothing changes.
            case 4:
                nrlResultCode4.clearText();
                break;
            case 3:
                nrlResultCode3.clearText();
                break;
            case 2:
                nrlResultCode2.clearText();
                break;
            case 1:
                nrlResultCode1.clearText();
                break;
            default:
                break;
        }
        if (mPassword.length() == 0) return;
        mPassword.deleteCharAt(mPassword.length() - 1);
    }

    /**
     * 获取textView中的text
     *
     * @param textView textView
     * @return 返回text，textView为null时返回 ""
     */
    private String getTextViewText(TextView textView) {
        // A null view gives "", which clickPassword then rejects as empty.
        if (textView == null) return "";
        return textView.getText().toString();
    }

    @OnClick({R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4, R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9, R.id.iv_number_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number_0:
            case R.id.tv_number_1:
            case R.id.tv_number_2:
            case R.id.tv_number_3:
            case R.id.tv_number_4:
            case R.id.tv_number_5:
            case R.id.tv_number_6:
            case R.id.tv_number_7:
            case R.id.tv_number_8:
            case R.id.tv_number_9:
                // 点击数字
                clickPassword(view);
                break;
            case R.id.iv_number_delete:
                // 点击删除
                deletePassword();
                break;
            default:
                break;
        }

    }

    /**
     * Clears immediately with no delay and cancels a pending action, so no onFirstInputComplete
     * fires. mFirstPassword and mLockStatus are left unchanged.
     */
    public void resetNumberLockLayout() {
        mPassword.delete(0, mPassword.length());
        removeCallbacks(action);
        nrlResultCode1.setText("");
        nrlResultCode2.setText("");
        nrlResultCode3.setText("");
        nrlResultCode4.setText("");
        mIsClearing = false;

    }

    public void setOnCheckPasswordListener(PasswordCheckListener onCheckPasswordListener) {
        this.onCheckPasswordListener = onCheckPasswordListener;
    }

    public void setLockLayoutStatus(int status) {
        this.mLockStatus = status;
    }
}
