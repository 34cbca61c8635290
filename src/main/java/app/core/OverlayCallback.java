package app.core;

import android.content.Context;

public interface OverlayCallback extends ViewLifecycle {

    void attach(Context context);

}
