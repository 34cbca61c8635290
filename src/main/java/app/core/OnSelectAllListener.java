package app.core;

/**
 * Told by a list adapter whether all of its items are selected after a change.
 */
public interface OnSelectAllListener {
    void onAllSelected();

    void onNotAllSelected();
}
