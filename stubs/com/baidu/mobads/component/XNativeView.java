// Stand-in for Baidu Mobads SDK com.baidu.mobads.component.XNativeView: an empty video view; render does nothing.
package com.baidu.mobads.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.NativeResponse;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeItem(NativeResponse item) {
    }

    public void render() {
    }
}
