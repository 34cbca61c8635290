/*
 * Renders an ad whose content is a TTFeedAd into the tt_fox_wall2 layout. onViewInflated looks up
 * the logo, image, text and root views. onDestroy, which AdRenderContext calls right after
 * creating the view, fills those views from the ad and registers the root with the SDK. Clicks and
 * the first impression are then forwarded to the AdData's callback. Ads of any other type leave
 * the views unfilled.
 */
package app.core;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.R;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Arrays;
import java.util.List;

/**
 * 头条-狐狸墙
 */
public class TtFoxWallView extends BaseLayoutView {
    public ImageView logoView;
    public ImageView contentImageView;
    public ViewGroup rootLayout;
    public TextView contentText;

    public TtFoxWallView(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        super(context, bundle, adData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tt_fox_wall2;
    }

    @Override
    public void onViewInflated(View view) {
        logoView = view.findViewById(R.id.iv_logo);
        contentImageView = view.findViewById(R.id.iv_content);
        rootLayout = view.findViewById(R.id.fl_root);
        contentText = view.findViewById(R.id.tv_content);
    }

    @Override
    public void onDestroy() {
        // Uses the views found in onViewInflated, so it only works after inflation; any ad that is
        // not a TTFeedAd is ignored.
        AdData adData = getPresenter();
        Object ad = adData.getAd();
        if (ad instanceof TTFeedAd) {
            TTFeedAd ttFeedAd = (TTFeedAd)ad;
            Bitmap logo = ttFeedAd.getAdLogo();
            logoView.setImageBitmap(logo);

            // When the SDK supplies its own ad view, only the icon is loaded, fitted to centre.
            // Otherwise the first entry of the image list is shown, if there is one and it is not
            // null.
            if (ttFeedAd.getAdView() != null) {
                contentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(contentImageView).load(ttFeedAd.getIcon().getImageUrl()).into(contentImageView);
            } else {
                List<TTImage> list = ttFeedAd.getImageList();
                if (!ListUtils.isNullOrEmpty(list)) {
                    TTImage image = list.get(0);
                    if (image != null) {
                        Glide.with(contentImageView).load(image.getImageUrl()).into(contentImageView);
                    }
                }
            }

            String description = ttFeedAd.getDescription();
            // An empty description leaves the layout's own text unchanged.
            if (!TextUtils.isEmpty(description)) {
                contentText.setText(description);
            }

            AdCallback callback = adData.getCallback();
            // The same two views, text and image, are passed as both the click views and the
            // creative views.
            List<View> clickViews = Arrays.asList(contentText, contentImageView);
            ttFeedAd.registerViewForInteraction(rootLayout, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                // Only the first onAdShow is forwarded as an impression; later calls return early.
                public boolean shown = false;

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    // Creative clicks are forwarded to the callback; onAdClicked below forwards
                    // nothing.
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    if (shown) return;
                    if (callback != null) {
                        callback.onImpression();
                    }
                    shown = true;
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                }
            });
        }
    }

    @Override
    public String getArgKey() {
        return "tt";
    }
}
