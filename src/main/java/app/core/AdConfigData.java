/*
 * Holds an ad configuration read from JSON, a price rate plus an ordered list of ad slots, and
 * hands slots back by index.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdConfigData implements PricedAdList {
    public double rate = 0;
    public List<AdSlot> adList = new ArrayList<>();

    @Override
    public double getPrice() {
        return rate;
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public void fromJson(JSONObject json) {
        rate = JsonUtils2.getDouble(json, "rate", rate).doubleValue();
        // A new list is made before parsing, so a second fromJson call does not add to the slots
        // of an earlier one.
        adList = new ArrayList<>();
        JsonUtils2.parseList(json,"ad_list",adList,AdSlot.class,AdSlot.class, AdListParser.class);
    }

    @Override
    public AdSlot getAdAt(int index) {
        // A negative or too-large index, or an empty or null list, gives null instead of throwing.
        if(adList == null || adList.isEmpty() || index < 0 || index >= adList.size())
            return null;
        return adList.get(index);
    }
}
