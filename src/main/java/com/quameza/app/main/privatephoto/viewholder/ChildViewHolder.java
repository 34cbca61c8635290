/*
 * Binds one cell of a photo selection grid: a square thumbnail, a selection tick and a video
 * badge. The cell flagged as last shows a count label in place of the tick. The constructor sizes
 * the image once from the given width, and bindData fills the cell for each item. clearImage drops
 * the Glide request held by the image view.
 */
package com.quameza.app.main.privatephoto.viewholder;

import com.bumptech.glide.Glide;
import app.core.ImageLoader2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.VideoItem;
import com.qianhuan.master.fastclean.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_last_count)
    public TextView tvLastCount;
    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;

    /**
     * Edge length in pixels. It sets the image view's layout size and is also the load size passed
     * to ImageLoader2.
     */
    public int itemSize;

    public ChildViewHolder(View itemView, int itemWidth) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemSize = itemWidth;
        // Forces the thumbnail to be square, so a width of 240 gives a 240 by 240 view.
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        ivImg.setLayoutParams(layoutParams);
    }

    public void bindData(IPhotoItem item, boolean isLastPhoto, int maxCount) {
        if (item == null) return;
        // Returns early when the item or the image view is missing, so the cell keeps whatever it
        // showed before.
        if (ivImg == null || ivImg.getContext() == null) return;
        ivSelect.setImageResource(item.isSelected() ? R.drawable.icon_selected : R.drawable.icon_unselected);
        // On the last cell the count label replaces the tick. The video badge and its background
        // are also hidden, so a video in the last cell looks like a plain thumbnail with the
        // count.
        ivSelect.setVisibility(isLastPhoto ? View.GONE : View.VISIBLE);
        tvLastCount.setVisibility(isLastPhoto ? View.VISIBLE : View.GONE);
        // The count text is formatted from last_photo_count with maxCount even while the label is
        // hidden.
        tvLastCount.setText(String.format(tvLastCount.getResources().getString(R.string.last_photo_count), maxCount));
        ImageLoader2.loadSized(ivImg.getContext(), ivImg,
                item.getFilePath(), itemSize, itemSize);
        boolean isVideo = item instanceof VideoItem;
        viewBg.setVisibility(isVideo && !isLastPhoto ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(isVideo && !isLastPhoto ? View.VISIBLE : View.GONE);
    }

    public void clearImage() {
        if (ivImg == null || ivImg.getContext() == null) return;
        Glide.with(ivImg.getContext()).clear(ivImg);
    }
}
