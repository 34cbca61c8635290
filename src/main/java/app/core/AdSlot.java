package app.core;

import java.io.Serializable;

/**
 * One node of a plan's fallback chain: which platform loads which unit as which ad type.
 */
public interface AdSlot extends Named, Scored, Serializable {
    String getPlatform();

    String getUnitId();

    String getAdType();

    /** Refresh interval in seconds for banners and rotating frames. */
    int getSize();

    /** Banner size name: "middle" or "large". */
    String getRatio();

    boolean isMaskRate();

    long getMaskTime();
}
