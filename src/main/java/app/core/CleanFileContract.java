package app.core;

import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.FileItem;

import java.io.File;
import java.util.List;

/**
 * Files of the WeChat screens in eight categories, each with its own selection list: images for
 * the chat images, screenshots for the taken images, others for the saved images, videos for the
 * chat videos, apks for the taken videos, junkFiles for the saved videos, audios for the voice
 * and documents for the received files. A set call selects all; refreshMediaScan saves.
 */
public interface CleanFileContract {
    void addListener(CleanFileListener listener);

    void addListener(LifecycleOwner owner, CleanFileListener listener);

    void removeListener(CleanFileListener listener);

    void clearImages();

    void clearScreenshots();

    void clearVideos();

    void clearAudios();

    void clearDocuments();

    void clearApks();

    void clearJunkFiles();

    void clearOthers();

    List<File> addImage(File file);

    List<File> addScreenshot(File file);

    List<File> addVideo(File file);

    List<File> addAudio(File file);

    List<File> addDocument(File file);

    List<File> addApk(File file);

    List<File> addJunkFile(File file);

    List<File> addOther(File file);

    List<File> removeImage(File file);

    List<File> removeScreenshot(File file);

    List<File> removeVideo(File file);

    List<File> removeAudio(File file);

    List<File> removeDocument(File file);

    List<File> removeApk(File file);

    List<File> removeJunkFile(File file);

    List<File> removeOther(File file);

    boolean deleteFiles(List<File> list);

    boolean refreshMediaScan(List<File> list);

    List<File> getImages();

    List<File> getScreenshots();

    List<File> getVideos();

    List<File> getAudios();

    List<File> getDocuments();

    List<File> getApks();

    List<File> getJunkFiles();

    List<File> getOthers();

    void setImages(List<File> list);

    void setScreenshots(List<File> list);

    void setVideos(List<File> list);

    void setAudios(List<File> list);

    void setDocuments(List<File> list);

    void setApks(List<File> list);

    void setJunkFiles(List<File> list);

    void setOthers(List<File> list);

    List<FileItem> toFileItems(List<File> files);
}
