/*
 * A java.util.Timer whose constructors require a thread name, with an option to run that thread as
 * a daemon.
 */
package app.core;

import java.util.Timer;

public class NamedTimer extends Timer {

    public NamedTimer(String name) {
        super(name);
    }

    public NamedTimer(boolean isDaemon, String name) {
        super(name, isDaemon);
    }
}
