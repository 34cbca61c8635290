/*
 * Persisted file entry for space cleaning, stored in the FileBean table, that can also act as a
 * folder holding IFile children. It records path, name, size, icon and a dim flag, plus a delete
 * date and delete path. Three hashes start at -1 and isHashMissing reports whether any is still at
 * that value. Selection is excluded from storage by @Ignore. getChildSelectedNum counts selected
 * children on each call instead of keeping a running total.
 */
package com.quameza.app.bean.spaceclean;

import app.core.KeyType;
import app.core.Ignore;
import app.core.PrimaryKey;
import app.core.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件bean 类
 */
@Table("FileBean")
public class FileBean implements IFile {

    @PrimaryKey(KeyType.AUTO_INCREMENT)
    public int id;
    public String path;
    public boolean isDim;
    public String name;
    public int icon;
    @Ignore
    public boolean isSelect;
    public long size;
    /**
     * Starts as an empty list, so getChildList is non-null unless setChildList or the two-argument
     * constructor supplies null.
     */
    public List<IFile> childList = new ArrayList<>();
    public String data;
    public long deleteDate;
    public String deletePath;
    /**
     * -1 marks a hash that has not been set; isHashMissing tests each of the three against it.
     */
    public long hash1 = -1, hash2 = -1, hash3 = -1;

    /**
     * Leaves every field at its default: hashes at -1, an empty child list, and zero or null
     * elsewhere.
     */
    public FileBean() {

    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setDeleteDate(long deleteDate) {
        this.deleteDate = deleteDate;
    }

    @Override
    public void setDeletePath(String deletePath) {
        this.deletePath = deletePath;
    }

    @Override
    public long getDeleteDate() {
        return deleteDate;
    }

    @Override
    public String getDeletePath() {
        return deletePath;
    }

    public int getId() {
        return id;
    }

    @Override
    public void setHash1(long hash1) {
        this.hash1 = hash1;
    }

    @Override
    public void setHash2(long hash2) {
        this.hash2 = hash2;
    }

    @Override
    public void setHash3(long hash3) {
        this.hash3 = hash3;
    }

    @Override
    public long getHash1() {
        return hash1;
    }

    @Override
    public long getHash2() {
        return hash2;
    }

    @Override
    public long getHash3() {
        return hash3;
    }

    /**
     * True while any of the three hashes is still -1, meaning hashing is not finished.
     */
    @Override
    public boolean isHashMissing() {
        return (hash1 == -1 || hash2 == -1 || hash3 == -1);
    }

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public void setDim(boolean dim) {
        isDim = dim;
    }

    @Override
    public boolean isDim() {
        return isDim;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public int getIcon() {
        return icon;
    }


    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public long getSize() {
        return size;
    }

    /**
     * Walks the children on every call, so the result always matches their current flags. A null
     * or empty childList gives 0; children flagged true, false, true give 2.
     */
    @Override
    public int getChildSelectedNum() {
        int selectNum = 0;
        if (childList != null && childList.size() > 0) {
            for (IFile f : childList) {
                if (f.isSelect())
                    selectNum++;
            }
        }
        return selectNum;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setChildList(List<IFile> childList) {
        this.childList = childList;
    }

    @Override
    public List<IFile> getChildList() {
        return this.childList;
    }

    /**
     * Builds a leaf entry; id, icon, dim flag, delete fields and hashes keep their defaults, and
     * childList stays the empty list.
     */
    public FileBean(String path, String name, boolean isSelect, long size, String data) {
        this.path = path;
        this.name = name;
        this.isSelect = isSelect;
        this.size = size;
        this.data = data;
    }

    /**
     * Builds a group entry that uses the given list directly; path, size and the hashes stay at
     * their defaults. If the list is null, getChildSelectedNum returns 0.
     */
    public FileBean(String name, List<IFile> childList) {
        setChildList(childList);
        setName(name);
    }

    /**
     * isDim, the three hashes and childList are left out of the text.
     */
    @Override
    public String toString() {
        return "FileBean{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", isSelect=" + isSelect +
                ", size=" + size +
                ", data='" + data + '\'' +
                ", deleteDate=" + deleteDate +
                ", deletePath='" + deletePath + '\'' +
                '}';
    }
}
