package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.ArrayList;
import java.util.List;

import cm.scene2.R;

/**
 * News list: title and first image of each item; a tap opens the item; binding the last item asks
 * for more.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    public final List<IBasicCPUData> items = new ArrayList<>();
    public final AQuery aQuery;
    public final String scene;
    public final String adKey;
    public Runnable onLoadMore;

    public NewsAdapter(Context context, String scene, String adKey) {
        this.aQuery = new AQuery(context);
        this.scene = scene;
        this.adKey = adKey;
    }

    public void prependItems(List<IBasicCPUData> list) {
        if (list == null) return;
        items.addAll(0, list);
        notifyDataSetChanged();
    }

    public void appendItems(List<IBasicCPUData> list) {
        if (list == null) return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnLoadMore(Runnable onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baidu_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IBasicCPUData data = items.get(position);
        holder.title.setText(data.getTitle());
        List<String> images = data.getImageUrls();
        String url = images != null && !images.isEmpty() ? images.get(0) : data.getThumbUrl();
        if (url != null) aQuery.id(holder.image).image(url);
        holder.itemView.setOnClickListener(data::handleClick);
        if (position == items.size() - 1 && onLoadMore != null) onLoadMore.run();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            image = view.findViewById(R.id.iv_image);
        }
    }
}
