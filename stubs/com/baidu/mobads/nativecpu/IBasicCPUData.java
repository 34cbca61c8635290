// Stand-in for Baidu Mobads SDK com.baidu.mobads.nativecpu.IBasicCPUData: one news item of the content feed.
package com.baidu.mobads.nativecpu;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();
    String getDesc();
    String getType();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    void handleClick(View view);
}
