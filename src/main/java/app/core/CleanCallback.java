package app.core;

import com.quameza.app.bean.spaceclean.IFile;

import java.util.List;

/**
 * Events of the photo clean engine. Each event the engine fires hands on to the name the screens
 * override; all do nothing by default.
 */
public abstract class CleanCallback {

    /** The whole scan ended; list holds one group per category. */
    public void onScanComplete(List<IFile> list) {
        onFilesFound(list);
    }

    public void onFilesFound(List<IFile> list) {
    }

    public void onAlikeScanComplete() {
        onScanFinished();
    }

    public void onScanFinished() {
    }

    public void onDimScanComplete() {
        onCleanStarted();
    }

    public void onCleanStarted() {
    }

    public void onCacheScanComplete() {
        onCleanFinished();
    }

    public void onCleanFinished() {
    }

    /** New similar groups were found. */
    public void onGroupsChanged(List<IFile> groups) {
        onDeleteFiles(groups);
    }

    public void onDeleteFiles(List<IFile> deleteList) {
    }

    /** Files were deleted; size is what the category still holds. */
    public void onDeleted(long size) {
        onDeleteSize(size);
        onCleaned(size);
    }

    public void onDeleteSize(long deleteSize) {
    }

    public void onCleaned(long size) {
    }

    public void onSelectionChanged(long size, int selectCount) {
        onSelectChanged(size, selectCount);
    }

    public void onSelectChanged(long size, int selectCount) {
    }

    public void onSelectAll(long selectSize) {
    }
}
