package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.main.privatephoto.viewholder.ChildViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item of one device folder; a tap flips the item, then tells the listener.
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    public List<IPhotoItem> items = new ArrayList<>();
    public PhotoItemListener listener;
    public int itemWidth = (ScreenUtils.getScreenWidth(AppContext.getContext()) - ScreenUtils.dp2px(AppContext.getContext(), 20.0F)) / 4;

    public SelectPhotoAdapter(List<IPhotoItem> list) {
        setData(list);
    }

    public void setOnItemListener(PhotoItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<IPhotoItem> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selected_child, parent, false), itemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        IPhotoItem item = items.get(position);
        holder.bindData(item, false, 0);
        holder.itemView.setOnClickListener(v -> {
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
}
