/*
 * Defines a serializable, named and scored ad source: its type, which by default also serves as
 * key and placement, its indexed slots, type checks, and teardown.
 */
package app.core;

import java.io.Serializable;

public interface AdInfo extends Named, Scored, Serializable {
    String getAdType();

    default String getAdKey() { return getAdType(); }

    default String getPlacement() { return getAdType(); }

    AdSlot getAdAt(int index);
    int getCount();

    boolean isAllowed(String type);

    boolean isSupported(String type);

    boolean isLoaded();

    void destroy();

    void release();
}
