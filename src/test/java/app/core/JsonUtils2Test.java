package app.core;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtils2Test {

    public static class Plan implements Scored {
        public double rate;

        @Override
        public JSONObject toJson() {
            return null;
        }

        @Override
        public void fromJson(JSONObject json) {
            rate = JsonUtils2.getDouble(json, "rate", 0);
        }
    }

    @Test
    public void readsValuesListsMapsAndObjects() throws Exception {
        JSONObject json = new JSONObject("{\"cache_count\":\"3\",\"counts\":[2,\"4\",null],"
                + "\"unlock\":{\"com.a\":1700000000000},\"plans\":[{\"rate\":1.5}]}");
        assertEquals(3, (int) JsonUtils2.getValue(json, "cache_count", 1));
        assertEquals("id", JsonUtils2.getValue(json, "app_id", "id"));
        List<Integer> counts = new ArrayList<>();
        JsonUtils2.parseList(json, "counts", counts, Integer.class, Integer.class, Integer.class);
        assertEquals(Arrays.asList(2, 4), counts);
        Map<String, Long> unlock = new HashMap<>();
        JsonUtils2.toMap(json.getJSONObject("unlock"), unlock, String.class, Long.class, String.class, String.class);
        assertEquals(Long.valueOf(1700000000000L), unlock.get("com.a"));
        List<Scored> plans = new ArrayList<>();
        JsonUtils2.parseList(json, "plans", plans, Scored.class, Scored.class, Plan.class);
        assertEquals(1.5, ((Plan) plans.get(0)).rate, 0);
    }
}
