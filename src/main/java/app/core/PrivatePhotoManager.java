/*
 * Groups device images or videos into folders, and moves files between public storage and a
 * private hidden directory. scanImages and scanVideos run scanMedia through the task executor,
 * which rebuilds the shared folders list from MediaStore, grouped by parent directory name.
 * hideSelected copies the selected items of that list into the private directory, records each one
 * in PrivatePhotoDatabase and deletes the original. loadItemsOfType rebuilds the per-type hidden
 * lists in listsByType from database rows, and the restore and delete methods work from those
 * lists. Each change is passed to D3 as a lambda that calls a PrivatePhotoListener method.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import cm.lib.core.im.CMObserverIntelligence;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.bean.privatephoto.ImageItem;
import com.quameza.app.bean.privatephoto.PrivatePhotoBean;
import com.quameza.app.bean.privatephoto.PrivatePhotoDataBean;
import com.quameza.app.bean.privatephoto.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoManager extends CMObserverIntelligence<PrivatePhotoListener> implements PhotoManager {
    /**
     * Runs the scan and load work as TaskCallback objects, and is shared by every background
     * method here.
     */
    public TaskExecutor taskExecutor = ServiceLocator2.getInstance().create(TaskExecutor.class);

    /**
     * Set only through setAllSelected, and reset to false by scanMedia.
     */
    public boolean allSelected;

    /**
     * Result of the latest scanMedia run, one bean per parent directory name; image and video
     * scans both rebuild this same list.
     */
    public List<IPrivatePhotoBean> folders = new ArrayList<>();

    /**
     * Hidden items keyed by photoType (1 for images, otherwise video), one bean per folder name;
     * read through getListsByType so it is never null.
     */
    public SparseArray<List<IPrivatePhotoBean>> listsByType;

    /**
     * False while scanMedia runs and set to true in the scan callbacks' onComplete;
     * getSelectedCount reports 0 until then.
     */
    public boolean scanned;

    /**
     * Per-type flag that stops a second loadItemsOfType for the same type until the first one's
     * onComplete clears it.
     */
    public SparseBooleanArray loadingTypes = new SparseBooleanArray();

    public PrivatePhotoManager() {
        listsByType = getListsByType();
    }

    @Override
    public boolean isSelected() {
        return allSelected;
    }

    @Override
    public List<IPrivatePhotoBean> getFolders() {
        return folders;
    }

    @Override
    public IPrivatePhotoBean getFolderAt(int index) {
        // Only a negative index is rejected here; an index at or past the size is passed straight
        // to List.get.
        if (folders == null || folders.isEmpty() || index < 0) {
            return null;
        }
        return folders.get(index);
    }

    @Override
    public IPrivatePhotoBean getFolderOf(int position, int photoType) {
        // Unlike getFolderAt, this reads the hidden list for photoType and checks both bounds, so
        // any bad position returns null.
        List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
        if (beanList == null || position < 0 || position >= beanList.size()) {
            return null;
        }
        return beanList.get(position);
    }


    @Override
    public boolean isScanned() {
        return scanned;
    }

    @Override
    public void setFolderAt(IPrivatePhotoBean photoBean, int position) {
        // Replacing needs an existing slot, so a position equal to the size is rejected rather
        // than appended.
        if (photoBean == null || folders == null || position < 0 || position >= folders.size()) {
            return;
        }
        folders.set(position, photoBean);
        D3(privatePhotoListener -> privatePhotoListener.onGroupUpdated(photoBean, position));
    }

    @Override
    public void setAllSelected(boolean allSelected) {
        // With no folders, the allSelected flag is left unchanged as well as the beans.
        if (folders == null || folders.isEmpty()) {
            return;
        }
        this.allSelected = allSelected;
        for (IPrivatePhotoBean photoBean : folders) {
            photoBean.setSelected(allSelected);
        }
    }

    @Override
    public void clearSelection() {
        // Clears the selection in every hidden type list, not in the scanned folders, and passes
        // D3 one onListUpdated per type key, including keys whose list is null or empty.
        SparseArray<List<IPrivatePhotoBean>> listsByType = getListsByType();
        for (int i = 0; i < listsByType.size(); i++) {
            int key = listsByType.keyAt(i);
            List<IPrivatePhotoBean> listBeanList = listsByType.get(key);
            if (listBeanList != null && !listBeanList.isEmpty()) {
                for (IPrivatePhotoBean photoBean : listBeanList) {
                    photoBean.setSelected(false);
                }
            }
            listsByType.put(key, listBeanList);
            D3(privatePhotoListener -> privatePhotoListener.onListUpdated(listBeanList, key));
        }
    }

    @Override
    public boolean shouldShowTips(int photoType) {
        // A stored value of 0, or no value at all, means the tip is still due; markTipsShown
        // stores 1, which turns it off for that type.
        return Prefs.getInt(getTipsKey(photoType), 0) == 0;
    }

    @Override
    public void markTipsShown(int photoType) {
        Prefs.putInt(getTipsKey(photoType), 1);
    }

    @Override
    public void scanImages() {
        taskExecutor.execute(new TaskCallback() {
            @Override
            public void onRun() {
                // true selects the image MediaStore table; scanVideos passes false for the video
                // table.
                scanMedia(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                scanned = true;
                PrivatePhotoManager.this.D3(privatePhotoListener -> privatePhotoListener.onPhotosLoaded(folders));
            }
        });
    }

    @Override
    public void scanVideos() {
        taskExecutor.execute(new TaskCallback() {
            @Override
            public void onRun() {
                scanMedia(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                scanned = true;
                PrivatePhotoManager.this.D3(privatePhotoListener -> privatePhotoListener.onPhotosLoaded(folders));
            }
        });
    }

    @Override
    public void loadItemsOfType(int photoType) {
        // skip if this type is already being loaded
        if (loadingTypes.get(photoType)) {
            return;
        }
        loadingTypes.put(photoType, true);
        taskExecutor.execute(new TaskCallback() {
            @Override
            public void onRun() {
                // Keeps the existing list object for this type and clears it below, so any holder
                // of that list sees the rebuilt contents.
                List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
                List<PrivatePhotoDataBean> dataBeanList = PrivatePhotoDatabase.queryByType(photoType);
                // No rows for this type leaves an empty list in the map, so later lookups see
                // empty rather than null.
                if (dataBeanList == null || dataBeanList.isEmpty()) {
                    getListsByType().put(photoType, new ArrayList<>());
                    return;
                }
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }
                beanList.clear();
                // Holds the folder names in the same order as the beans, so an index found here is
                // also that folder's index in beanList.
                List<String> parentNameList = new ArrayList<>();
                // Type 1 builds ImageItem children; every other type builds VideoItem.
                boolean isImage = (photoType == 1);
                for (PrivatePhotoDataBean dataBean : dataBeanList) {
                    File file = new File(dataBean.getFilePath());
                    if (!file.exists()) {
                        // A row whose file is gone from disk is skipped, so a folder whose files
                        // are all gone gets no bean.
                        continue;
                    }
                    String parentName = dataBean.getFolderName();
                    int index = parentNameList.indexOf(parentName);
                    // Example: rows in folders A, B, A give two beans, A with two children and B
                    // with one, in the order each folder was first seen.
                    if (index < 0) {
                        IPrivatePhotoBean photoBean = new PrivatePhotoBean();
                        photoBean.setPhotoType(photoType);
                        photoBean.addChild(buildItem(dataBean.getFolderName(), dataBean.getFilePath(), dataBean, isImage, file.lastModified()));
                        photoBean.setFolderName(parentName);
                        parentNameList.add(parentName);
                        beanList.add(photoBean);
                    } else {
                        IPrivatePhotoBean photoBean = beanList.get(index);
                        photoBean.addChild(buildItem(parentName, dataBean.getFilePath(), dataBean, isImage, file.lastModified()));
                        beanList.set(index, photoBean);
                    }
                }
                getListsByType().put(photoType, beanList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Passes the rebuilt list for this type, or the empty list from the early return,
                // before clearing the loading flag.
                PrivatePhotoManager.this.D3(privatePhotoListener -> privatePhotoListener.onQueryAllGoneComplete(getListsByType().get(photoType), photoType));
                loadingTypes.put(photoType, false);
            }
        });
    }

    @Override
    public void updateFolder(IPrivatePhotoBean bean, int position) {
        if (bean == null) {
            return;
        }
        List<IPrivatePhotoBean> beanList = getListsByType().get(bean.getPhotoType());
        // Updates only an existing slot in the list of the bean's own type; a null list or an
        // out-of-range position passes no callback to D3.
        if (beanList != null && position >= 0 && position < beanList.size()) {
            beanList.set(position, bean);
            getListsByType().put(bean.getPhotoType(), beanList);
            D3(privatePhotoListener -> privatePhotoListener.onItemUpdated(bean, position, bean.getPhotoType()));
        }
    }

    @Override
    public void notifyCountChanged(int photoType) {
        D3(privatePhotoListener -> privatePhotoListener.onTypeChanged(photoType));
    }

    @Override
    public int getItemPosition(IPhotoItem item, int folderPosition, int childPosition, int photoType) {
        List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
        // The flat position counts the children of every folder before folderPosition. Example:
        // folders with 3 and 5 children, folderPosition 2 and childPosition 1 give 3 + 5 + 1 = 9.
        if (item != null && folderPosition >= 0 && beanList != null && folderPosition < beanList.size()) {
            int count = 0;
            for (int index = 0; index < folderPosition; index++) {
                IPrivatePhotoBean photoBean = beanList.get(index);
                count += photoBean.getChildCount();
            }
            return count + childPosition;
        }
        // When the item is null or the folder cannot be found, childPosition comes back unchanged.
        return childPosition;
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        // Counts selected children in the scanned folders only, and returns 0 while a scan has not
        // finished.
        if (folders == null || folders.isEmpty() || !scanned) {
            return 0;
        }
        for (IPrivatePhotoBean photoBean : folders) {
            count += photoBean.getSelectChildCount();
        }
        return count;
    }

    @Override
    public int getSelectedCountOf(int photoType) {
        int count = 0;
        // Sums selected children across every hidden folder of this type; a missing or empty list
        // gives 0.
        List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
        if (beanList == null || beanList.isEmpty()) {
            return count;
        }
        for (IPrivatePhotoBean photoBean : beanList) {
            count += photoBean.getSelectChildCount();
        }
        return count;
    }

    @Override
    public List<IPhotoItem> getPhotosOfType(int photoType) {
        List<IPhotoItem> photoItems = null;
        List<IPrivatePhotoBean> privatePhotoBeanList = getListsByType().get(photoType);
        if (privatePhotoBeanList == null || privatePhotoBeanList.isEmpty()) {
            // Returns null rather than an empty list when no list for this type exists or it is
            // empty.
            return photoItems;
        }
        photoItems = new ArrayList<>();
        // Flattens every folder's children in folder order, which is the order that
        // getItemPosition counts in.
        for (IPrivatePhotoBean photoBean : privatePhotoBeanList) {
            List<IPhotoItem> items = photoBean.getChildren();
            if (items == null || items.isEmpty()) {
                continue;
            }
            photoItems.addAll(items);
        }
        return photoItems;
    }

    @Override
    public boolean deletePhoto(IPhotoItem item, final int photoType) {
        // Only items carrying a PrivatePhotoDataBean, which are those built by loadItemsOfType,
        // can be deleted; scanned items have none and return false.
        PrivatePhotoDataBean dataBean = item == null ? null : item.getPrivatePhotoDataBean();
        if (dataBean == null) {
            return false;
        }
        File file = new File(dataBean.getFilePath());
        if (!file.exists()) {
            return false;
        }
        // The file is removed before the database row, and onItemRemoved goes to D3 as soon as the
        // file is gone, whatever the later row delete does.
        boolean deleteFileSuccess = file.delete();
        if (deleteFileSuccess) {
            D3(privatePhotoListener -> privatePhotoListener.onItemRemoved(item));
        } else {
            return false;
        }
        boolean deleteDataSuccess = PrivatePhotoDatabase.delete(dataBean);
        if (deleteDataSuccess) {
            D3(privatePhotoListener -> privatePhotoListener.onGoneChanged(photoType));
        }
        // The result reflects the database delete, since a failed file delete has already returned
        // false.
        return deleteDataSuccess;
    }

    @Override
    public boolean deleteSelected(IPrivatePhotoBean photoBean, int photoType) {
        List<IPhotoItem> photoItems = photoBean == null ? null : photoBean.getSelectedChildList();
        if (photoItems == null || photoItems.isEmpty()) {
            return false;
        }
        for (IPhotoItem photoItem : photoItems) {
            // A child is removed from the bean only when its file and row were both deleted;
            // failed items stay in the bean.
            boolean deleteSelect = deletePhoto(photoItem, photoType);
            if (!deleteSelect) {
                continue;
            }
            photoBean.removeChild(photoItem);
        }
        D3(privatePhotoListener -> privatePhotoListener.onGoneBeanChanged(photoBean));
        // Returns true whenever the bean had selected children, even if none of them were deleted.
        return true;
    }

    @Override
    public boolean deleteSelectedGoneOfType(int photoType) {
        // Deletes the selected items of every hidden folder of this type without removing them
        // from their beans; loadItemsOfType rebuilds the lists from the database.
        List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
        if (beanList == null || beanList.isEmpty()) {
            return false;
        }
        for (IPrivatePhotoBean bean : beanList) {
            List<IPhotoItem> photoItems = bean == null ? null : bean.getSelectedChildList();
            if ((photoItems == null || photoItems.isEmpty())) {
                continue;
            }
            for (IPhotoItem photoItem : photoItems) {
                PrivatePhotoDataBean dataBean = photoItem == null ? null : photoItem.getPrivatePhotoDataBean();
                if (dataBean == null) {
                    continue;
                }
                File file = new File(dataBean.getFilePath());
                if (!file.exists()) {
                    continue;
                }
                boolean deleteFileSuccess = file.delete();
                boolean deleteDataSuccess = false;
                if (deleteFileSuccess) {
                    // The row is deleted only after its file is gone, so a failed file delete
                    // leaves both the file and the row.
                    deleteDataSuccess = PrivatePhotoDatabase.delete(dataBean);
                }
                AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "deleteSelectedGonePrivatePhotoBeanList deleteFileSuccess=" + deleteFileSuccess + ",deleteDataSuccess=" + deleteDataSuccess);
            }
        }
        D3(privatePhotoListener -> privatePhotoListener.onGoneChanged(photoType));
        return true;
    }

    @Override
    public boolean restoreSelectedOfType(int photoType) {
        List<IPrivatePhotoBean> beanList = getListsByType().get(photoType);
        if (beanList == null || beanList.isEmpty()) {
            return false;
        }
        for (IPrivatePhotoBean bean : beanList) {
            List<IPhotoItem> photoItems = bean == null ? null : bean.getSelectedChildList();
            if ((photoItems == null || photoItems.isEmpty())) {
                continue;
            }
            for (IPhotoItem photoItem : photoItems) {
                PrivatePhotoDataBean dataBean = photoItem == null ? null : photoItem.getPrivatePhotoDataBean();
                if (dataBean == null) {
                    continue;
                }
                File file = new File(dataBean.getFilePath());
                if (!file.exists()) {
                    continue;
                }
                // The save path is the location the item had before it was hidden, recorded by
                // hideSelected.
                String saveFilePath = dataBean.getSaveFilePath();
                boolean copySuccess = FileUtils.copyFile(dataBean.getFilePath(), saveFilePath);
                AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "visiblePrivatePhotoItem filPath=" + dataBean.getFilePath() + ",saveFilePath=" + saveFilePath + ",copySuccess=" + copySuccess);
                boolean deleteDataSuccess = false;
                boolean deleteFileSuccess = false;
                // Order is copy back, then delete the row, then delete the hidden file; a failed
                // copy touches nothing, and a failed row delete keeps the hidden file and skips
                // the second log line.
                if (copySuccess) {
                    deleteDataSuccess = PrivatePhotoDatabase.delete(dataBean);
                    if (deleteDataSuccess) {
                        deleteFileSuccess = file.delete();
                    } else {
                        continue;
                    }
                }
                AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "visiblePrivatePhotoItem filPath=" + dataBean.getFilePath() + ",saveFilePath=" + saveFilePath + ",copySuccess=" + copySuccess + ",deleteFileSuccess=" + deleteFileSuccess);
            }
        }
        D3(privatePhotoListener -> privatePhotoListener.onGoneChanged(photoType));
        return true;
    }

    @Override
    public boolean restoreSelected(IPrivatePhotoBean photoBean, int photoType) {
        List<IPhotoItem> photoItemList = photoBean == null ? null : photoBean.getSelectedChildList();
        if (photoItemList == null || photoItemList.isEmpty()) {
            return false;
        }
        for (IPhotoItem photoItem : photoItemList) {
            // A child is removed from the bean only when restoreItem reports that the hidden file
            // was deleted.
            boolean restore = restoreItem(photoItem, photoType);
            if (!restore) {
                continue;
            }
            photoBean.removeChild(photoItem);
        }
        D3(privatePhotoListener -> privatePhotoListener.onGoneBeanChanged(photoBean));
        return true;
    }

    @Override
    public boolean restoreItem(IPhotoItem photoItem, int photoType) {
        PrivatePhotoDataBean dataBean = photoItem == null ? null : photoItem.getPrivatePhotoDataBean();
        if (dataBean == null) {
            return false;
        }
        File file = new File(dataBean.getFilePath());
        if (!file.exists()) {
            return false;
        }
        // Copies the hidden file back to the path recorded when it was hidden.
        String saveFilePath = dataBean.getSaveFilePath();
        boolean copySuccess = FileUtils.copyFile(dataBean.getFilePath(), saveFilePath);
        AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "visiblePrivatePhotoItem filPath=" + dataBean.getFilePath() + ",saveFilePath=" + saveFilePath + ",copySuccess=" + copySuccess);
        boolean deleteFileSuccess = false;
        if (copySuccess) {
            // When the row cannot be deleted, false is returned and the hidden file, which now
            // also exists at the save path, is kept.
            boolean success = PrivatePhotoDatabase.delete(dataBean);
            if (success) {
                D3(privatePhotoListener -> privatePhotoListener.onItemHidden(photoItem));
            } else {
                return false;
            }
            D3(privatePhotoListener -> privatePhotoListener.onGoneChanged(photoType));
            deleteFileSuccess = file.delete();
        }
        // True only when the copy, the row delete and the hidden file delete all succeeded; a
        // failed copy returns false with nothing changed.
        return deleteFileSuccess;
    }

    @Override
    public boolean hideSelected(int photoType) {
        if (folders == null || folders.isEmpty()) {
            return false;
        }
        // Type 1 goes to the picture directory and any other type to the video directory.
        String path = (photoType == 1) ? getPictureDir() : getVideoDir();
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                AppLogger.error(PrivatePhotoManager.class.getSimpleName(), "goneSelectPrivatePhotoList mkdirs is fail,path=" + path);
                return false;
            }
        }
        // move every selected item into the hidden directory and record it
        for (int index = 0; index < folders.size(); index++) {
            IPrivatePhotoBean photoBean = folders.get(index);
            // A folder's children are looked at only when the folder itself is selected and has at
            // least one selected child.
            if (!photoBean.isSelected() || photoBean.getSelectChildCount() == 0) {
                continue;
            }
            List<IPhotoItem> photoItems = photoBean.getChildren();
            for (IPhotoItem photoItem : photoItems) {
                if (!photoItem.isSelected()) {
                    continue;
                }
                File cFile = new File(photoItem.getFilePath());
                if (!cFile.exists()) {
                    continue;
                }
                // The directory path ends with a slash, so only the file name is appended; when a
                // file with that name is already hidden, a number is put in front of the name.
                String newFilePath = FileUtils.getFreePath(path, cFile.getName());
                // The original is copied first and deleted only after a successful copy and
                // insert, so a failed copy leaves it in place and unrecorded.
                boolean copySuccess = FileUtils.copyFile(photoItem.getFilePath(), newFilePath);
                if (copySuccess) {
                    PrivatePhotoDataBean dataBean = new PrivatePhotoDataBean();
                    // The row keeps the original path as the save path and the hidden copy as the
                    // file path; the restore methods copy from the second back to the first.
                    dataBean.setSaveFilePath(photoItem.getFilePath());
                    dataBean.setFilePath(newFilePath);
                    dataBean.setFolderName(photoItem.getFolderName());
                    // The sort value is the folder's index in the scanned list.
                    dataBean.setSort(index);
                    dataBean.setTime(System.currentTimeMillis());
                    dataBean.setType(photoType);
                    PrivatePhotoDatabase.insert(dataBean);
                    boolean deleteSuccess = cFile.delete();
                    AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "goneSelectPrivatePhotoList filePath=" + cFile.getPath() + ",newFilePath=" + newFilePath + ",deleteChildFile deleteSuccess=" + deleteSuccess);
                }
            }
        }
        D3(privatePhotoListener -> privatePhotoListener.onGoneChanged(photoType));
        // Returns true once the directory exists, even if no item was copied.
        return true;
    }

    public final void scanMedia(boolean isImage) {
        // Resets the shared scan state first, so folders is cleared and scanned is false while the
        // cursor is read.
        folders.clear();
        scanned = false;
        allSelected = false;
        // Holds parent directory names in the same order as folders, so an index found here is
        // also that folder's index in folders.
        List<String> fileNameList = new ArrayList<>();
        long allTime = System.currentTimeMillis();
        Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = AppContext.getContext().getContentResolver();
        // Queries with no projection, selection or sort order, so every row of the chosen
        // MediaStore table is read.
        Cursor mCursor = contentResolver.query(uri, null, null, null, null);
        if (mCursor == null) {
            return;
        }
        while (mCursor.moveToNext()) {
            // 获取文件的路径
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            File photoPathFile = new File(path);
            if (!photoPathFile.exists()) {
                continue;
            }
            // Groups by the parent directory's name only, so two directories with the same name
            // under different paths share one bean.
            String parentName = photoPathFile.getParentFile().getName();
            AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "scanData" + " path=" + path + ",parentName=" + parentName + ",fileName=" + photoPathFile.getName());
            int index = fileNameList.indexOf(parentName);
            if (index < 0) {
                IPrivatePhotoBean photoBean = new PrivatePhotoBean();
                photoBean.setPhotoType(isImage ? 1 : 2);
                photoBean.setFolderName(parentName);
                // Items from the scan carry no PrivatePhotoDataBean, which is how the delete and
                // restore methods tell them from hidden items.
                photoBean.addChild(createItem(parentName, path, isImage, photoPathFile.lastModified()));
                fileNameList.add(parentName);
                folders.add(photoBean);
            } else {
                IPrivatePhotoBean photoBean = folders.get(index);
                photoBean.addChild(createItem(parentName, path, isImage, photoPathFile.lastModified()));
                folders.set(index, photoBean);
            }
        }
        // Not reached when the cursor is null, because the method returns before the loop in that
        // case.
        mCursor.close();
        AppLogger.debug(PrivatePhotoManager.class.getSimpleName(), "scanData" + " userTime=" + (System.currentTimeMillis() - allTime) + "ms");
    }

    public final IPhotoItem createItem(String parentName, String parentPath, boolean isImage, long time) {
        return buildItem(parentName, parentPath, null, isImage, time);
    }

    public final IPhotoItem buildItem(String parentName, String parentPath, PrivatePhotoDataBean dataBean, boolean isImage, long time) {
        // An image flag builds an ImageItem and anything else a VideoItem; dataBean may be null
        // for scanned media.
        IPhotoItem photoItem = isImage ? new ImageItem() : new VideoItem();
        photoItem.setFolderName(parentName);
        photoItem.setFilePath(parentPath);
        photoItem.setTime(time);
        photoItem.setPrivatePhotoDataBean(dataBean);
        return photoItem;
    }

    public String getPictureDir() {
        return getRootDir() + "picture/";
    }

    public String getVideoDir() {
        return getRootDir() + "video/";
    }

    public final String getRootDir() {
        File directory = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // With the app's DCIM files directory available, the root is that path followed by
        // privatephoto/.nomedia/; otherwise it is the external storage root path with no trailing
        // slash.
        return directory == null ? Environment.getExternalStorageDirectory().getAbsolutePath() : directory.getAbsolutePath() + "/privatephoto/.nomedia/";
    }

    public final String getTipsKey(int photoType) {
        // Type 1 uses the image tips key and every other type the video key.
        return photoType == 1 ? "private_photo_image_tips" : "private_photo_video_tips";
    }

    public final SparseArray<List<IPrivatePhotoBean>> getListsByType() {
        // Lazy creation lets the constructor and every reader go through this method without a
        // null check.
        if (listsByType == null) {
            listsByType = new SparseArray<>();
        }
        return listsByType;
    }
}
