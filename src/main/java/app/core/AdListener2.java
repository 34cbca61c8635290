package app.core;

/**
 * Lock-screen status listener: 1000 = charging (value = battery %), 1001 = not charging.
 */
public class AdListener2 {
    public void onStatusChanged(int type, int value) {
    }

    public void onFinished() {
    }
}
