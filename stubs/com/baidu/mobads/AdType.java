// Stand-in for Baidu Mobads SDK ad view type (com.baidu.mobads).
package com.baidu.mobads;

public enum AdType {
    Banner
}
