package app.core;

import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.spaceclean.IFile;

import java.util.List;

/**
 * The photo clean engine (CleanManager2): scans similar ("alike") and dim photos, app caches
 * ("cache") and screenshots ("shorts"), keeps their selection and deletes it.
 */
public interface PhotoCleanManager {
    void addListener(LifecycleOwner owner, CleanCallback listener);

    void removeListener(CleanCallback listener);

    void initialize();

    void resetState();

    void startScan();

    List<IFile> getCategoryList(String category);

    long getCategorySize(String category);

    void toggleSelect(String category, int index, int groupIndex);

    void deleteSelected(String category);

    void selectAll(String category, boolean needSelectAll);

    long getSavedTotal();

    long getAlikeSelectedSize();

    int getAlikeSelectedCount();

    long getSelectedSize(String category);

    boolean isRecommendEnabled();

    void toggleRecommendSelection();

    default void prepare() {
        initialize();
    }

    default void scan() {
        startScan();
    }

    default void release() {
        resetState();
    }

    default long getTotalSize() {
        return getSavedTotal();
    }

    default long getSizeByType(String category) {
        return getCategorySize(category);
    }

    default List<IFile> getFilesByType(String category) {
        return getCategoryList(category);
    }

    default List<IFile> getFiles(String category) {
        return getCategoryList(category);
    }

    default void selectItem(String category, int index, int groupIndex) {
        toggleSelect(category, index, groupIndex);
    }
}
