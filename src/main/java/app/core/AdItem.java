package app.core;

/**
 * One loaded ad waiting in the cache: the slot node it came from, the SDK object, the placement key
 * and the request id it was reported under.
 */
public class AdItem {
    public AdSlot adSlot;
    public Object ad;
    public String key;
    public String requestId;
    public boolean maskRate;

    public AdItem(AdSlot adSlot, Object ad, String key, String requestId, boolean maskRate) {
        this.adSlot = adSlot;
        this.ad = ad;
        this.key = key;
        this.requestId = requestId;
        this.maskRate = maskRate;
    }

    public String getKey() {
        return key;
    }

    /** A masked ad takes the first click on its mask. */
    public boolean isForceOver() {
        return maskRate;
    }
}
