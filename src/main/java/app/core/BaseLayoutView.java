package app.core;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLayoutView {

    public View view;
    public AdData presenter;

    public BaseLayoutView(@NonNull Context context, @Nullable final Bundle bundle, @NonNull AdData presenter) {
        this.presenter = presenter;
        // Runs from the constructor, so subclass overrides of getLayoutRes, getArgKey and
        // onViewInflated run before subclass fields are initialised.
        inflateView(context, bundle);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract String getArgKey();

    public abstract void onViewInflated(View view);

    public abstract void onDestroy();

    public View inflateView(@NonNull Context context, @Nullable final Bundle bundle) {
        int layoutRes = getLayoutRes();
        if (bundle != null) {
            // A missing key reads as 0, which keeps the layout from getLayoutRes.
            int layoutResFromArg = bundle.getInt(getArgKey());
            if (layoutResFromArg != 0) {
                layoutRes = layoutResFromArg;
            }
        }
        // Inflated without a parent, so layout parameters in the root of the layout are not
        // applied.
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        onViewInflated(view);
        return view;
    }

    public AdData getPresenter() {
        return presenter;
    }

    public View getView() {
        return view;
    }

    public void applyRoundedOutline(View view) {
        if (view == null) {
            return;
        }

        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the measured size at outline time with an 8 dp corner radius; before
                // measuring this gives an empty outline.
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), ScreenUtils2.dp2px(view.getContext(), 8.0F));
            }
        });
    }

}
