/*
 * Declares one resolve method whose body throws instead of returning a string.
 */
package app.core;

public class StringResolver {

    public final String resolve(String json) {
        throw null;
    }
}
