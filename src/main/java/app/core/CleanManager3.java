package app.core;

/**
 * PhotoCleanManager under the name AlikeItemActivity and CleanManager2 use.
 */
public interface CleanManager3 extends PhotoCleanManager {
}
