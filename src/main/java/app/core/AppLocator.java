package app.core;

/** ServiceLocator4 under another name. */
public class AppLocator extends ServiceLocator4 {

    public static ServiceLocator4 getLocator() {
        return getInstance();
    }
}
