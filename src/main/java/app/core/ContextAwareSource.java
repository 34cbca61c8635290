/*
 * Contract adding sample times, a readiness check and Context-based initialization to view
 * lifecycle and callback management.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface ContextAwareSource extends ViewLifecycle, BaseManager<SourceCallback> {

    List<Long> getSampleTimes();

    boolean isReady();

    void initialize(Context context);
}
