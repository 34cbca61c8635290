// Stand-in for the maker's native library loader (a .so shipped with the original app): loads nothing.
package app.core;

public class NativeLoader {
    public static void load() {
    }
}
