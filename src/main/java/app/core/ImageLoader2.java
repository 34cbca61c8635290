package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader2 {

    public static RequestOptions defaultOptions() {
        return new RequestOptions().skipMemoryCache(true);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        // Resource images are decoded as RGB_565, which uses half the memory of ARGB_8888 but
        // drops alpha.
        Glide.with(context).asBitmap().load(resId).apply(defaultOptions())
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView);
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadBackground(Context context, final View view, int resId) {
        Glide.with(context).load(resId).apply(defaultOptions())
            .format(DecodeFormat.PREFER_RGB_565)
            .into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }
            });
    }

    public static void loadSized(Context context, ImageView imageView, String imagePath, int w, int h) {
        // A null context or view returns without loading anything.
        if (context == null || imageView == null) return;
        Glide.with(context).load(imagePath)
            .apply(new RequestOptions().centerCrop().override(w, h)).dontAnimate().into(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, String imagePath, int w, int h, int radius) {
        if (context == null || imageView == null) return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // The second transformation applied is the rounded corners with the given radius, and the
        // image is resized to w by h.
        RequestOptions option = new RequestOptions().transform(new CenterCrop(), roundedCorners).override(w, h);
        Glide.with(context).load(imagePath).apply(option).into(imageView);
    }
}
