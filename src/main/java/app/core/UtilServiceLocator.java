package app.core;

/** ServiceLocator2 under another name. */
public class UtilServiceLocator extends ServiceLocator2 {
}
