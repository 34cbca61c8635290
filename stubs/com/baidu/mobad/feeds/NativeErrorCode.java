// Stand-in for Baidu Mobads SDK com.baidu.mobad.feeds.NativeErrorCode: the failure reason of a feed load.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
