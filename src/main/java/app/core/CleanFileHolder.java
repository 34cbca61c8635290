/*
 * Keeps eight in-memory File lists, one per cleaning category, plus the path of the DCIM/Camera
 * folder on external storage. Each add or remove changes the matching list. It then hands v7 a
 * callback that calls the listener's matching change method with the whole list and the affected
 * file. Getters return the live lists, and setters replace them with copies. deleteFiles deletes
 * files by path. refreshMediaScan copies files into the camera folder and broadcasts a media scan
 * for each successful copy, and toFileItems wraps files in unselected FileItem objects.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import cm.lib.core.im.CMObserver;

import com.quameza.app.bean.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanFileHolder extends CMObserver<CleanFileListener> implements CleanFileContract {
    /**
     * Getters and the add/remove methods hand out these same list objects, so callers see later
     * mutations. A setter swaps in a new list, after which references obtained earlier no longer
     * follow the holder.
     */
    public List<File> images;
    public List<File> screenshots;
    public List<File> videos;
    public List<File> audios;
    public List<File> documents;
    public List<File> apks;
    public List<File> junkFiles;
    public List<File> others;
    public String cameraDir;

    public CleanFileHolder() {
        images = new ArrayList<>();
        screenshots = new ArrayList<>();
        videos = new ArrayList<>();
        audios = new ArrayList<>();
        documents = new ArrayList<>();
        apks = new ArrayList<>();
        junkFiles = new ArrayList<>();
        others = new ArrayList<>();
        // Built as <external storage>/DCIM/Camera/ with a trailing separator, so refreshMediaScan
        // can append a file name directly.
        cameraDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        TaskExecutor executor = CoreFactory.getInstance().createInstance(TaskExecutor.class);
    }

    /**
     * The clear methods empty the list in place and pass nothing to v7, so no change callback
     * runs. References taken earlier see the empty list.
     */
    @Override
    public void clearImages() {
        images.clear();
    }

    @Override
    public void clearScreenshots() {
        screenshots.clear();
    }

    @Override
    public void clearVideos() {
        videos.clear();
    }

    @Override
    public void clearAudios() {
        audios.clear();
    }

    @Override
    public void clearDocuments() {
        documents.clear();
    }

    @Override
    public void clearApks() {
        apks.clear();
    }

    @Override
    public void clearJunkFiles() {
        junkFiles.clear();
    }

    @Override
    public void clearOthers() {
        others.clear();
    }

    /**
     * Duplicates are kept: adding the same File twice stores it twice. The callback gets the list
     * after the add, together with the added file.
     */
    @Override
    public List<File> addImage(File file) {
        images.add(file);
        v7(c -> c.onImagesChanged(images, file));
        return images;
    }

    @Override
    public List<File> addScreenshot(File file) {
        screenshots.add(file);
        v7(c -> c.onScreenshotsChanged(screenshots, file));
        return screenshots;
    }

    @Override
    public List<File> addVideo(File file) {
        videos.add(file);
        v7(c -> c.onVideosChanged(videos, file));
        return videos;
    }

    @Override
    public List<File> addAudio(File file) {
        audios.add(file);
        v7(c -> c.onAudiosChanged(audios, file));
        return audios;
    }

    @Override
    public List<File> addDocument(File file) {
        documents.add(file);
        v7(c -> c.onDocumentsChanged(documents, file));
        return documents;
    }

    @Override
    public List<File> addApk(File file) {
        apks.add(file);
        v7(c -> c.onApksChanged(apks, file));
        return apks;
    }

    @Override
    public List<File> addJunkFile(File file) {
        junkFiles.add(file);
        v7(c -> c.onJunkFilesChanged(junkFiles, file));
        return junkFiles;
    }

    @Override
    public List<File> addOther(File file) {
        others.add(file);
        v7(c -> c.onOthersChanged(others, file));
        return others;
    }

    /**
     * List.remove drops only the first entry equal to the file. If the file is absent, the list is
     * unchanged, yet the callback is still passed to v7 with that file.
     */
    @Override
    public List<File> removeImage(File file) {
        images.remove(file);
        v7(c -> c.onImagesChanged(images, file));
        return images;
    }

    @Override
    public List<File> removeScreenshot(File file) {
        screenshots.remove(file);
        v7(c -> c.onScreenshotsChanged(screenshots, file));
        return screenshots;
    }

    @Override
    public List<File> removeVideo(File file) {
        videos.remove(file);
        v7(c -> c.onVideosChanged(videos, file));
        return videos;
    }

    @Override
    public List<File> removeAudio(File file) {
        audios.remove(file);
        v7(c -> c.onAudiosChanged(audios, file));
        return audios;
    }

    @Override
    public List<File> removeDocument(File file) {
        documents.remove(file);
        v7(c -> c.onDocumentsChanged(documents, file));
        return documents;
    }

    @Override
    public List<File> removeApk(File file) {
        apks.remove(file);
        v7(c -> c.onApksChanged(apks, file));
        return apks;
    }

    @Override
    public List<File> removeJunkFile(File file) {
        junkFiles.remove(file);
        v7(c -> c.onJunkFilesChanged(junkFiles, file));
        return junkFiles;
    }

    @Override
    public List<File> removeOther(File file) {
        others.remove(file);
        v7(c -> c.onOthersChanged(others, file));
        return others;
    }

    /**
     * A null list returns false. Otherwise each non-null entry is passed to FileUtils.deleteFile
     * by its path with true, null entries are skipped, and true is returned whatever each deletion
     * did. The category lists are left unchanged.
     */
    @Override
    public boolean deleteFiles(List<File> list) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                FileUtils.deleteFile(list.get(i).getPath(), true);
            }

        }
        return true;
    }

    /**
     * Only a copy that FileUtils.copyFile reports as successful leads to a scan broadcast for the
     * copy's file URI and an onFileCopied callback. For example, three files with one failed copy
     * send two broadcasts. A null list returns false.
     */
    @Override
    public boolean refreshMediaScan(List<File> list) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                // The destination keeps the source's name, so two sources with the same name map
                // to the same file in cameraDir.
                if (FileUtils.copyFile(list.get(i).getPath(), cameraDir + list.get(i).getName())) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(cameraDir + list.get(i).getName()));
                    intent.setData(uri);
                    AppContext.getContext().sendBroadcast(intent);
                    v7(c -> c.onFileCopied());
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; changing it directly skips the change callbacks.
     */
    @Override
    public List<File> getImages() {
        return images;
    }

    @Override
    public List<File> getScreenshots() {
        return screenshots;
    }

    @Override
    public List<File> getVideos() {
        return videos;
    }

    @Override
    public List<File> getAudios() {
        return audios;
    }

    @Override
    public List<File> getDocuments() {
        return documents;
    }

    @Override
    public List<File> getApks() {
        return apks;
    }

    @Override
    public List<File> getJunkFiles() {
        return junkFiles;
    }

    @Override
    public List<File> getOthers() {
        return others;
    }

    /**
     * Selects all: stores a copy of the caller's list, so the screen's own list can shrink while
     * the selection is deleted. A null list throws.
     */
    @Override
    public void setImages(List<File> list) {
        images = new ArrayList<>(list);
    }

    /**
     * Copies the argument like setImages, and replacing a list passes no callback to v7.
     */
    @Override
    public void setScreenshots(List<File> list) {
        screenshots = new ArrayList<>(list);
    }

    @Override
    public void setVideos(List<File> list) {
        videos = new ArrayList<>(list);
    }

    @Override
    public void setAudios(List<File> list) {
        audios = new ArrayList<>(list);
    }

    @Override
    public void setDocuments(List<File> list) {
        documents = new ArrayList<>(list);
    }

    @Override
    public void setApks(List<File> list) {
        apks = new ArrayList<>(list);
    }

    @Override
    public void setJunkFiles(List<File> list) {
        junkFiles = new ArrayList<>(list);
    }

    @Override
    public void setOthers(List<File> list) {
        others = new ArrayList<>(list);
    }

    /**
     * Null input gives null rather than an empty list. Null entries are dropped, so [a, null, b]
     * yields two items, both with select set to false.
     */
    @Override
    public List<FileItem> toFileItems(List<File> files) {
        if (files == null)
            return null;
        List<FileItem> items = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                FileItem item = new FileItem();
                item.setSelect(false);
                item.setFile(files.get(i));
                items.add(item);
            }
        }
        return items;
    }
}
