/*
 * Shows up to eight photo items in four-column cells, with the last cell standing for any items
 * left out. setData copies at most the first eight items and records an overflow count.
 * onBindViewHolder passes that count to the holder and makes the overflow cell open
 * PrivatePhotoGoneListActivity for the stored group position and type. Other cells toggle
 * selection when selectable is set and report clicks and long clicks to the listener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.main.privatephoto.PrivatePhotoGoneListActivity;
import com.quameza.app.main.privatephoto.viewholder.PrivatePhotoChildViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoChildAdapter extends RecyclerView.Adapter<PrivatePhotoChildViewHolder> {
    public List<IPhotoItem> photoItems;
    public PhotoItemListener listener;
    /**
     * Zero when eight or fewer items were given; otherwise the number of items beyond the seventh,
     * so 12 items give 5. A non-zero value turns the last shown cell into the overflow cell.
     */
    public int overflowCount;
    public int itemWidth;
    public boolean selectable;
    /**
     * position is the group index given to setData and is passed to the overflow page. It is
     * separate from the adapter position that bind callbacks receive.
     */
    public int position, type;

    public PrivatePhotoChildAdapter(int type) {
        this.type = type;
        photoItems = new ArrayList<>();
        // Cell width is the screen width less 20 dp, split four ways; a 1080 px screen at density
        // 3 gives (1080 - 60) / 4 = 255 px.
        itemWidth = (ScreenUtils.getScreenWidth(AppContext.getContext()) - ScreenUtils.dp2px(AppContext.getContext(), 20f)) / 4;
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PrivatePhotoChildViewHolder holder, final int position) {
        // An out-of-range position binds nothing and leaves the holder's earlier click listeners
        // in place.
        final IPhotoItem photoItemData = position >= 0 && photoItems != null && photoItems.size() > position ? photoItems.get(position) : null;
        if (photoItemData == null) return;
        boolean last = false;
        // Only the final shown cell can be the overflow cell, and only when items were cut off.
        if (position == (photoItems.size() - 1) && overflowCount > 0) {
            last = true;
        }
        holder.bindData(photoItemData, last, overflowCount, selectable);
        final boolean include = last;
        holder.itemView.setOnClickListener(v -> {
            if (include) {
                PrivatePhotoGoneListActivity.start(holder.itemView.getContext(), this.position, this.type);
                // Selection is cleared 200 ms after the list page starts, and the click is not
                // reported to the listener.
                holder.itemView.postDelayed(() ->
                        ServiceLocator4.getFactory().createInstance(PhotoManager.class).clearSelection()
                        , 200);
                return;
            }
            // Selection toggles on the item before the listener is called, so the listener sees
            // the new state.
            if (selectable) {
                photoItemData.setSelected(!photoItemData.isSelected());
                holder.updateSelectIcon(photoItemData.isSelected());
            }
            if (listener != null) {
                // The position reported is the one captured when this holder was bound.
                listener.onItemClick(photoItemData, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Long clicks do nothing in selection mode. Returning false leaves the event
            // unconsumed; a handled one is consumed, so no click follows it.
            if (selectable) return false;
            if (listener != null) {
                listener.onItemLongClick(photoItemData, position);
            }
            return true;
        });
    }

    @NonNull
    @Override
    public PrivatePhotoChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selected_child, parent, false);
        return new PrivatePhotoChildViewHolder(itemView, itemWidth);
    }

    @Override
    public void onViewRecycled(@NonNull PrivatePhotoChildViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the image once the holder is recycled and before it is bound to another item.
        holder.clearImage();
    }

    public void setItemListener(PhotoItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<IPhotoItem> newData, int position) {
        AppLogger.logInfo(PrivatePhotoChildAdapter.class.getSimpleName(), "updateData position=" + position);
        this.position = position;
        photoItems.clear();
        // A null list is treated as empty and clears the grid.
        int size = newData == null ? 0 : newData.size();
        this.overflowCount = 0;
        if (size > 0) {
            // Lists longer than eight keep only the first eight; the eighth becomes the overflow
            // cell and counts itself plus the hidden items.
            if (newData.size() > 8) {
                photoItems.addAll(newData.subList(0, 8));
                this.overflowCount = size - 8 + 1;
            } else {
                photoItems.addAll(newData);
            }
        }
        // The count may change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setSelectableData(List<IPhotoItem> newData, int position, boolean selectable) {
        // selectable is set before setData so that the refresh setData triggers binds cells in the
        // new mode.
        this.selectable = selectable;
        setData(newData, position);
    }
}
