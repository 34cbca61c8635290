/*
 * Shows up to eight photos as equally sized tiles in a RecyclerView. updateData replaces the list,
 * and when more than eight photos are given it marks the eighth tile to carry an overflow count.
 * Tapping that tile opens SelectPhotoActivity for currentPosition. Tapping any other tile flips
 * its selection and reports it to the listener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.main.privatephoto.SelectPhotoActivity;
import com.quameza.app.main.privatephoto.viewholder.ChildViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    public int currentPosition;
    public List<IPhotoItem> items = new ArrayList<>();
    /**
     * Tile size is a quarter of the screen width less 20 dp; on a 1080-pixel screen where 20 dp is
     * 60 pixels, this gives 255.
     */
    public int itemWidth = (ScreenUtils.getScreenWidth(AppContext.getContext()) - ScreenUtils.dp2px(AppContext.getContext(), 20.0F)) / 4;
    public PhotoItemListener listener;
    public int overflowCount;

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selected_child, parent, false), itemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // An out-of-range position or a null list yields null, and the holder is left unbound.
        final IPhotoItem item = position < 0 || items == null || items.size() <= position ? null : items.get(position);
        if (item == null) {
            return;
        }
        // 最后一项在有更多图片时显示剩余数量
        // The last item shows the remaining count when there are more photos
        boolean isLastFlag = position == items.size() - 1 && overflowCount > 0;
        holder.bindData(item, isLastFlag, overflowCount);
        // The listener receives the position captured at bind time, after the item's selected flag
        // has already been flipped.
        holder.itemView.setOnClickListener(v -> {
            if (isLastFlag) {
                SelectPhotoActivity.start(holder.itemView.getContext(), currentPosition);
                return;
            }
            item.setSelected(!item.isSelected());
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ChildViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clearImage();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(PhotoItemListener listener) {
        this.listener = listener;
    }

    public void updateData(List<IPhotoItem> list, int pos) {
        AppLogger.log(PhotoSelectAdapter.class.getSimpleName(), "updateData position=" + pos);
        currentPosition = pos;
        items.clear();
        int count = list == null ? 0 : list.size();
        // The count is reset first, so a shorter or null list never keeps an old count.
        overflowCount = 0;
        if (count > 0) {
            if (list.size() > 8) {
                items.addAll(list.subList(0, 8));
                // With 10 photos, 8 are kept and overflowCount is 10 - 8 + 1 = 3, a count that
                // includes the eighth tile itself.
                overflowCount = count - 8 + 1;
            } else {
                items.addAll(list);
            }
        }
        // The count may change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

}
