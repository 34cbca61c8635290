/*
 * Binds the back image and the Lottie view into the activity and routes back-image clicks to
 * onViewClicked. unbind clears both fields, detaches the click listener and drops the stored view,
 * and throws if called twice.
 */
package com.quameza.app.main.security;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.qianhuan.master.fastclean.R;

public class SecurityEndActivity_ViewBinding implements Unbinder {
    public SecurityEndActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    public View imageBackView;

    @UiThread
    public SecurityEndActivity_ViewBinding(SecurityEndActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.lottieEnd = Utils.findRequiredViewAsType(source, R.id.lottie_end, "field 'lottieEnd'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityEndActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.lottieEnd = null;

        // Detaching the listener stops clicks from calling onViewClicked after the fields are
        // cleared.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
