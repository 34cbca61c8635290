package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.main.privatephoto.PrivatePhotoDetailActivity;
import com.quameza.app.main.privatephoto.viewholder.PrivatePhotoChildViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every hidden item of one folder; in select mode a tap flips the item, otherwise it opens the
 * detail pager.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PrivatePhotoChildViewHolder> {
    public List<IPhotoItem> items = new ArrayList<>();
    public int groupPosition;
    public boolean selectMode;
    public PhotoItemListener listener;
    public int itemWidth = (ScreenUtils.getScreenWidth(AppContext.getContext()) - ScreenUtils.dp2px(AppContext.getContext(), 20.0F)) / 4;

    public PhotoGridAdapter(List<IPhotoItem> list, int groupPosition) {
        this.groupPosition = groupPosition;
        setData(list);
    }

    public void setData(List<IPhotoItem> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnItemListener(PhotoItemListener listener) {
        this.listener = listener;
    }

    public void setSelectMode(List<IPhotoItem> list, boolean selectMode) {
        this.selectMode = selectMode;
        setData(list);
    }

    @NonNull
    @Override
    public PrivatePhotoChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivatePhotoChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selected_child, parent, false), itemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivatePhotoChildViewHolder holder, int position) {
        IPhotoItem item = items.get(position);
        holder.bindData(item, false, 0, selectMode);
        holder.itemView.setOnClickListener(v -> {
            if (!selectMode) {
                int type = item.getParent() == null ? 1 : item.getParent().getPhotoType();
                PhotoManager manager = ServiceLocator4.getInstance().get(PhotoManager.class);
                PrivatePhotoDetailActivity.start(v.getContext(), manager.getItemPosition(item, groupPosition, position, type), type);
                return;
            }
            item.setSelected(!item.isSelected());
            holder.updateSelectIcon(item.isSelected());
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(item, position);
            }
            return true;
        });
    }

    @Override
    public void onViewRecycled(@NonNull PrivatePhotoChildViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clearImage();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
