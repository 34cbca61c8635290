/*
 * Binds NotificationEndActivity's two view fields and routes taps on the back image to
 * onViewClicked. The image view is kept in its own field so unbind can detach the click listener
 * after nulling the target's fields. Unbinding twice throws.
 */
package com.quameza.app.main.notificatoin;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

@SuppressWarnings("UnusedDeclaration")
public class NotificationEndActivity_ViewBinding implements Unbinder {
    public NotificationEndActivity target;

    /**
     * Kept apart from target.imageBack because unbind nulls that field before removing the
     * listener.
     */
    public View imageBackView;

    @UiThread
    public NotificationEndActivity_ViewBinding(final NotificationEndActivity target, View source) {
        this.target = target;

        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        View view;
        // Required lookup: a missing view fails with this message, which names the field and the
        // click method.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's debouncing listener ignores a second tap that comes in quick succession,
        // so finish and stop are not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationEndActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFirst = null;
        target.imageBack = null;

        // Detaching the listener drops the binding's hold on the activity through the click
        // handler.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
