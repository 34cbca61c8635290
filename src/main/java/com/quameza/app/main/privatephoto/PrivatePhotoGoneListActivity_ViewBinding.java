/*
 * Binds the hidden-item list activity's title, menu icon, grid, bottom bar and root layout from
 * the source view, and sends taps on the menu icon, close icon and the delete and unhide actions
 * to the activity's onViewClicked, which picks the action by view id. unbind reverses this once
 * and throws if called again.
 */
package com.quameza.app.main.privatephoto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class PrivatePhotoGoneListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were already released.
     */
    public PrivatePhotoGoneListActivity target;

    public View viewIvClose;
    public View viewIvRight;
    public View viewLlDelete;
    public View viewLlVisible;

    @UiThread
    public PrivatePhotoGoneListActivity_ViewBinding(final PrivatePhotoGoneListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_right is looked up once as a View, cast for the ivRight field, and kept in
        // viewIvRight so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        // The tapped view is forwarded so onViewClicked can switch on its id; the debouncing
        // listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        // These three views are click targets only, so they set no activity field and are kept
        // just for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
        viewLlDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visible, "method 'onViewClicked'");
        viewLlVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivatePhotoGoneListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call fails at the check above instead of unbinding twice.
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.rlBottom = null;
        target.clRoot = null;

        // Dropping each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlDelete.setOnClickListener(null);
        viewLlDelete = null;
        viewLlVisible.setOnClickListener(null);
        viewLlVisible = null;
    }
}
