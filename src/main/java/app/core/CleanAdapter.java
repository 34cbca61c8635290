package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Clean list of the deep scan: each group row is followed by its item rows. Tapping a row's check
 * toggles the item, or every item of a group, and tells the listener; an empty list shows the
 * empty view adapter's row.
 */
public class CleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_ITEM = 2;

    public final List<CleanGroup> groups = new ArrayList<>();
    public final List<Object> rows = new ArrayList<>();
    public OnSelectChangeListener onSelectChangeListener;
    public EmptyViewAdapter emptyViewAdapter;

    public interface OnSelectChangeListener {
        void onSelectChanged();
    }

    public List<CleanGroup> getGroups() {
        return groups;
    }

    public void addGroup(CleanGroup group) {
        groups.add(group);
        rows.add(group);
        rows.addAll(group.getChildren());
        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    public void setEmptyViewAdapter(EmptyViewAdapter adapter) {
        emptyViewAdapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.isEmpty() && emptyViewAdapter != null ? 1 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (rows.isEmpty()) {
            return TYPE_EMPTY;
        }
        return rows.get(position) instanceof CleanGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return emptyViewAdapter.createViewHolder(parent);
        }
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RowHolder)) {
            emptyViewAdapter.bindViewHolder(holder);
            return;
        }
        RowHolder row = (RowHolder) holder;
        Object item = rows.get(position);
        if (item instanceof CleanGroup) {
            CleanGroup group = (CleanGroup) item;
            boolean all = group.getSelectedSize() == group.getTotalSize() && isAllSelected(group);
            row.title.setText(group.getTitle());
            row.size.setText(FileSizeFormatter.format(group.getTotalSize()));
            row.check.setImageResource(all ? R.drawable.icon_page_selected : R.drawable.icon_page_unselected);
            row.check.setOnClickListener(v -> {
                for (CleanItem child : group.getChildren()) {
                    child.setSelected(!all);
                }
                onSelectionChanged();
            });
        } else {
            CleanItem cleanItem = (CleanItem) item;
            row.title.setText(cleanItem.getTitle());
            row.size.setText(FileSizeFormatter.format(cleanItem.getSize()));
            row.check.setImageResource(cleanItem.isSelected() ? R.drawable.icon_page_selected : R.drawable.icon_page_unselected);
            row.check.setOnClickListener(v -> {
                cleanItem.setSelected(!cleanItem.isSelected());
                onSelectionChanged();
            });
        }
    }

    public boolean isAllSelected(CleanGroup group) {
        for (CleanItem child : group.getChildren()) {
            if (!child.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public void onSelectionChanged() {
        notifyDataSetChanged();
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelectChanged();
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView size;
        public final ImageView check;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            check = itemView.findViewById(R.id.iv_select);
        }
    }
}
