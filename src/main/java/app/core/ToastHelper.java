/*
 * Replaces a Toast's internal handler, through reflection, with one that runs the original handler
 * and discards any exception or error it throws.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 替换Toast内部的Handler，忽略其处理消息时抛出的异常
 */
public class ToastHelper {
    public static void hookToastHandler(Toast toast) {
        try {
            // Reads the private mTN field and then its mHandler. If either is missing, the toast
            // is left unchanged and the stack trace is printed.
            final Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            final Object tn = tnField.get(toast);

            final Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler delegate = (Handler) handlerField.get(tn);
            final Handler handler = new SafeHandler(delegate);

            handlerField.set(tn, handler);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } catch (Error e) {

        }
    }

    public static class SafeHandler extends Handler {
        public Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Every message still goes to the original handler; only what that handler throws
                // is discarded.
                delegate.handleMessage(msg);
            } catch (Error e) {

            } catch (Exception e) {

            }
        }
    }
}
