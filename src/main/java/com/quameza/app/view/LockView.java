/*
 * Draws a 3×3 gesture-lock grid, tracks a finger stroke across its dots and turns the stroke into
 * a digit string checked against the current mode. onMeasure sizes an off-screen bitmap, onLayout
 * lays out the nine CircleRect hit areas in rectList, and onDraw paints the dots into that bitmap
 * before copying it and the stroke path to the screen. onTouchEvent appends each newly touched dot
 * to pathList and grows tmpPath, while mPath holds what is actually drawn. On finger-up,
 * lockViewStatus picks the mode (set, unlock check or confirm), and the OnUnlockListener callback
 * hears the outcome while the stroke is recoloured.
 */
package com.quameza.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quameza.app.bean.CircleRect;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码 View
 */
public class LockView extends View {

    //默认值
    public int normalColor = Color.GRAY;           //正常状态
    public int selectColor = Color.YELLOW;         //选择状态
    public int correctColor = Color.GREEN;         //正确状态
    public int wrongColor = Color.RED;             //错误状态
    public int lineWidth = -1;                     //线条宽度
    public int circleRadius = -1;                  //圆点半径
    /**
     * Hit-test radius around each dot centre, also the unit of the grid spacing; set in onLayout
     * as one fourteenth of the shorter side, so it stays 0 until the first layout.
     */
    public int rectRadius;                         //实际圆半径
    public int width;                              //View宽度
    public int height;                             //View高度
    public String mFirstSavePassword;              //第一次输入，记录下来的密码
    /**
     * Filled in onLayout with codes 1 to 9 in row order, so index i holds code i + 1.
     */
    public List<CircleRect> rectList = new ArrayList<>();  //保存九个小圆的信息
    /**
     * Dots in the order the finger reached them; getOuterRect skips dots already in STATE_SELECT,
     * so no dot appears twice within one stroke.
     */
    public List<CircleRect> pathList = new ArrayList<>();  //保存密码时经过九个点的顺序
    public Paint circlePaint, pathPaint;           //绘制圆形、Path Paint
    public Bitmap mCircleBitmap;                   //圆点 Bitmap 对象
    /**
     * True only between an ACTION_DOWN that landed on a dot and the next ACTION_UP; moves are
     * ignored while it is false.
     */
    public boolean isUnlocking;                    //当前是否正在绘制轨迹
    /**
     * Rebuilt on every move as tmpPath plus a rubber-band segment to the finger; this is the path
     * onDraw strokes.
     */
    public Path mPath;                             //绘制前面选择选择过的点的轨迹
    /**
     * Only the fixed segments joining the centres of selected dots, without the segment that
     * follows the finger.
     */
    public Path tmpPath;                           //线动态绘制当前手指触摸到的点的轨迹
    public Rect mDrawBitmapSrcRect;                //Bitmap 绘制原图片裁剪区域
    public Rect mDrawBitmapDstRect;                //画布上画 Bitmap 的区域
    /**
     * Created in onMeasure at the measured size; onDraw needs it, so a measure must happen before
     * the first draw.
     */
    public Bitmap mBitmap;                         //内存缓存
    public Canvas mCanvas;                         //内存画布
    public OnUnlockListener listener;              //回调接口
    /**
     * Centre of the last selected dot, where the rubber-band segment starts.
     */
    public int startX, startY;                     //记录起点位置
    /**
     * Reuses the STATE_* colour constants as a mode switch for ACTION_UP: STATE_NORMAL sets a new
     * pattern, STATE_CORRECT or STATE_WRONG verify an unlock, STATE_SELECT confirms against
     * mFirstSavePassword.
     */
    public int lockViewStatus;                     //手势密码状态

    //手势密码状态
    public static final int STATE_NORMAL = 1;           //正常状态
    public static final int STATE_SELECT = 2;           //选择状态
    public static final int STATE_CORRECT = 3;          //正确状态
    public static final int STATE_WRONG = 4;            //错误状态

    public int getLockViewStatus() {
        return lockViewStatus;
    }

