/*
 * Reflection helpers that classify types and build an instance of a class without knowing its
 * constructor arguments.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ReflectUtils {

    /**
     * Returns false for boolean and the Integer 0 for every other primitive type; reference types
     * get null.
     */
    public static Object getDefaultValue(Class<?> paramType) {
        if (paramType.isPrimitive()) {
            if (paramType == boolean.class) {
                return false;
            } else {
                return 0;
            }
        }
        return null;
    }

    public static boolean isArrayType(Class<?> clazz) {
        return clazz.isArray();
    }

    public static boolean isCollectionType(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    public static <T> T createInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException, InstantiationException {

        T t = null;
        // Only the first declared constructor is used, in the order reflection reports them; a
        // class with no declared constructors, such as an interface, yields null.
        Constructor<?>[] rct = clazz.getDeclaredConstructors();
        if (rct.length > 0) {
            Constructor rc = rct[0];
            Class<?>[] parameterTypes = rc.getParameterTypes();
            // 无参数构造方法，直接创建对象
            if (parameterTypes.length == 0) {
                // setAccessible lets private constructors be called as well.
                rc.setAccessible(true);
                t = (T) rc.newInstance();
            } else {
                // 有参数构造方法，给有参数的构造方法赋值
                Object[] initArgs = new Object[parameterTypes.length];
                for (int i = 0; i < parameterTypes.length; i++) {
                    // Each parameter gets a default value. For example, a (String, int, boolean)
                    // constructor is called with (null, 0, false).
                    initArgs[i] = getDefaultValue(parameterTypes[i]);
                }
                rc.setAccessible(true);
                t = (T) rc.newInstance(initArgs);
            }
        }
        return t;
    }


}
