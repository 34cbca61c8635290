package com.quameza.app.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.core.PasswordCheckListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureLockViewTest {

    private final List<String> events = new ArrayList<>();

    /** Centre of point 1..9 on a 900 px square: radius 900 / 14 = 64, columns at 192, 448, 704. */
    private static int centre(int index) {
        return 64 * (index * 2 + 1) * 2 + 64;
    }

    private static void draw(GestureLockView view, int... points) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            int p = points[i] - 1;
            view.onTouchEvent(MotionEvent.obtain(now, now, action, centre(p % 3), centre(p / 3), 0));
        }
        int last = points[points.length - 1] - 1;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, centre(last % 3), centre(last / 3), 0));
    }

    @Test
    public void patternNeedsFourPointsAndTheSameSecondDrawing() {
        GestureLockView view = new GestureLockView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 900, 900);
        view.setLockViewStatus(1);
        view.setOnCheckPasswordListener(new PasswordCheckListener() {
            @Override
            public boolean isUnlockSuccess(String password) {
                return false;
            }

            @Override
            public void onSetPasswordSuccess(String password, int passwordType) {
                events.add("set " + password + " " + passwordType);
            }

            @Override
            public void onFirstInputComplete(int passwordType) {
                events.add("first " + passwordType);
                view.setLockViewStatus(2);
            }

            @Override
            public void onAppLockSuccess() {
            }

            @Override
            public void onAppLockFailure() {
            }

            @Override
            public void onSetPasswordFailure() {
                events.add("too short");
            }

            @Override
            public void onResetFailure() {
                events.add("mismatch");
            }
        });

        draw(view, 1, 2, 3);
        draw(view, 1, 2, 3, 6);
        draw(view, 1, 2, 3, 6);

        assertEquals("[too short, first 0, set 1236 0]", events.toString());
    }
}
