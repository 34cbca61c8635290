package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.R;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * GDT fox_wall2 frame: the ad's description in the tt_fox_wall2 layout.
 */
public class NativeRenderer extends BaseLayoutView {
    public TextView contentText;

    public NativeRenderer(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        super(context, bundle, adData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tt_fox_wall2;
    }

    @Override
    public String getArgKey() {
        return "gdt";
    }

    @Override
    public void onViewInflated(View view) {
        contentText = view.findViewById(R.id.tv_content);
    }

    /** Binds the ad, like TtFoxWallView. */
    @Override
    public void onDestroy() {
        Object ad = getPresenter().getAd();
        if (ad instanceof NativeUnifiedADData) {
            contentText.setText(((NativeUnifiedADData) ad).getDesc());
        }
    }
}
