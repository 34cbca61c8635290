/*
 * Group of recycled files for an expandable list, labelled by a type and a date, that tracks how
 * many of its IFile children are selected and their total size. changeChildSelectState sets every
 * child at once and recomputes both totals. changeStateFromChild and removeChild adjust the totals
 * by one child and then set the group flag from the new count. Callers must call
 * changeStateFromChild after toggling a child's own flag, or the totals drift away from the list.
 */
package com.quameza.app.bean.spaceclean;

import app.core.BaseExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecycleGroupBean implements BaseExpandableAdapter.ExpandableGroup<IFile> {
    public int type;
    public List<IFile> list = new ArrayList<>();
    public boolean select;
    public String date;
    public long selectSize;
    /**
     * Running count of selected children, updated by the three change methods rather than
     * recounted from list.
     */
    public int mSelectChildCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getChildCount() {
        return list.size();
    }

    @Override
    public IFile getChildAt(int position) {
        return list.get(position);
    }

    @Override
    public boolean isExpandable() {
        return list.size() > 0;
    }

    public long getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(long selectSize) {
        this.selectSize = selectSize;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<IFile> getList() {
        return list;
    }

    public void setList(List<IFile> list) {
        this.list = list;
    }

    /**
     * Example: children of 10, 20 and 30 bytes with select true give a count of 3 and selectSize
     * 60; with false both become 0. A null or empty list leaves mSelectChildCount as it was but
     * still sets selectSize to 0.
     */
    public void changeChildSelectState(boolean select) {
        long selectChildSize = 0;
        if (null != list && list.size() > 0) {
            mSelectChildCount = 0;
            for (IFile file : list) {
                file.setSelect(select);
                if (select) {
                    selectChildSize += file.getSize();
                    mSelectChildCount++;
                }
            }
        }
        selectSize = selectChildSize;
    }

    /**
     * Treats the file as a selected child being dropped: the count goes down by one and the size
     * by the file's size. It does not take the file out of list, and the group flag is compared
     * against the current list size.
     */
    public void removeChild(IFile file) {
        if (file == null) {
            return;
        }
        mSelectChildCount--;
        selectSize -= file.getSize();
        setSelect(mSelectChildCount == getChildCount() ? true : false);
    }

    public void changeStateFromChild(IFile file) {
        if (file == null) {
            return;
        }
        // Reads the child's new flag: with 2 of 3 selected, a child just set true makes the count
        // 3 and the group selected.
        mSelectChildCount += file.isSelect() ? 1 : -1;
        selectSize += file.isSelect() ? file.getSize() : -file.getSize();
        setSelect(mSelectChildCount == getChildCount() ? true : false);
    }

    public int getSelectChildCount() {
        return mSelectChildCount;
    }
}
