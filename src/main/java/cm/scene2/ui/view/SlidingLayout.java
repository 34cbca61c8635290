package cm.scene2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Lock-screen frame the user drags to the right: let go past a third of the width, it slides the
 * rest of the way and, if the finish check agrees, reports the unlock; otherwise it springs back.
 */
public class SlidingLayout extends FrameLayout {
    public float downX;
    public OnSlideFinishListener finishListener;
    public SlideFinishChecker finishChecker;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideFinishListener(OnSlideFinishListener listener) {
        this.finishListener = listener;
    }

    public void setOnUnlockListener(OnSlideFinishListener listener) {
        setOnSlideFinishListener(listener);
    }

    public void setSlideFinishChecker(SlideFinishChecker checker) {
        this.finishChecker = checker;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(-(int) Math.max(0, event.getX() - downX), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean past = -getScrollX() > getWidth() / 3;
                if (past) scrollTo(-getWidth(), 0);
                boolean done = finishChecker != null ? finishChecker.check() : past;
                if (done && finishListener != null) {
                    finishListener.onSlideFinish();
                } else {
                    scrollTo(0, 0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSlideFinishListener {
        void onSlideFinish();
    }

    public interface SlideFinishChecker {
        boolean check();
    }
}
