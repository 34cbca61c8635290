// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.NativeExpressADView: an empty view; render/destroy do nothing.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
