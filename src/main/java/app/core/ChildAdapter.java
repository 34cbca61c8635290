package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.spaceclean.IFile;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail cells with a select mark: a tap on the cell or on the mark goes to the listener.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
    public List<IFile> data = new ArrayList<>();
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(IFile iFile, int pos);

        void onSelectClick(IFile iFile, int pos);
    }

    public void setData(List<IFile> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alike_dim_or_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        IFile file = data.get(position);
        String path = file.getDeletePath() != null ? file.getDeletePath() : file.getPath();
        Glide.with(holder.itemView.getContext()).load(new File(path)).into(holder.image);
        holder.select.setSelected(file.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(file, position);
        });
        holder.select.setOnClickListener(v -> {
            if (listener != null) listener.onSelectClick(file, position);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView select;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_img);
            select = itemView.findViewById(R.id.iv_item_select);
        }
    }
}
