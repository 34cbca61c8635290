package app.core;

/**
 * The cm.lib config store of ServiceLocator2 (no member is called).
 */
public interface ConfigStore {
}
