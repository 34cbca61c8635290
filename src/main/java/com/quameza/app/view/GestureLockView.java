package com.quameza.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.core.PasswordCheckListener;

/**
 * The pattern lock as the lock screens use it: reports to a PasswordCheckListener (type 0 = pattern)
 * and can hide the drawn line.
 */
public class GestureLockView extends LockView {
    public boolean canVisiblePattern = true;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsCanVisiblePattern(boolean visible) {
        canVisiblePattern = visible;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int alpha = pathPaint.getAlpha();
        if (!canVisiblePattern) {
            pathPaint.setAlpha(0);
        }
        super.onDraw(canvas);
        pathPaint.setAlpha(alpha);
    }

    public void setOnCheckPasswordListener(PasswordCheckListener listener) {
        setOnUnlockListener(new OnUnlockListener() {
            @Override
            public void onSetPasswordSuccess() {
                listener.onFirstInputComplete(0);
            }

            @Override
            public void onSetPasswordFailure() {
                listener.onSetPasswordFailure();
            }

            @Override
            public void onResetSuccess(String password) {
                listener.onSetPasswordSuccess(password, 0);
            }

            @Override
            public void onResetFailure() {
                listener.onResetFailure();
            }

            @Override
            public boolean isUnlockSuccess(String password) {
                return listener.isUnlockSuccess(password);
            }

            @Override
            public void onAppLockSuccess() {
                listener.onAppLockSuccess();
            }

            @Override
            public void onAppLockFailure() {
                listener.onAppLockFailure();
            }
        });
    }
}
