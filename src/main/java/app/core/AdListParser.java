package app.core;

import org.json.JSONObject;

/**
 * AdSlot read from one entry of an "ad_list" array.
 */
public class AdListParser implements AdSlot {
    public String platform;
    public String unitId;
    public String adType;
    public int size;
    public String ratio;
    /** Share of loads, 0 to 1, whose ad gets a click-taking mask. */
    public double maskRate;
    public long maskTime;

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public void fromJson(JSONObject json) {
        platform = json.optString("platform", null);
        unitId = json.optString("ad_id", null);
        adType = json.optString("ad_type", null);
        size = json.optInt("size", 0);
        ratio = json.optString("ratio", null);
        maskRate = json.optDouble("mask_rate", 0);
        maskTime = json.optLong("mask_time", 0);
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public String getRatio() {
        return ratio;
    }

    @Override
    public boolean isMaskRate() {
        return maskRate > 0 && Math.random() < maskRate;
    }

    @Override
    public long getMaskTime() {
        return maskTime;
    }
}
