package com.quameza.app.bean.privatephoto;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of photos or videos; its own selected flag means "some child is selected".
 */
public class PrivatePhotoBean implements IPrivatePhotoBean {
    public String folderName;
    public int photoType;
    public boolean selected;
    public List<IPhotoItem> children = new ArrayList<>();

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public void setFolderName(String name) {
        this.folderName = name;
    }

    @Override
    public int getPhotoType() {
        return photoType;
    }

    @Override
    public void setPhotoType(int type) {
        this.photoType = type;
    }

    @Override
    public void addChild(IPhotoItem infoBean) {
        infoBean.setParent(this);
        children.add(infoBean);
    }

    @Override
    public void removeChild(IPhotoItem infoBean) {
        children.remove(infoBean);
        selected = getSelectChildCount() > 0;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        for (IPhotoItem child : children) {
            child.setSelected(selected);
        }
    }

    @Override
    public boolean isSelectedAll() {
        return !children.isEmpty() && getSelectChildCount() == children.size();
    }

    @Override
    public List<IPhotoItem> getSelectedChildList() {
        List<IPhotoItem> list = new ArrayList<>();
        for (IPhotoItem child : children) {
            if (child.isSelected()) {
                list.add(child);
            }
        }
        return list;
    }

    @Override
    public List<IPhotoItem> getChildren() {
        return children;
    }

    /**
     * The adapters have already flipped the item; the folder only follows it.
     */
    @Override
    public void selectChild(IPhotoItem item, int position) {
        selected = getSelectChildCount() > 0;
    }

    @Override
    public int getSelectChildCount() {
        return getSelectedChildList().size();
    }

    @Override
    public Object getChildAt(int position) {
        return children.get(position);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public boolean isExpandable() {
        return true;
    }
}
