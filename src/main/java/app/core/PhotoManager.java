package app.core;

import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;

import java.util.List;

/**
 * The private album: device folders of the last scan to hide from, and the hidden items by type
 * (1 images, 2 videos).
 */
public interface PhotoManager {
    void addListener(LifecycleOwner owner, PrivatePhotoListener listener);

    void removeListener(PrivatePhotoListener listener);

    boolean isSelected();

    List<IPrivatePhotoBean> getFolders();

    IPrivatePhotoBean getFolderAt(int index);

    IPrivatePhotoBean getFolderOf(int position, int photoType);

    boolean isScanned();

    void setFolderAt(IPrivatePhotoBean photoBean, int position);

    void setAllSelected(boolean allSelected);

    void clearSelection();

    boolean shouldShowTips(int photoType);

    void markTipsShown(int photoType);

    void scanImages();

    void scanVideos();

    void loadItemsOfType(int photoType);

    void updateFolder(IPrivatePhotoBean bean, int position);

    void notifyCountChanged(int photoType);

    int getItemPosition(IPhotoItem item, int folderPosition, int childPosition, int photoType);

    int getSelectedCount();

    int getSelectedCountOf(int photoType);

    List<IPhotoItem> getPhotosOfType(int photoType);

    boolean deletePhoto(IPhotoItem item, int photoType);

    boolean deleteSelected(IPrivatePhotoBean photoBean, int photoType);

    boolean deleteSelectedGoneOfType(int photoType);

    boolean restoreSelectedOfType(int photoType);

    boolean restoreSelected(IPrivatePhotoBean photoBean, int photoType);

    boolean restoreItem(IPhotoItem photoItem, int photoType);

    boolean hideSelected(int photoType);
}
