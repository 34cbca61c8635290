package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.main.privatephoto.viewholder.PrivatePhotoViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders of one private-album tab, each row a PrivatePhotoViewHolder.
 */
public class PrivatePhotoGridAdapter extends RecyclerView.Adapter<PrivatePhotoViewHolder> {
    public int type;
    public boolean selectMode;
    public List<IPrivatePhotoBean> items = new ArrayList<>();

    public PrivatePhotoGridAdapter(int type) {
        this.type = type;
    }

    public void setItems(List<IPrivatePhotoBean> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setGoneItems(List<IPrivatePhotoBean> list) {
        setItems(list);
    }

    public void updateItem(IPrivatePhotoBean bean, int position) {
        if (position < 0 || position >= items.size()) return;
        items.set(position, bean);
        notifyItemChanged(position);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PrivatePhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivatePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_photo_group, parent, false), type);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivatePhotoViewHolder holder, int position) {
        holder.bind(items.get(position), position, position == items.size() - 1, selectMode);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
