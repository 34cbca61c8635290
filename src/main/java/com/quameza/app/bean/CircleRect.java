package com.quameza.app.bean;

import android.graphics.Rect;

/**
 * One of the nine points of the pattern lock: its digit, centre, bounds and state.
 */
public class CircleRect {
    public int code;
    public int x;
    public int y;
    public int state;
    public Rect rect;
    public boolean drawCircle;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setDrawCircle(boolean drawCircle) {
        this.drawCircle = drawCircle;
    }
}
