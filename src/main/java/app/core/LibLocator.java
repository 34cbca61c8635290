package app.core;

/** ServiceLocator2 under another name. */
public class LibLocator extends ServiceLocator2 {

    public static ServiceLocator2 getLocator() {
        return getInstance();
    }
}
