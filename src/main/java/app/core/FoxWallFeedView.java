package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pangle fox_wall frame, drawn like fox_wall2.
 */
public class FoxWallFeedView extends TtFoxWallView {
    public FoxWallFeedView(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        super(context, bundle, adData);
    }

    @Override
    public String getArgKey() {
        return "tt_fox_wall";
    }
}
