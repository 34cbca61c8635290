package app.core;

/**
 * Marker for objects the service registry hands out.
 */
public interface Named {
}
