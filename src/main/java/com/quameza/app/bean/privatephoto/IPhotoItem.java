/*
 * Contract for one photo in the private-photo view. It carries a folder name, file path and
 * timestamp, a selection flag, and links to its parent group and its persisted
 * PrivatePhotoDataBean.
 */
package com.quameza.app.bean.privatephoto;

import app.core.ISelectable;

public interface IPhotoItem extends ISelectable {
    String getFolderName();

    void setFolderName(String folderName);

    //文件地址
    String getFilePath();

    void setFilePath(String path);

    void setTime(long time);

    long getTime();

    void setParent(PrivatePhotoBean dir);

    PrivatePhotoBean getParent();

    @Override
    boolean isSelected();

    @Override
    void setSelected(boolean selected);

    PrivatePhotoDataBean getPrivatePhotoDataBean();

    void setPrivatePhotoDataBean(PrivatePhotoDataBean bean);
}
