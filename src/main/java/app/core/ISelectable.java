package app.core;

/**
 * An item that can be ticked in a selection list.
 */
public interface ISelectable {
    boolean isSelected();

    void setSelected(boolean selected);
}
