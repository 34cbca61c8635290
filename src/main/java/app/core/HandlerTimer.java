/*
 * Countdown timer that runs its callback on the main thread through a Handler. start posts a first
 * tick after the initial delay. Each tick then repeats every tickMillis while running, or, with a
 * tick of 0, fires once and resets. stop clears every pending post and resets, and start refuses
 * to run again until one of those resets has happened.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class HandlerTimer implements CountdownTimer {

    public Handler handler = null;     // 主线程Handler
    public Runnable tickRunnable = null;   // 计时Runnable对象
    public PollCallback callback = null;    // 计时器回调接口
    public boolean running = false;    //计时器状态
    public long delayMillis = 0;       // 重复间隔，为0时只执行一次

    /**
     * 计时器初始化
     */
    public HandlerTimer() {
        setup();
    }

    /**
     * 设置计时器
     */
    public final void setup() {
        handler = new Handler(Looper.getMainLooper());

        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTick(delayMillis);
                }
                // A one-shot tick resets here, which sets running to false so that a new start is
                // accepted.
                if (0 == delayMillis) {
                    reset();
                } else if (running) {
                    handler.postDelayed(tickRunnable, delayMillis);
                }
            }
        };
    }

    /**
     * 计时器归位
     */
    public final void reset() {
        running = false;
        callback = null;
    }

    /**
     * 停止计时器
     */
    @Override
    public void stop() {
        if (running) {
            handler.removeCallbacks(tickRunnable);
        }
        handler.removeCallbacksAndMessages(null);
        reset();
    }

    /**
     * 启动计时器
     *
     * @param futureMillis 首次延迟时间
     * @param tickMillis 重复时间
     * @param callback 计时回调
     * @return true 开启成功、false 开启失败
     */
    @Override
    public boolean start(long futureMillis, long tickMillis,
            PollCallback callback) {
        // Rejects a second start while running, negative delays and a missing callback, leaving
        // all state unchanged.
        if (running
                || futureMillis < 0
                || tickMillis < 0
                || callback == null) {
            return false;
        }

        running = true;
        this.callback = callback;
        this.delayMillis = tickMillis;

        handler.postDelayed(tickRunnable, futureMillis);

        return true;
    }
}
