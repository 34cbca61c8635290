package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.R;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * GDT platform set-up and the views its native ads are drawn in.
 */
public final class AdModule {
    /** The stand-in SDK needs no set-up. */
    public static void init(Context context) {
    }

    public static View createFeedView(Context context, NativeUnifiedADData data) {
        return createNativeView(context, data, null);
    }

    public static View createNativeView(Context context, NativeUnifiedADData data, @Nullable Bundle extras) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_fox_wall2, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(data.getDesc());
        return view;
    }
}
