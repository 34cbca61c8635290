package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class InitMessageHandler extends Handler {

    public Context appContext;

    public InitMessageHandler(AppInitHelper h, Looper looper, Context ctx) {
        super(looper);
        this.appContext = ctx;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only what 666 is handled; other messages are ignored.
        if (msg.what == 666) {
            try {
                Context ctx = this.appContext;
                Bundle data = msg.getData();
                if (data != null) {
                    // The fetched result is stored before notify, so the waiting thread sees it
                    // when it wakes.
                    AppInitHelper.setResult(AppInitHelper.fetch(ctx, data.getString("appid")));
                }

                // wake up the thread waiting on the lock
                synchronized (AppInitHelper.getLock()) {
                    // Wakes one waiting thread; when the fetch throws, the catch below runs
                    // instead and notifies the waiter there.
                    AppInitHelper.getLock().notify();
                    return;
                }
            } catch (Throwable e) {
                CrashReporter.report(e);
                synchronized (AppInitHelper.getLock()) {
                    AppInitHelper.getLock().notify();
                }
            }
        }
    }
}
