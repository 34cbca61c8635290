/*
 * Maps each of the nine primitive classes, void included, to its wrapper class in a read-only map
 * built once in a static block. isPrimitive tests whether a type is one of that map's keys. wrap
 * returns the wrapper for a primitive class, or the class itself for anything else.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 基本类型与其包装类型的对应关系
 */
public final class PrimitiveTypes {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    static {
        // A capacity of 16 holds the nine pairs without a resize at the default load factor.
        Map<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<>(16);
        putPair(primitiveToWrapper, wrapperToPrimitive, boolean.class, Boolean.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, byte.class, Byte.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, char.class, Character.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, double.class, Double.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, float.class, Float.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, int.class, Integer.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, long.class, Long.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, short.class, Short.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, void.class, Void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        Collections.unmodifiableMap(wrapperToPrimitive);

    }

    public static void putPair(Map<Class<?>, Class<?>> primitiveToWrapper,
                               Map<Class<?>, Class<?>> wrapperToPrimitive,
                               Class<?> primitive, Class<?> wrapper) {
        primitiveToWrapper.put(primitive, wrapper);
        wrapperToPrimitive.put(wrapper, primitive);
    }

    /**
     * Keys are primitive Class objects, so wrapper classes such as Integer, and any Type that is
     * not a Class, return false.
     */
    public static boolean isPrimitive(Type type) {
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        // For example, int.class gives Integer.class, while String.class and Integer.class have no
        // entry and come back unchanged.
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER.get(type);
        return (wrapped == null) ? type : wrapped;
    }
}
