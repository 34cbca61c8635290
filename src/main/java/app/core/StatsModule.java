package app.core;

import android.content.Context;

/**
 * Start of the mediation's own statistics; events go through Analytics2, which needs no set-up here.
 */
public final class StatsModule {
    public static void init(Context context) {
    }
}
