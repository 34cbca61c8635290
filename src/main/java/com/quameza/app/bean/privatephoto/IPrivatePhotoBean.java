/*
 * Contract for a folder group of private photos that an expandable adapter can show. It holds
 * IPhotoItem children that are added and removed one at a time, and a photo type. It reports group
 * selection, whether all children are selected, the selected children and how many there are.
 */
package com.quameza.app.bean.privatephoto;

import app.core.BaseExpandableAdapter;
import app.core.ISelectable;

import java.util.List;

public interface IPrivatePhotoBean extends BaseExpandableAdapter.ExpandableGroup, ISelectable {
    String getFolderName();

    void setFolderName(String name);

    int getPhotoType();

    void setPhotoType(int type);

    void addChild(IPhotoItem infoBean);

    void removeChild(IPhotoItem infoBean);

    @Override
    boolean isSelected();

    @Override
    void setSelected(boolean bean);

    boolean isSelectedAll();

    List<IPhotoItem> getSelectedChildList();

    List<IPhotoItem> getChildren();

    void selectChild(IPhotoItem item, int position);

    int getSelectChildCount();

    @Override
    Object getChildAt(int position);

    @Override
    int getChildCount();

    @Override
    boolean isExpandable();
}
