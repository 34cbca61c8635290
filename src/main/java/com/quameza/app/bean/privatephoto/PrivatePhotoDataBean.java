/*
 * Persisted record for one private photo, stored in the private_photo table through the app.core
 * annotations. It records type, paths, folder, time and sort order. selected and parent are marked
 * @Ignore, so they live only on the in-memory object for the UI.
 */
package com.quameza.app.bean.privatephoto;

import app.core.KeyType;
import app.core.Ignore;
import app.core.PrimaryKey;
import app.core.Table;

@Table("private_photo")
public class PrivatePhotoDataBean {
    public int type;
    public String filePath;//源文件地址
    public String folderName;
    public String saveFilePath;//保存地址
    public long time;
    /**
     * The AUTO_INCREMENT key type marks this as the generated primary key; a newly built instance
     * holds the Java default 0.
     */
    @PrimaryKey(KeyType.AUTO_INCREMENT)
    public long id;
    public int sort;
    @Ignore
    public boolean selected;
    @Ignore
    public PrivatePhotoBean parent;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public PrivatePhotoBean getParent() {
        return parent;
    }

    public void setParent(PrivatePhotoBean parent) {
        this.parent = parent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
