/*
 * Lists downloaded files in a collapsible group; each row shows a title, size, info, a type-based
 * thumbnail and a selection toggle. Toggling a row flips that item's selected flag and redraws,
 * then notifyStateChanged scans all items to set selectionState to all, none or partial and
 * reports it to the listener. selectAll sets every item at once, and setCollapsed hides rows by
 * reporting zero items without clearing the list.
 */
package app.core;

import com.bumptech.glide.Glide;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.download_clean.DownloadCleanDetailDialog;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class DownloadChildAdapter extends RecyclerView.Adapter<DownloadChildAdapter.DownloadChildHolder> {
    /**
     * When true, getItemCount reports 0, so the rows disappear while items are kept.
     */
    public boolean collapsed = false;
    public List<DownloadFileItem> items;
    public SelectionListener listener;
    // 273 全选, 274 全不选, 275 部分选中
    public int selectionState = 274;
    /**
     * Set only through setAllSelected and passed unchanged to the listener; notifyStateChanged
     * never recomputes it.
     */
    public boolean allSelected;

    public interface SelectionListener {
        void onSelectionChanged(int state, boolean allSelected);
    }

    @NonNull
    @Override
    public DownloadChildHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DownloadChildHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_clean_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadChildHolder downloadChildHolder, int i) {
        DownloadFileItem item = items.get(i);
        if (item == null) {
            return;
        }
        downloadChildHolder.titleView.setText(item.getTitle());
        downloadChildHolder.sizeView.setText(FileSizeFormatter.format(item.getSize()));
        downloadChildHolder.dataView.setText(item.getInfo());
        // Types 5, 3 and 4 map to fixed icons. Type 2 with subtype 6 or 7 loads the file itself
        // through Glide, and other type-2 items use a fixed icon. Any other type leaves whatever
        // thumbnail the recycled holder last showed.
        int type = item.getType();

        if (type == 5) {
            downloadChildHolder.thumbView.setImageResource(R.drawable.ic_item_apk);
        } else if (type == 3) {
            downloadChildHolder.thumbView.setImageResource(R.drawable.ic_item_doc);
        } else if (type == 4) {
            downloadChildHolder.thumbView.setImageResource(R.drawable.ic_item_zip);
        } else if (type == 2) {
            if (item.getSubType() == 6
                    || item.getSubType() == 7) {
                try {
                    Glide.with(downloadChildHolder.itemView.getContext()).load(Uri.fromFile(item.getFile())).into(downloadChildHolder.thumbView);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If Glide throws while setting up the load, the row uses the same fallback
                    // icon as other type-2 items.
                    downloadChildHolder.thumbView.setImageResource(R.drawable.ic_item_waw);
                }
            } else {
                downloadChildHolder.thumbView.setImageResource(R.drawable.ic_item_waw);
            }
        }

        if (item.isSelected()) {
            downloadChildHolder.checkView.setImageResource(R.drawable.icon_page_selected);
        } else {
            downloadChildHolder.checkView.setImageResource(R.drawable.icon_page_unselected);
        }
        downloadChildHolder.checkView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
            // Recomputes the group state after each single toggle, so partial selection is
            // reported.
            notifyStateChanged();
        });
        downloadChildHolder.itemView.setOnClickListener(v -> {
            // Casts the row's context to AppCompatActivity and opens a detail dialog for the bound
            // item.
            DownloadCleanDetailDialog dialog = new DownloadCleanDetailDialog((AppCompatActivity) downloadChildHolder.itemView.getContext(), item);
            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return collapsed ? 0 : (items == null ? 0 : items.size());
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        notifyDataSetChanged();
    }

    public void setItems(List<DownloadFileItem> items) {
        // Null or empty lists are ignored, and the previous items stay on screen.
        if (items == null || items.size() == 0) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public class DownloadChildHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sizeView;
        public TextView dataView;
        public ImageView checkView;
        public ImageView thumbView;

        public DownloadChildHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_child_title);
            sizeView = itemView.findViewById(R.id.tv_child_total_size);
            dataView = itemView.findViewById(R.id.tv_child_data);
            checkView = itemView.findViewById(R.id.iv_child_select);
            thumbView = itemView.findViewById(R.id.iv_child_img);
        }
    }

    public void setListener(SelectionListener l) {
        this.listener = l;
    }

    public int getSelectionState() {
        return selectionState;
    }

    public void selectAll(boolean all) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            DownloadFileItem file = items.get(i);
            if (file != null) {
                file.setSelected(all);
            }
        }
        // Selecting all sets the state to 273 and clearing sets 274 directly, without the scan in
        // notifyStateChanged and without calling the listener.
        setSelectionState(all ? 273 : 274);
        notifyDataSetChanged();
    }

    /**
     * Every state change triggers a full rebind.
     */
    public final void setSelectionState(int selectionState) {
        this.selectionState = selectionState;
        notifyDataSetChanged();
    }

    public void notifyStateChanged() {
        if (items == null || items.size() == 0) {
            return;
        }
        DownloadFileItem item = items.get(0);
        // Uses the first item's flag as the reference. The first item that differs makes the group
        // partial (275) and is reported at once.
        boolean allSelected = item.isSelected();
        for (int i = 0; i < items.size(); i++) {
            DownloadFileItem fileItem = items.get(i);
            if (fileItem == null) {
                continue;
            }
            if (fileItem.isSelected() != allSelected) {
                setSelectionState(275);
                listener.onSelectionChanged(getSelectionState(), this.allSelected);
                return;
            }
            // Reached only if no item differed, so the last index fixes the state to all or none
            // from the reference flag; for example, three selected items give 273. If the last
            // item is null, the state is left unchanged.
            if (i == items.size() - 1) {
                setSelectionState(allSelected ? 273 : 274);
            }
        }
        listener.onSelectionChanged(getSelectionState(), this.allSelected);
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
