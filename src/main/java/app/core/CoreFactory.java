package app.core;

/** ServiceLocator2 under another name. */
public class CoreFactory extends ServiceLocator2 {
}