    /**
     * 设置手势密码状态
     */
    public void setLockViewStatus(int lockViewStatus) {
        this.lockViewStatus = lockViewStatus;
    }

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //从XML中读取配置
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LockView, defStyleAttr, 0);
        // Only attributes actually given in XML or the style are visited; any size left at -1 gets
        // its 5dp default below.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            //按属性在 LockView styleable 中的下标读取
            switch (attr) {
                case R.styleable.LockView_circleRadius:
                    circleRadius = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.LockView_correctColor:
                    correctColor = typedArray.getColor(attr, Color.GREEN);
                    break;
                case R.styleable.LockView_lineWidth:
                    lineWidth = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.LockView_normalColor:
                    normalColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case R.styleable.LockView_selectColor:
                    selectColor = typedArray.getColor(attr, Color.YELLOW);
                    break;
                case R.styleable.LockView_wrongColor:
                    wrongColor = typedArray.getColor(attr, Color.RED);
                    break;
            }
        }
        //设置默认值
        if (lineWidth == -1) {
            // -1 marks "not set by XML"; at density 3.0, 5dp gives 15 pixels.
            lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        }
        if (circleRadius == -1) {
            circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        }
        mCircleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        mDrawBitmapDstRect = new Rect(0, 0, mCircleBitmap.getWidth(), mCircleBitmap.getHeight());
        mDrawBitmapSrcRect = new Rect();
        //创建 Paint 对象
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        //创建轨迹 Path
        mPath = new Path();
        tmpPath = new Path();
        //创建线 Path 画笔
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        //创建缓存 Canvas
        mCanvas = new Canvas();
    }

    /**
     * 绘制圆形
     * @param rect     要绘制的小圆
     * @param state    根据小圆的状态，绘制相应的状态颜色
     */
    private void drawCircle(CircleRect rect,int state) {
        //根据状态改变
        circlePaint.setColor(getColorByState(state));
        //绘制圆心
        mCanvas.drawCircle(rect.getX(), rect.getY(), circleRadius, circlePaint);

    }

    /**
     * 根据状态获取颜色
     */
    private int getColorByState(int state){
        // States outside the four constants fall back to normalColor.
        int color = normalColor;
        switch (state) {
            case STATE_CORRECT:
                color = correctColor;
                break;
            case STATE_NORMAL:
                color = normalColor;
                break;
            case STATE_SELECT:
                color = selectColor;
                break;
            case STATE_WRONG:
                color = wrongColor;
                break;
        }
        return color;
    }

    /**
     * 获取选中的外圆
     */
    private CircleRect getOuterRect(int x, int y) {
        //循环判断哪个按钮被选中
        for (int i = 0; i < rectList.size(); ++i) {
            CircleRect rect = rectList.get(i);
            //判断x,y坐标是否在圆形内
            int d_2 = (x - rect.getX()) * (x - rect.getX()) + (y - rect.getY()) * (y - rect.getY()) ;
            // Already-selected dots are skipped so a stroke passing back over a dot does not add
            // it again; with no match the result is null.
            if (d_2 <= rectRadius*rectRadius && rect.getState() != STATE_SELECT) {
                return rect;
            }
        }
        return null;
    }

    /**
     * The dots are painted into the cached bitmap each frame and overwrite their old pixels there,
     * so a state change shows on the next invalidate.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //绘制九个圆
        for (int i = 0; i < rectList.size(); i++) {
            drawCircle(rectList.get(i),rectList.get(i).getState());
        }

        //直接在Canvas上绘制图片
        canvas.drawBitmap(mBitmap, 0, 0, null);

        //绘制线
        canvas.drawPath(mPath, pathPaint);

    }

    /**
     * Rebuilds rectList on every layout, so any dot states from before a relayout are lost.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //初始化画笔
        circlePaint.setAntiAlias(true);//防锯齿
        circlePaint.setDither(true);   //防抖动

        //设置线条属性
        pathPaint.setDither(true);
        pathPaint.setAntiAlias(true);
        //setStyle(Paint.Style.STROKE)，只绘制图形轮廓（描边）。
        pathPaint.setStyle(Paint.Style.STROKE);
        //设置线帽和结合处的样子， ROUND 为圆弧
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(lineWidth);

        //原点X坐标
        int tmpX = 0;
        //原点Y坐标
        int tmpY = 0;
        // The grid is a square of the shorter side, centred along the longer one; e.g. 700×900
        // gives rectRadius 50 and a top offset tmpY of 100.
        if (width <= height) {
            //原点Y坐标
            tmpY = (height - width) / 2;
            //计算大圆的半径，size除以14
            rectRadius = (int) (1.0 * width / 14);

        } else {
            //原点X坐标
            tmpX = (width - height) / 2;
            rectRadius = (int) (1.0 * height / 14);
        }

        //绘制9个小圆形 1-9
        rectList.clear();
        // Column is (i - 1) % 3 and row (i - 1) / 3; the cell's left edge is rectRadius × (2·col +
        // 1) × 2 plus offset and padding. With rectRadius 50 and no padding, i = 5 starts at x 300
        // and y 400, so its centre is (350, 450).
        for (int i = 1; i <= 9; i++) {
            //每个圆的起点x坐标 num那个方向
            int startX = rectRadius * ((i - 1) % 3 * 2 + 1) * 2 + tmpX + getPaddingLeft();
            //每个圆的起点y坐标  size高度方向
            int startY = rectRadius * ((i - 1) / 3 * 2 + 1) * 2 + tmpY + getPaddingTop();
            //绘制小圆的区域矩形，,  tmpX左右多余空间
            mDrawBitmapSrcRect.set(rectRadius * ((i - 1) % 3 * 2 + 1) * 2 + tmpX + getPaddingLeft(), rectRadius * ((i - 1) / 3 * 2 + 1) * 2 + tmpY + getPaddingTop(),
                    rectRadius * ((i - 1) % 3 * 2 + 1) * 2 + tmpX + getPaddingLeft() + 2 * rectRadius, rectRadius * ((i - 1) / 3 * 2 + 1) * 2 + tmpY + getPaddingTop() + 2 * rectRadius);

            //每个圆的相关信息保存到集合里面
            CircleRect r = new CircleRect();
            r.setCode(i);
            // Centre is the cell's top-left corner plus one radius.
            r.setX(startX+rectRadius);
            r.setY(startY+rectRadius);
            r.setState(STATE_NORMAL);
            r.setRect(mDrawBitmapSrcRect);
            r.setDrawCircle(true);
            rectList.add(r);
        }
    }

    /**
     * A fresh ARGB bitmap is made on every measure pass and bound to mCanvas, so the dot images
     * restart empty at the new size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取View宽
        width = getMeasuredWidth();
        //获取View高
        height = getMeasuredHeight();
        //创建缓存 Bitmap
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //将缓存 Bitmap 设置为 Canvas 的画布
        mCanvas.setBitmap(mBitmap);
    }

    /**
     * The dot under the finger is found before the action switch and reused by ACTION_MOVE;
     * returning true below keeps this view receiving the move and up events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取手指按下位置的X坐标
        int x = (int) event.getX();
        //获取手指按下位置的Y坐标
        int y = (int) event.getY();
        //获取选中的外圆
        CircleRect nowRect = getOuterRect(x, y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears the previous stroke so its dots become selectable again.
                reset();
                // reset() has cleared the last pattern's selection, so the point under the finger is looked up again.
                nowRect = getOuterRect(x, y);
                // A touch that starts off any dot does nothing; the moves that follow are then
                // ignored because isUnlocking stays false.
                if (nowRect != null) {
                    //改变外圆状态
                    nowRect.setState(STATE_SELECT);
                    //点x,y位置
                    startX = nowRect.getX();
                    startY = nowRect.getY();
                    //path moveTo到该位置
                    tmpPath.moveTo(startX, startY);
                    //添加改元素到集合
                    pathList.add(nowRect);
                    //表示现在正在绘制轨迹
                    isUnlocking = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // mPath is rebuilt from scratch each move so the rubber-band line is drawn only to
                // the current finger position, not left behind as a trail.
                if (isUnlocking) {
                    //reset()就是清空这个path中所有的subpath。
                    mPath.reset();
                    //设置一个path对象到当前path对象中
                    mPath.addPath(tmpPath);
                    //将轨迹移动到指定位置
                    mPath.moveTo(startX, startY);
                    //绘制轨迹到指定位置
                    mPath.lineTo(x, y);

                    // On reaching a new dot, its centre becomes the new anchor and the fixed path
                    // is extended to it.
                    if (nowRect != null) {
                        //选中外圆
                        nowRect.setState(STATE_SELECT);
                        startX = nowRect.getX();
                        startY = nowRect.getY();

                        //tmpPath绘制直线
                        tmpPath.lineTo(startX, startY);
                        //记录外圆
                        pathList.add(nowRect);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //标记手指提起，绘制终止
                isUnlocking = false;

                //未选中任何一个外圆，不需要去校验
                if (pathList.size() <= 0) {
                    // A stroke that never hit a dot skips the check but still invalidates below.
                    break;
                }
                //重新绘制Path对象
                mPath.reset();
                // Drops the rubber-band segment so only lines between dots remain.
                mPath.addPath(tmpPath);

                //存储手指选中过的外圆
                StringBuilder password = new StringBuilder();
                // Codes are single digits 1 to 9, so the contains check stops repeats; a stroke
                // over dots 1, 5, 9 yields "159".
                for (int i = 0; i < pathList.size(); i++) {
                    int pwd = pathList.get(i).getCode();
                    if (!password.toString().contains(String.valueOf(pwd))) {
                        password.append(pwd);
                    }
                }
                //回调
                if (listener != null) {
                    // Callbacks run only when a listener is set; the recolouring inside each
                    // branch is skipped too when it is null.
                    switch (lockViewStatus) {
                        case STATE_NORMAL:
                            // Patterns shorter than four dots are rejected and shown in
                            // wrongColor; an accepted one is kept as mFirstSavePassword for the
                            // STATE_SELECT step.
                            if (password.length() < 4) {
                                listener.onSetPasswordFailure();
                                setWholePathState(STATE_WRONG);
                            } else {
                                listener.onSetPasswordSuccess();
                                mFirstSavePassword = password.toString();
                            }
                            break;
                        //解锁密码校验
                        case STATE_CORRECT:
                        case STATE_WRONG:
                            // The listener decides whether the string matches; the stroke and its
                            // dots then turn correctColor or wrongColor.
                            if (listener.isUnlockSuccess(password.toString())) {
                                listener.onAppLockSuccess();
                                setWholePathState(STATE_CORRECT);
                            } else {
                                listener.onAppLockFailure();
                                setWholePathState(STATE_WRONG);
                            }
                            break;
                        case STATE_SELECT:
                            // Compares the new stroke with the pattern stored in STATE_NORMAL
                            // mode; no recolouring happens in this mode.
                            if (mFirstSavePassword.equals(password.toString())) {
                                listener.onResetSuccess(password.toString());
                            } else {
                                listener.onResetFailure();
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        //刷新
        invalidate();
        return true;
    }

    /**
     * 设置整条轨迹的状态（变色）
     */
    private void setWholePathState(int state) {
        //设置颜色
        pathPaint.setColor(getColorByState(state));
        //设置轨迹上每个圆形的状态
        for (CircleRect rect : pathList) {
            rect.setState(state);
        }
    }

    /**
     * 恢复所有的没选中状态 ，并会创建新的 pathList
     */
    public void reset() {
        //恢复所有手势点的状态为正常状态
        setWholePathState(STATE_NORMAL);
        // setWholePathState left the line in normalColor; the next stroke is drawn in selectColor
        // instead.
        pathPaint.setColor(selectColor);
        //重置绘制的路径
        mPath.reset();
        tmpPath.reset();
        //清空List内容
        pathList = new ArrayList<>();
    }

    /**
     * 设置解锁监听
     */
    public void setOnUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the outcome of each finger-up for the mode set in lockViewStatus; isUnlockSuccess
     * is the only method whose answer feeds back into the view.
     */
    public interface OnUnlockListener {
        /**
         * 设置密码成功
         */
        void onSetPasswordSuccess();

        /**
         * 设置密码失败
         */
        void onSetPasswordFailure();

        /**
         * 重置成功
         *
         * @param password 重置密码
         */
        void onResetSuccess(String password);

        /**
         * 重置失败
         */
        void onResetFailure();

        /**
         * 判断解锁密码是否正确
         *
         * @param password 解锁密码
         */
        boolean isUnlockSuccess(String password);

        /**
         * 解锁成功
         */
        void onAppLockSuccess();

        /**
         * 解锁失败
         */
        void onAppLockFailure();
    }
}
