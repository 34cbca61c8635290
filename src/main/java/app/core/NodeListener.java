package app.core;

/**
 * Sizes of a tree node: everything below it, and the selected part.
 */
public interface NodeListener {
    long getTotalSize();

    long getSelectedSize();
}
