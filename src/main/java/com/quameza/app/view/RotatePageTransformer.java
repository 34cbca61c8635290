package com.quameza.app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn about their bottom centre while sliding, up to 20 degrees for a page one width away.
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * clamped);
    }
}
