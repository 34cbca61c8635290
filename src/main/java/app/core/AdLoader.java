package app.core;

import android.content.Context;

public interface AdLoader extends ViewLifecycle, BaseManager<AdListener2> {

    void prepare(Context context);

    void start(Context context);

    boolean isReady();

    AdConfig3 getAdConfig();
}
