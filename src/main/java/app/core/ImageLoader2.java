package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageLoader2 {

    public static zk0 defaultOptions() {
        return new zk0().Z(true);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        // Resource images are decoded as RGB_565, which uses half the memory of ARGB_8888 but
        // drops alpha.
        pc0.t(context).f().v0(resId).a(defaultOptions())
            .i(hd0.PREFER_RGB_565)
            .s0(imageView);
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        pc0.t(context).s(url).s0(imageView);
    }

    public static void loadBackground(Context context, final View view, int resId) {
        pc0.t(context).r(resId).a(defaultOptions())
            .i(hd0.PREFER_RGB_565)
            .p0(new il0<Drawable>() {
                @Override
                public void b(@NonNull Drawable resource, @Nullable nl0<? super Drawable> transition) {
                    view.setBackground(resource);
                }
            });
    }

    public static void loadSized(Context context, ImageView imageView, String imagePath, int w, int h) {
        // A null context or view returns without loading anything.
        if (context == null || imageView == null) return;
        pc0.t(context).s(imagePath)
            .a(new zk0().c().R(w, h)).g().s0(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, String imagePath, int w, int h, int radius) {
        if (context == null || imageView == null) return;
        li0 roundedCorners = new li0(radius);
        // The second transformation applied is the rounded corners with the given radius, and the
        // image is resized to w by h.
        zk0 option = new zk0().e0(new yh0(), roundedCorners).R(w, h);
        pc0.t(context).s(imagePath).a(option).s0(imageView);
    }
}
