package app.core;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads a JSON object node into a map; numbers are converted to Float where the map holds Float.
 */
public final class MapUtils {
    public static <K, V> void fillMap(JSONObject json, String key, Map<K, V> map, Class<K> keyClass, Class<V> valueClass,
                                      Class<?> iface, Class<?> impl) {
        JSONObject obj = json == null ? null : json.optJSONObject(key);
        if (obj == null || map == null) {
            return;
        }
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = obj.opt(k);
            if (valueClass == Float.class && v instanceof Number) {
                v = ((Number) v).floatValue();
            }
            if (valueClass.isInstance(v)) {
                map.put(keyClass.cast(k), valueClass.cast(v));
            }
        }
    }
}
