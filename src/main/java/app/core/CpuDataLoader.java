package app.core;

/**
 * Loads news of a channel page by page; results go to the CpuDataObservers.
 */
public interface CpuDataLoader extends BaseManager<CpuDataObserver> {
    void loadData(int channelId, String scene);

    void loadNextPage();

    void refresh();

    void requestNews();

    void reportScene(int channelId, String scene);
}
