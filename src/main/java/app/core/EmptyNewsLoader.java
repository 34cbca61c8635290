package app.core;

import cm.lib.core.im.CMObserver;

/**
 * CpuDataLoader without the Baidu content SDK: every request answers "no news".
 */
public class EmptyNewsLoader extends CMObserver<CpuDataObserver> implements CpuDataLoader {
    public int channelId = 1022;
    public String scene = "view_lock2";

    @Override
    public void loadData(int channelId, String scene) {
        this.channelId = channelId;
        this.scene = scene;
        refresh();
    }

    @Override
    public void loadNextPage() {
        forEachObserver(CpuDataObserver::onNewsFailed);
    }

    @Override
    public void refresh() {
        forEachObserver(CpuDataObserver::onNewsFailed);
    }

    @Override
    public void requestNews() {
        refresh();
    }

    @Override
    public void reportScene(int channelId, String scene) {
        this.channelId = channelId;
        this.scene = scene;
    }
}
