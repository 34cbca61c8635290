/*
 * Holds the views of one result card row for a list adapter. The constructor first hands the row's
 * root view to the base holder, then ButterKnife fills each annotated field by finding its id
 * inside that row.
 */
package com.quameza.app.main.result;

import app.core.BaseViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qianhuan.master.fastclean.R;

public class CardViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.fl_icon_container)
    public FrameLayout flIconContainer;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_execute)
    public TextView tvExecute;
    @BindView(R.id.cardView)
    public CardView mCardView;
    @BindView(R.id.item_bg)
    public ConstraintLayout mConstraintLayout;
    /**
     * This field is bound to the item_ad_view id, not to an id named after the field.
     */
    @BindView(R.id.item_ad_view)
    public FrameLayout mFrameLayout;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding looks views up only inside itemView, so each id must exist in this row's own
        // layout. A missing or mistyped view fails here, at construction time.
        ButterKnife.bind(this, itemView);
    }
}
