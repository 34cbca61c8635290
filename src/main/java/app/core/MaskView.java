package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame around an ad view that can take clicks before the ad does: always while intercepting, or
 * during the first overTime milliseconds after it is attached.
 */
public class MaskView extends FrameLayout {
    public boolean intercept;
    public long overTime;
    public long attachedAt;
    public View.OnClickListener listener;

    public MaskView(Context context) {
        super(context);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedAt = SystemClock.uptimeMillis();
    }

    public boolean isMasking() {
        return intercept || SystemClock.uptimeMillis() - attachedAt < overTime;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isMasking() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMasking()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onClick(this);
        }
        return true;
    }
}
