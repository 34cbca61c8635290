package app.core;

/**
 * Marker for managers and services the locators hand out.
 */
public interface ViewLifecycle extends Named {
}
