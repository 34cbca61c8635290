/*
 * Fills the rows of the lock guide list from AppInfo2 items and lets a tap on a row toggle whether
 * that app is locked. Each tap flips the item's selected flag, the row checkbox and the
 * LockController selection together. It then reports the row position to the adapter's item click
 * listener so the host screen can refresh.
 */
package com.quameza.app.main.lock;

import app.core.AppInfo2;
import app.core.BaseRecyclerAdapter;
import app.core.BaseViewHolder2;
import app.core.LockController;
import app.core.PackageUtils;
import app.core.ServiceLocator4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qianhuan.master.fastclean.R;

public class AppLockGuidAdapter extends BaseRecyclerAdapter<AppInfo2> {
    @Override
    public BaseViewHolder2 onCreateHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void onBindItem(BaseViewHolder2 baseViewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) baseViewHolder;
        // A null item leaves the row's views as they were from their previous binding.
        final AppInfo2 info = getItem(i);
        if (info == null) {
            return;
        }
        holder.ivIcon.setImageDrawable(PackageUtils.getAppIcon(holder.itemView.getContext(), info.getPackageName()));
        holder.tvTitle.setText(info.getAppName());
        holder.tvDes.setText("描述");
        holder.checkbox.setChecked(info.isSelected());
        // The listener captures this bind's position and item; rebinding replaces it through
        // setOnClickListener, so a recycled row does not act on an old item.
        holder.itemView.setOnClickListener(view -> {
            // LockController is looked up on each tap rather than held by the adapter.
            LockController lockManager = ServiceLocator4.getInstance().getService(LockController.class);
            if (info.isSelected()) {
                info.setSelected(false);
                holder.checkbox.setChecked(false);
                lockManager.unselectApp(info);
            } else {
                info.setSelected(true);
                holder.checkbox.setChecked(true);
                lockManager.selectApp(info);
            }
            onItemClickListener.onItemClick(i, null);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_app_lock_guide;
    }

    public class MyViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        @BindView(R.id.checkbox)
        public CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
