/*
 * Interface combining ViewLifecycle and BaseManager with accessors for a title, a description, an
 * image URL and Baidu IBasicCPUData, plus notification and timer controls.
 */
package app.core;

import com.baidu.mobads.nativecpu.IBasicCPUData;

public interface NewsCardListener extends ViewLifecycle, BaseManager {

    String getTitleText();

    String getDescription();

    String getImgUrl();

    void cancelNotification();

    void restartTimer();

    IBasicCPUData getCpuData();
}
