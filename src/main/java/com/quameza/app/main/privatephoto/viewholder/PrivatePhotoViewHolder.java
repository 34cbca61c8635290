/*
 * Shows one folder group of private photos: the folder name, a selected-of-total counter with a
 * three-state icon, and a nested four-column grid of cells sized by photoItemWidth. The isEditMode
 * flag passed to bind decides what an item tap does. Outside edit mode, a tap opens
 * PrivatePhotoDetailActivity at the position PhotoManager gives for the item. Inside edit mode, a
 * tap toggles the item through the bean, and refreshItem then stores the bean with updateFolder,
 * redraws the counter and reloads the grid. The counter toggles the whole folder and is visible
 * only in edit mode.
 */
package com.quameza.app.main.privatephoto.viewholder;

import app.core.AppLogger;
import app.core.PhotoItemListener;
import app.core.PhotoManager;
import app.core.PrivatePhotoChildAdapter;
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
import com.quameza.app.main.privatephoto.PrivatePhotoDetailActivity;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class PrivatePhotoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_folder_name)
    public TextView tvFolderName;
    @BindView(R.id.tv_select_count)
    public TextView tvSelectCount;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * One child adapter per holder, built with the cell width and reused across binds. Each bind
     * replaces its data and its listener.
     */
    public PrivatePhotoChildAdapter adapter;

    /**
     * Looked up once per holder from ServiceLocator. Every use here checks for null, except the
     * detail-screen path.
     */
    public PhotoManager photoManager;

    public PrivatePhotoViewHolder(View itemView, int photoItemWidth) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        photoManager = ServiceLocator.getInstance().getService(PhotoManager.class);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Disabling change animations keeps grid cells from cross-fading each time a selection
        // refresh reloads the data.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        adapter = new PrivatePhotoChildAdapter(photoItemWidth);
        recyclerView.setAdapter(adapter);
        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), spanCount);
        recyclerView.setLayoutManager(manager);
    }

    public void bind(IPrivatePhotoBean bean, int parentPosition, boolean isLastGroup, boolean isEditMode) {
        if (bean == null) return;
        // Hiding the counter outside edit mode also removes the folder-level toggle, because its
        // click handler is attached to this view.
        tvSelectCount.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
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
        // Passes isEditMode down so the cells can show or hide their ticks.
        adapter.setSelectableData(children, parentPosition, isEditMode);
        // 監聽相片點擊事件
        adapter.setItemListener(new PhotoItemListener() {
            @Override
            public void onItemLongClick(IPhotoItem item, int maxCount) {
                // A long press sends 1 to notifyCountChanged when the manager exists. It does not
                // select the item.
                if (photoManager != null) {
                    photoManager.notifyCountChanged(1);
                }
            }

            @Override
            public void onItemClick(IPhotoItem item, int childPosition) {
                try {
                    // isEditMode is captured when bind runs, so a mode change affects taps only
                    // after this group is bound again.
                    if (!isEditMode) {
                        // The detail screen starts at the position that getItemPosition returns
                        // for this item, group index and child index, with the bean's photo type.
                        PrivatePhotoDetailActivity.start(itemView.getContext(), getPhotoManager(PrivatePhotoViewHolder.this).getItemPosition(item, parentPosition, childPosition, bean.getPhotoType()), bean.getPhotoType());
                        return;
                    }
                    AppLogger.log(PrivatePhotoViewHolder.class.getSimpleName(), "bindData setOnItemClickListener");
                    // Errors from the detail launch, the selection or the refresh are printed and
                    // swallowed, so a failing tap does nothing further.
                    bean.selectChild(item, childPosition);
                    refreshHolder(PrivatePhotoViewHolder.this, bean, parentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 監聽群組全選點擊事件
        tvSelectCount.setOnClickListener(v -> {
            AppLogger.log(PrivatePhotoViewHolder.class.getSimpleName(), "bindData setOnClickListener");
            // Flips the folder-level flag. The bean decides how that flag applies to its children,
            // and refreshItem then redraws from the bean.
            bean.setSelected(!bean.isSelected());
            refreshItem(bean, parentPosition);
        });
    }

    /**
     * Shared by both toggle paths. It keeps PhotoManager, the counter and the grid in step with
     * the bean, in that order.
     */
    public final void refreshItem(IPrivatePhotoBean bean, int parentPosition) {
        if (bean == null) return;
        try {
            if (photoManager != null) {
                photoManager.updateFolder(bean, parentPosition);
            }
            updateSelectCount(bean);
            if (adapter != null) {
                adapter.setData(bean.getChildren(), parentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateSelectCount(IPrivatePhotoBean bean) {
        if (bean == null) return;
        int selectCount = bean.getSelectChildCount();
        List<IPhotoItem> children = bean.getChildren();
        // The counter is formatted with the selected count, then the total. For example, 3 of 10
        // passes 3 and 10, and a null child list counts as 0 items.
        tvSelectCount.setText(String.format(tvSelectCount.getResources()
                .getString(R.string.private_photo_selected_count), selectCount, children != null ? children.size() : 0));
        int selectResId = R.drawable.icon_page_unselected;
        // Picks the icon: 0 selected shows the empty icon, all selected shows the full icon, and
        // any count in between shows the half icon.
        if (selectCount == 0)
            selectResId = R.drawable.icon_page_unselected;
        else if (bean.isSelectedAll())
            selectResId = R.drawable.icon_page_selected;
        else
            selectResId = R.drawable.icon_helf_selected;
        Drawable drawable = tvSelectCount.getResources().getDrawable(selectResId);
        tvSelectCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Lets the anonymous listener call refreshItem on the enclosing holder.
     */
    public static void refreshHolder(PrivatePhotoViewHolder holder, IPrivatePhotoBean bean, int parentPosition) {
        holder.refreshItem(bean, parentPosition);
    }

    /**
     * Lets the anonymous listener read the holder's PhotoManager, which may be null.
     */
    public static PhotoManager getPhotoManager(PrivatePhotoViewHolder holder) {
        return holder.photoManager;
    }
}
