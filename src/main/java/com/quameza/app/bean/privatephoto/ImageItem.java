package com.quameza.app.bean.privatephoto;

/**
 * One photo of a folder, either on the device or hidden in the private album.
 */
public class ImageItem implements IPhotoItem {
    public String folderName;
    public String filePath;
    public long time;
    public PrivatePhotoBean parent;
    public boolean selected;
    public PrivatePhotoDataBean dataBean;

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String path) {
        this.filePath = path;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setParent(PrivatePhotoBean dir) {
        this.parent = dir;
    }

    @Override
    public PrivatePhotoBean getParent() {
        return parent;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public PrivatePhotoDataBean getPrivatePhotoDataBean() {
        return dataBean;
    }

    @Override
    public void setPrivatePhotoDataBean(PrivatePhotoDataBean bean) {
        this.dataBean = bean;
    }
}
