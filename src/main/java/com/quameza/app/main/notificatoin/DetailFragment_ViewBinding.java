/*
 * Binds DetailFragment's view fields and the delete button's click to onViewClicked, then undoes
 * both. The constructor fills every annotated field from the source view and keeps a separate
 * reference to the delete button. That reference lets unbind detach the click listener after the
 * target's fields have been nulled. Unbinding twice throws.
 */
package com.quameza.app.main.notificatoin;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

@SuppressWarnings("UnusedDeclaration")
public class DetailFragment_ViewBinding implements Unbinder {
    public DetailFragment target;

    /**
     * Kept apart from target.notificationBtnDelete because unbind nulls that field before it
     * removes the listener.
     */
    public View notificationBtnDeleteView;

    @UiThread
    public DetailFragment_ViewBinding(final DetailFragment target, View source) {
        this.target = target;

        target.emptyImageview = Utils.findRequiredViewAsType(source, R.id.empty_imageview, "field 'emptyImageview'", AppCompatImageView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The message names both the field and the click method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.notification_btn_delete, "field 'notificationBtnDelete' and method 'onViewClicked'");
        // castView checks that the view found above is a Button and reports the field if it is
        // not.
        target.notificationBtnDelete = Utils.castView(view, R.id.notification_btn_delete, "field 'notificationBtnDelete'", Button.class);
        notificationBtnDeleteView = view;
        // DebouncingOnClickListener wraps the click; the delete action runs through target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.bottomButtonContainer = Utils.findRequiredViewAsType(source, R.id.bottom_button_container, "field 'bottomButtonContainer'", RelativeLayout.class);
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.relSize = Utils.findRequiredViewAsType(source, R.id.rel_size, "field 'relSize'", RelativeLayout.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFragment target = this.target;
        // A second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyImageview = null;
        target.emptyLayout = null;
        target.progressBar = null;
        target.progressLayout = null;
        target.recyclerView = null;
        target.notificationBtnDelete = null;
        target.bottomButtonContainer = null;
        target.tvSelectSize = null;
        target.checkbox = null;
        target.relSize = null;
        target.adLayout = null;

        // Removing the listener drops the binding's reference to the fragment through the click
        // handler.
        notificationBtnDeleteView.setOnClickListener(null);
        notificationBtnDeleteView = null;
    }
}
