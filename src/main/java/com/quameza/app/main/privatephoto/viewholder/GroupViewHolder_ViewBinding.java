/*
 * Connects the folder name, the counter and the nested grid fields of GroupViewHolder to views
 * found in the given item view. unbind clears them again.
 */
package com.quameza.app.main.privatephoto.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GroupViewHolder_ViewBinding implements Unbinder {

    public GroupViewHolder target;

    @UiThread
    public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
        this.target = target;
        // Each lookup is required. A missing id or a view of the wrong class throws instead of
        // leaving the field null.
        target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupViewHolder target = this.target;
        // A second unbind throws, because target is set to null on the first call. After unbind,
        // the holder's three view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvFolderName = null;
        target.tvSelectCount = null;
        target.recyclerView = null;
    }
}
