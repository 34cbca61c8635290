package app.core;

import com.baidu.mobads.nativecpu.IBasicCPUData;

/**
 * A news card backed by a Baidu native CPU item.
 */
public interface NewsCardListener extends ViewLifecycle, BaseManager {

    String getTitle();

    String getDesc();

    String getImgUrl();

    void onAdClick();

    void onExposed();

    IBasicCPUData getCpuData();
}
