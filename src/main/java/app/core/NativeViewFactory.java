package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.R;

/**
 * Kuaishou platform set-up and the views its native ads are drawn in; a click is reported to the
 * ad's view listener.
 */
public final class NativeViewFactory {
    /** The stand-in SDK needs no set-up. */
    public static void init(Context context) {
    }

    public static View createNativeView(Context context, NativeAdData data, @Nullable Bundle extras) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_fox_wall2, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(data.ad.getAdDescription());
        view.setOnClickListener(v -> data.listener.onAdClicked(v, data.ad));
        return view;
    }

    public static View createFeedView(Context context, NativeAdData data, ViewGroup parent) {
        return createNativeView(context, data, null);
    }

    public static View createDrawView(Context context, NativeAdData data) {
        return createNativeView(context, data, null);
    }
}
