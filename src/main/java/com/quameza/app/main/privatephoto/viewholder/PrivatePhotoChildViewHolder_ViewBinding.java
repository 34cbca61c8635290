/*
 * Connects the five view fields of PrivatePhotoChildViewHolder to views found in the given item
 * view. unbind clears them again and releases the holder.
 */
package com.quameza.app.main.privatephoto.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class PrivatePhotoChildViewHolder_ViewBinding implements Unbinder {

    public PrivatePhotoChildViewHolder target;

    @UiThread
    public PrivatePhotoChildViewHolder_ViewBinding(PrivatePhotoChildViewHolder target, View source) {
        this.target = target;
        // Each lookup is required. A missing id or a view of the wrong class throws here instead
        // of leaving a field null.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvLastCount = Utils.findRequiredViewAsType(source, R.id.tv_last_count, "field 'tvLastCount'", TextView.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivatePhotoChildViewHolder target = this.target;
        // A second unbind throws, because target becomes null on the first call. After unbind, all
        // five view fields of the holder are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImg = null;
        target.ivSelect = null;
        target.tvLastCount = null;
        target.viewBg = null;
        target.ivVideo = null;
    }
}
