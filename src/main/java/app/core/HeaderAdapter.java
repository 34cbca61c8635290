package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of group heads and their children, each row bound by its HeaderItem.
 */
public class HeaderAdapter extends RecyclerView.Adapter<StickyHolder> {
    public final List<HeaderItem> items = new ArrayList<>();

    public void setItems(List<? extends HeaderItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<HeaderItem> getItems() {
        return items;
    }

    public List<HeaderItem> getHeaderItems() {
        return items;
    }

    public void release() {
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() || items.get(position).isGroupHead() ? 0 : 1;
    }

    @NonNull
    @Override
    public StickyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickyHolder holder, int position) {
        items.get(position).bindHeader(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
