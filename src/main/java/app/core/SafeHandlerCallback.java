/*
 * Wraps a Handler so that its handleMessage runs with any RuntimeException swallowed. Returning
 * true tells the calling Handler the message is fully handled.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

/**
 * 处理未捕获异常防止消息队列出现异常
 */

public class SafeHandlerCallback implements Handler.Callback {

    public final Handler handler;

    public SafeHandlerCallback(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            handler.handleMessage(msg);
        } catch (RuntimeException ignore) {
        }

        return true;
    }
}
