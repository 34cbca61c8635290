package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pangle native_banner frame, drawn like the fox wall.
 */
public class NativeBannerFeedView extends TtFoxWallView {
    public NativeBannerFeedView(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        super(context, bundle, adData);
    }

    @Override
    public String getArgKey() {
        return "tt_native_banner";
    }
}
