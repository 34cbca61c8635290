/*
 * Binds the private photo fragment's views from its root view and sends taps on four views to the
 * fragment's onViewClicked, then undoes both in unbind. The constructor fills the fragment's view
 * fields and keeps each clickable view in a field of its own, because only these four carry
 * listeners that must be removed later. unbind may run once; after it the fragment holds none of
 * these views.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class PrivatePhotoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public PrivatePhotoFragment target;

    public View viewTvAdd;
    public View viewIvClose;
    public View viewLlDelete;
    public View viewLlVisible;

    @UiThread
    public PrivatePhotoFragment_ViewBinding(final PrivatePhotoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, and the quoted text names
        // the field in the error, so a layout lacking one of these views fails here rather than
        // later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // tv_add is both a field and a click target, so it is found once as a plain View, then
        // cast for the field, and the same View is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        // Every listener forwards the tapped view itself, so the fragment must tell the four
        // targets apart by view id; the debouncing listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_close, ll_delete and ll_visible are click targets only, so no fragment field is set
        // for them.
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
        PrivatePhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second call fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.llTips = null;
        target.tvEmpty = null;
        target.ivFinger = null;
        target.rlBottom = null;
        target.tvAdd = null;

        // Removing each listener drops the anonymous class's link from the view back to the
        // fragment.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlDelete.setOnClickListener(null);
        viewLlDelete = null;
        viewLlVisible.setOnClickListener(null);
        viewLlVisible = null;
    }
}
