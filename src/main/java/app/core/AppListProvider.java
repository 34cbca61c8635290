package app.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * The installed user apps, loaded in the background and kept up to date from package broadcasts.
 */
public interface AppListProvider {
    void onAttach();

    void onDetach();

    void startLoading();

    List<AppInfoApi> getAppList();

    void addListener(LifecycleOwner owner, AppListListener listener);

    void removeListener(AppListListener listener);
}
