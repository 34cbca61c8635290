package app.core;

/** ServiceLocator4 under another name. */
public class CoreServiceLocator extends ServiceLocator4 {
}
