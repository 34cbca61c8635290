/*
 * Binds one cell of the private photo grid. It shows a square thumbnail, a selection tick, a video
 * badge and a count label on the last cell. Unlike the selection cell, it has an edit mode that
 * decides whether the tick appears. The video badge shows for every video, whatever its position.
 * The constructor sizes the image once, and bindData fills the cell. updateSelectIcon swaps only
 * the tick image, and clearImage drops the Glide request.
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

public class PrivatePhotoChildViewHolder extends RecyclerView.ViewHolder {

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
     * Edge length in pixels. It sets the square image size and is also the load size passed to
     * ImageLoader2.
     */
    public int itemSize;

    public PrivatePhotoChildViewHolder(View itemView, int itemWidth) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemSize = itemWidth;
        // Forces the thumbnail to be square, so a width of 240 gives a 240 by 240 view.
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        ivImg.setLayoutParams(layoutParams);
    }

    /**
     * item must not be null, because it is used without a check.
     */
    public void bindData(IPhotoItem item, boolean isLastPhoto, int maxCount, boolean isEditMode) {
        tvLastCount.setVisibility(isLastPhoto ? View.VISIBLE : View.GONE);
        tvLastCount.setText(String.format(tvLastCount.getResources().getString(R.string.last_photo_count), maxCount));
        ImageLoader2.loadSized(ivImg.getContext(), ivImg,
                item.getFilePath(), itemSize, itemSize);
        // The tick shows only when isEditMode is true and isLastPhoto is false. Every other
        // combination hides it.
        ivSelect.setVisibility(!isEditMode || isLastPhoto ? View.GONE : View.VISIBLE);
        // The tick image follows the item's current selection even while the tick is hidden.
        updateSelectIcon(item.isSelected());
        boolean isVideo = item instanceof VideoItem;
        viewBg.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    public void clearImage() {
        if (ivImg == null || ivImg.getContext() == null) return;
        Glide.with(ivImg.getContext()).clear(ivImg);
    }

    /**
     * Lets a caller update only the tick after a selection change, without reloading the
     * thumbnail.
     */
    public void updateSelectIcon(boolean isSelected) {
        if (ivSelect == null) return;
        ivSelect.setImageResource(isSelected ? R.drawable.icon_selected : R.drawable.icon_unselected);
    }
}
