package app.core;

/**
 * One deletable row of a clean list: a file or a set of files.
 */
public interface CleanItem {
    String getTitle();

    long getSize();

    boolean isSelected();

    void setSelected(boolean selected);

    void clean();
}
