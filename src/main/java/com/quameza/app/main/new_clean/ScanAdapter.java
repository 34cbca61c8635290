/*
 * Shows each JunkCategory as one scan row: its title, plus a progress bar while not yet scanned or
 * a status icon once scanned. JunkCleanActivity fills it with the categories before scanning. As
 * each category finishes, it calls refreshItemById so only that row rebinds.
 */
package com.quameza.app.main.new_clean;

import app.core.BaseRecyclerAdapter;
import app.core.BaseViewHolder2;
import app.core.JunkCategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qianhuan.master.fastclean.R;

import java.util.List;

public class ScanAdapter extends BaseRecyclerAdapter<JunkCategory> {

    /**
     * 根据类型ID刷新对应的项目
     *
     * @param id 要刷新的类型ID
     */
    public void refreshItemById(int id) {
        // Linear search by category id; only the first match is refreshed, and an unknown id does
        // nothing.
        List<JunkCategory> items = getItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            JunkCategory item = items.get(i);
            if (item != null && item.getId() == id) {
                notifyItemChanged(i);
                break; // 找到匹配项后退出循环
            }
        }
    }

    /**
     * Binding happens in the constructor, so every holder has its views before onBindItem runs.
     */
    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.iv_select_status)
        public ImageView ivSelectStatus;
        @BindView(R.id.rl_size_text)
        public RelativeLayout rlSizeText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_scan_layout;
    }

    @Override
    public BaseViewHolder2 onCreateHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, int position) {
        // The holder comes from onCreateHolder, which only creates ViewHolder, so the cast
        // matches.
        ViewHolder vh = (ViewHolder) holder;
        JunkCategory item = getItem(position);
        if (item == null) return;

        vh.tvName.setText(item.getTitle());
        // Both views are set in both branches because holders are recycled, and a reused row must
        // not keep the previous category's state.
        if (item.isScanned()) {
            vh.progressBar.setVisibility(View.GONE);
            vh.ivSelectStatus.setVisibility(View.VISIBLE);
        } else {
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.ivSelectStatus.setVisibility(View.GONE);
        }
    }
}
