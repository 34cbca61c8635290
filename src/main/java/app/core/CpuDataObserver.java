package app.core;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;

/**
 * Results of a news (CPU content) request.
 */
public interface CpuDataObserver {
    void onNewsLoaded(List<IBasicCPUData> list);

    void onMoreNewsLoaded(List<IBasicCPUData> list);

    void onNewsFailed();
}
