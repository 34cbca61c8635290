package com.quameza.app.bean.spaceclean;

import java.util.List;

/**
 * A scanned file or file group (FileBean).
 */
public interface IFile {
    void setPath(String path);
    void setDeleteDate(long deleteDate);
    void setDeletePath(String deletePath);
    long getDeleteDate();
    String getDeletePath();
    void setHash1(long hash1);
    void setHash2(long hash2);
    void setHash3(long hash3);
    long getHash1();
    long getHash2();
    long getHash3();
    boolean isHashMissing();
    String getData();
    String getName();
    void setName(String name);
    void setSelect(boolean select);
    void setIcon(int icon);
    void setDim(boolean dim);
    boolean isDim();
    String getPath();
    int getIcon();
    boolean isSelect();
    long getSize();
    int getChildSelectedNum();
    void setSize(long size);
    void setChildList(List<IFile> childList);
    List<IFile> getChildList();
}
