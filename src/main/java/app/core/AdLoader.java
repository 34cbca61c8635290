package app.core;

import android.app.Activity;
import android.content.Context;

public interface AdLoader extends ViewLifecycle, BaseManager<AdListener2> {

    void prepare(Context context);

    void start(Context context);

    void stop();

    void attach(Activity activity);

    boolean isReady();

    AdConfig3 getAdConfig();
}
