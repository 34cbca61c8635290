package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.main.privatephoto.viewholder.GroupViewHolder;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device folders to pick items from, each row a GroupViewHolder.
 */
public class SelectedPhotoAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    public List<IPrivatePhotoBean> groups = new ArrayList<>();

    public void setData(List<IPrivatePhotoBean> list) {
        groups = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void updateGroup(IPrivatePhotoBean bean, int position) {
        if (position < 0 || position >= groups.size()) return;
        groups.set(position, bean);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_photo_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.bind(groups.get(position), position, position == groups.size() - 1);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
