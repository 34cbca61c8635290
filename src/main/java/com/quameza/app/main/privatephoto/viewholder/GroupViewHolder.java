/*
 * Shows one folder group in a photo selection list: the folder name, a selected-of-total counter
 * with a three-state icon, and a nested four-column grid of the folder's items. bind fills the row
 * and installs the click handlers. Tapping an item toggles it through the bean, and tapping the
 * counter toggles the whole folder. Both paths end in refreshItem, which stores the bean in
 * PhotoManager at the group position, redraws the counter and reloads the grid.
 */
package com.quameza.app.main.privatephoto.viewholder;

import app.core.AppLogger;
import app.core.PhotoItemListener;
import app.core.PhotoManager;
import app.core.PhotoSelectAdapter;
import app.core.ScreenUtils;
import app.core.ServiceLocator;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_folder_name)
    public TextView tvFolderName;
    @BindView(R.id.tv_select_count)
    public TextView tvSelectCount;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * One child adapter belongs to each holder and is reused across binds. Each bind replaces its
     * data and its listener.
     */
    public PhotoSelectAdapter adapter;

    /**
     * Looked up once per holder from ServiceLocator. refreshItem skips the store step when it is
     * null.
     */
    public PhotoManager photoManager;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        photoManager = ServiceLocator.getInstance().getService(PhotoManager.class);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Disabling change animations keeps grid cells from cross-fading each time a selection
        // refresh reloads the data.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new PhotoSelectAdapter();
        recyclerView.setAdapter(adapter);
        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), spanCount);
        recyclerView.setLayoutManager(manager);
    }

    public void bind(IPrivatePhotoBean bean, int parentPosition, boolean isLastGroup) {
        if (bean == null) return;
        // 底邊距處理
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The last group gets 100dp of bottom space and every other group gets 0. The explicit 0
        // matters because the layout params stay with the holder when it is rebound to another
        // position.
        params.bottomMargin = ScreenUtils.dp2px(itemView.getContext(), isLastGroup ? 100.0F : 0.0F);
        itemView.setLayoutParams(params);
        tvFolderName.setText(bean.getFolderName());
        List<IPhotoItem> children = bean.getChildren();
        updateSelectCount(bean);
        adapter.updateData(children, parentPosition);
        // 監聽相片點擊事件
        adapter.setListener(new PhotoItemListener() {
            @Override
            public void onItemLongClick(IPhotoItem item, int childPosition) {
            }

            @Override
            public void onItemClick(IPhotoItem item, int childPosition) {
                // Errors from selecting or refreshing are printed and swallowed, so a failing tap
                // does nothing further.
                try {
                    AppLogger.log(GroupViewHolder.class.getSimpleName(), "bindData setOnItemClickListener");
                    bean.selectChild(item, childPosition);
                    refreshHolder(GroupViewHolder.this, bean, parentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 監聽群組全選點擊事件
        tvSelectCount.setOnClickListener(v -> {
            AppLogger.log(GroupViewHolder.class.getSimpleName(), "bindData setOnClickListener");
            // Flips the folder-level flag. The bean decides how that flag applies to its children,
            // and refreshItem then redraws from the bean.
            bean.setSelected(!bean.isSelected());
            refreshItem(bean, parentPosition);
        });
    }

    /**
     * Shared by both click paths. It keeps PhotoManager, the counter and the grid in step with the
     * bean, in that order.
     */
    public final void refreshItem(IPrivatePhotoBean bean, int parentPosition) {
        if (bean == null) return;
        try {
            if (photoManager != null) {
                photoManager.setFolderAt(bean, parentPosition);
            }
            updateSelectCount(bean);
            if (adapter != null) {
                adapter.updateData(bean.getChildren(), parentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateSelectCount(IPrivatePhotoBean bean) {
        if (bean == null) return;
        // The counter is formatted with the selected count, then the total. For example, 3 of 10
        // passes 3 and 10, and a null child list counts as 0 items.
        int selectCount = bean.getSelectChildCount();
        List<IPhotoItem> children = bean.getChildren();
        tvSelectCount.setText(String.format(tvSelectCount.getResources()
                .getString(R.string.private_photo_selected_count), selectCount, children != null ? children.size() : 0));
        int selectResId;
        // Picks the icon: 0 selected shows the empty icon, all selected shows the full icon, and
        // any count in between, such as 3 of 10, shows the half icon.
        if (selectCount == 0)
            selectResId = R.drawable.icon_page_unselected;
        else if (bean.isSelectedAll())
            selectResId = R.drawable.icon_page_selected;
        else
            selectResId = R.drawable.icon_helf_selected;
        Drawable drawable = tvSelectCount.getResources().getDrawable(selectResId, null);
        tvSelectCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Lets the anonymous listener call refreshItem on the enclosing holder.
     */
    public static void refreshHolder(GroupViewHolder holder, IPrivatePhotoBean bean, int parentPosition) {
        holder.refreshItem(bean, parentPosition);
    }
}
