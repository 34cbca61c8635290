package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes config JSON. Plain values (String, Integer, Long, Float, Double, Boolean) are
 * converted to the type asked for; objects are made from the impl class (public no-argument
 * constructor) and filled through Scored.fromJson. A missing or unreadable value keeps the default,
 * and is left out of lists and maps.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JsonUtils2 {
    public static void register(ServiceRegistry locator) {
        ServiceRegistry.register(locator);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putAll(JSONArray array, List<?> list) {
        for (Object item : list) {
            array.put(item instanceof Scored ? ((Scored) item).toJson() : item);
        }
    }

    public static <T> T getValue(JSONObject json, String key, T def) {
        Object raw = json == null ? null : json.opt(key);
        T value = def == null ? (T) convert(raw, Object.class, null) : (T) convert(raw, def.getClass(), null);
        return value == null ? def : value;
    }

    public static <T> T parse(JSONObject json, String key, Class<?> iface, Class<T> impl) {
        return (T) convert(json == null ? null : json.opt(key), impl, impl);
    }

    public static void parseList(JSONObject json, String key, List list, Class<?> type, Class<?> iface, Class<?> impl) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array != null) {
            parseArray(array, list, type, iface, impl);
        }
    }

    public static void parseArray(JSONArray array, List list, Class<?> type, Class<?> iface, Class<?> impl) {
        for (int i = 0; i < array.length(); i++) {
            Object value = convert(array.opt(i), type, impl);
            if (value != null) {
                list.add(value);
            }
        }
    }

    public static void toMap(JSONObject json, Map map, Class<?> keyType, Class<?> type, Class<?> iface, Class<?> impl) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = convert(json.opt(key), type, impl);
            if (value != null) {
                map.put(key, value);
            }
        }
    }

    public static Object convert(Object raw, Class<?> type, Class<?> impl) {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        try {
            if (raw instanceof JSONObject && impl != null && Scored.class.isAssignableFrom(impl)) {
                Scored item = (Scored) impl.newInstance();
                item.fromJson((JSONObject) raw);
                return item;
            }
            if (type == String.class) {
                return raw.toString();
            }
            if (type == Boolean.class) {
                return raw instanceof Boolean ? raw : Boolean.valueOf(raw.toString());
            }
            Number number = raw instanceof Number ? (Number) raw : Double.valueOf(raw.toString());
            if (type == Integer.class) return number.intValue();
            if (type == Long.class) return number.longValue();
            if (type == Float.class) return number.floatValue();
            if (type == Double.class) return number.doubleValue();
            return type.isInstance(raw) ? raw : null;
        } catch (Exception e) {
            return type.isInstance(raw) ? raw : null;
        }
    }

    // Other names the callers use for the members above.
    public static Double getDouble(JSONObject json, String key, double def) { return getValue(json, key, def); }

    public static Float optFloat(JSONObject json, String key, float def) { return getValue(json, key, def); }

    public static <T> T optValue(JSONObject json, String key, T def) { return getValue(json, key, def); }

    public static void getList(JSONObject json, String key, List list, Class<?> type, Class<?> iface, Class<?> impl) { parseList(json, key, list, type, iface, impl); }

    public static void toList(JSONArray array, List list, Class<?> type, Class<?> iface, Class<?> impl) { parseArray(array, list, type, iface, impl); }
}
