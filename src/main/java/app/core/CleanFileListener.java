package app.core;

import java.io.File;
import java.util.List;

/**
 * Changes of the CleanFileContract lists; screens override the category they show.
 */
public abstract class CleanFileListener {
    public void onImagesChanged(List<File> list, File file) {
    }

    public void onScreenshotsChanged(List<File> list, File file) {
    }

    public void onVideosChanged(List<File> list, File file) {
    }

    public void onAudiosChanged(List<File> list, File file) {
    }

    public void onDocumentsChanged(List<File> list, File file) {
    }

    public void onApksChanged(List<File> list, File file) {
    }

    public void onJunkFilesChanged(List<File> list, File file) {
    }

    public void onOthersChanged(List<File> list, File file) {
    }

    public void onFileCopied() {
    }
}
