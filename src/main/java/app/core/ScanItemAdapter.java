package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan rows of the video clean screen: a spinner while a row loads. notifyItemChanged(position,
 * Boolean) sets that row's loading flag.
 */
public class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.Holder> {
    public final Context context;
    public List<VideoCleanBean> items = new ArrayList<>();

    public ScanItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<VideoCleanBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_scan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty() && payloads.get(0) instanceof Boolean) {
            items.get(position).loading = (Boolean) payloads.get(0);
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoCleanBean bean = items.get(position);
        holder.icon.setImageResource(bean.getIconResId());
        holder.name.setText(bean.getDescribeId());
        holder.progressBar.setVisibility(bean.isLoading() ? View.VISIBLE : View.GONE);
        holder.status.setVisibility(bean.isLoading() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ProgressBar progressBar;
        public final ImageView status;

        public Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            progressBar = itemView.findViewById(R.id.progress_bar);
            status = itemView.findViewById(R.id.iv_select_status);
        }
    }
}
