/*
 * A group node for an expandable list that holds CleanItem children, with a title, timestamp, size
 * and refresh hook.
 */
package app.core;

import java.util.List;

public interface CleanGroup extends BaseExpandableAdapter.TreeNodeBase<CleanItem>, NodeListener {

    void setChildren(List<CleanItem> children);

    List<CleanItem> getChildren();

    String getTitle();

    void setTitle(String title);

    long getTimestamp();

    long getSize();

    void refresh();
}
