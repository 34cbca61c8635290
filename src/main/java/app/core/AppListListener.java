package app.core;

import java.util.List;

/**
 * Told by AppListProvider when the app list is ready, when sizes are in, and when an app comes or goes.
 */
public interface AppListListener {
    void onDataLoaded();

    void onDataChanged();

    void onItemInserted(List<AppInfoApi> list, int position);

    void onItemRemoved(List<AppInfoApi> list, int position);
}
