/*
 * Shows a list of IFile entries in one of two layouts picked by mode. "cache" rows show an app
 * icon, label, size and checkbox, while other modes show an image thumbnail with a select marker.
 * Selection taps go to OnItemActionListener rather than changing items here. In "alike" mode,
 * tapping a row opens ALikeImgActivity, and selection also reports the group index stored in
 * position.
 */
package app.core;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.alike.ALikeImgActivity;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ItemHolder> {
    public OnItemActionListener listener;
    public List<IFile> files;
    /**
     * Read both when holders are created and when they are bound, so layout lookup and binding
     * follow the same mode.
     */
    public String mode = "cache";
    /**
     * Index of the group this adapter belongs to; it is passed to ALikeImgActivity and
     * onAlikeSelect.
     */
    public int position;

    public void updateFiles(List<IFile> files, String mode) {
        // Null or empty lists are ignored, and in that case the mode is not changed either.
        if (files == null || files.size() == 0) {
            return;
        }
        this.mode = mode;
        this.files = files;
        notifyDataSetChanged();
    }

    public FileAdapter() {
    }

    public FileAdapter(List<IFile> fileList, String alike) {
        this.files = fileList;
        this.mode = alike;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if ("cache".equals(mode)) {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alike_cache, viewGroup, false));
        } else {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alike_dim_or_screen, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder itemHolder, int i) {
        IFile file = files.get(i);
        if (file == null) {
            return;
        }
        Context context = itemHolder.itemView.getContext();
        if ("cache".equals(mode)) {
            String packName = file.getName();
            // In cache mode the file name is treated as a package name. The icon is set only when
            // one is found; otherwise the holder keeps its previous image.
            if (packName != null) {
                Drawable icon = PackageUtils.getPackageIcon(context, packName);
                if (icon != null) {
                    itemHolder.thumbnail.setImageDrawable(icon);
                }
                itemHolder.nameView.setText(PackageUtils.getPackageLabel(context, packName));
            }
            long size = file.getSize();
            itemHolder.sizeView.setText(FileSizeFormatter.format(size));
            itemHolder.checkBox.setSelected(file.isSelect());
            itemHolder.checkBox.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener gets the position captured at bind time.
                    listener.onItemSelect(file, i);
                }
            });

        } else {
            // Non-cache modes load the thumbnail from the file path through Glide.
            Glide.with(context)
                    .load(Uri.fromFile(new File(file.getPath()))).into(itemHolder.imageView);
            itemHolder.selectView.setSelected(file.isSelect());
            // Only "alike" mode opens the detail activity and reports the group index; every other
            // non-cache mode uses onItemSelect, as cache mode does.
            if (mode.equals("alike")) {
                itemHolder.itemView.setOnClickListener(v -> {
                    ALikeImgActivity.start((Activity) itemHolder.itemView.getContext(), position, i,
                            546);
                });
                itemHolder.selectView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAlikeSelect(file, i, position);
                    }
                });
            } else {
                itemHolder.selectView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemSelect(file, i);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public void setListener(OnItemActionListener l) {
        this.listener = l;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView sizeView;
        public ImageView checkBox;

        public ImageView imageView;
        public ImageView selectView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up only the views of the layout chosen for the current mode; the other pair of
            // fields stays null.
            if ("cache".equals(mode)) {
                thumbnail = itemView.findViewById(R.id.iv_item_icon);
                nameView = itemView.findViewById(R.id.tv_item_name);
                sizeView = itemView.findViewById(R.id.tv_item_size);
                checkBox = itemView.findViewById(R.id.iv_select);
            } else {
                imageView = itemView.findViewById(R.id.iv_item_img);
                selectView = itemView.findViewById(R.id.iv_item_select);
            }
        }
    }

    public interface OnItemActionListener {
        void onItemSelect(IFile filedata, int position);

        void onAlikeSelect(IFile fileData, int itemPosition, int groupPosition);
    }
}
