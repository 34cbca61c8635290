/*
 * Binds a list of CardItem entries to a RecyclerView, drawing each one either as a content card or
 * as a slot that holds an ad view. A header is added by inserting a null entry at index 0;
 * getItemViewType then reports type 2 there, and onCreateViewHolder wraps the stored headerView.
 * Ad views are kept in adViewCache, keyed by item index without the header, so an ad can be put
 * back when its position is bound again. Card clicks go to the registered OnItemClickListener with
 * the item's type.
 */
package com.quameza.app.main.result;

import app.core.BaseViewHolder;
import holder.HeaderViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.CardItem;
import com.qianhuan.master.fastclean.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The adapter keeps the caller's list object rather than a copy, so addHeader's insertion
     * changes that same list, and outside edits need a notify call before the view reflects them.
     */
    public List<CardItem> items;

    public OnItemClickListener itemClickListener;

    public boolean hasHeader = false;
    public View headerView = null;
    public CardAdapter(List<CardItem> items) {
        this.items = items;
    }

    // The header occupies position 0 as a null entry in the item list.
    public void addHeader(View header){
        hasHeader = true;
        headerView = header;
        // The list must be mutable, and every content item shifts one position later.
        items.add(0,null);
        notifyDataSetChanged();
    }

    /**
     * Keys are the adapter position minus one when a header exists: the item at position 3 with a
     * header is stored under key 2.
     */
    public Map<Integer,View> adViewCache = new HashMap<>();

    public void clearAdViewCache() {
        adViewCache.clear();
    }

    public boolean hasHeaderView(){
        return hasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseholder, int position) {
        if (hasHeaderView() && position == 0)
            return;
        if (!(baseholder instanceof CardViewHolder)){
            return;
        }
        if (items == null)
            return;
        if (items.size() > 0) {
            if (items.get(position) != null){
                // Ad entries hide the card layout and show the frame instead.
                if (items.get(position).isAd()) {
                    CardViewHolder holder = (CardViewHolder)baseholder;
                    holder.mConstraintLayout.setVisibility(View.GONE);
                    FrameLayout mFrameLayout = holder.mFrameLayout;
                    View oldAd = adViewCache.get(hasHeaderView() ? position-1 : position);
                    if (oldAd != null){
                        // Move the cached ad view from its previous parent into this holder.
                        ViewGroup parentView = (ViewGroup) oldAd.getParent();
                        if (parentView != null) {
                            parentView.removeView(oldAd);
                        }
                        mFrameLayout.removeAllViews();
                        mFrameLayout.addView(oldAd);
                        holder.mFrameLayout.setVisibility(View.VISIBLE);
                    }else {
                        // With nothing cached, a view already placed in the frame is recorded as
                        // this position's ad, so the next bind of this position moves it back in.
                        if (mFrameLayout.getChildCount() > 0) {
                            View v = mFrameLayout.getChildAt(0);
                            // This stores under the same header-adjusted key that the lookup
                            // above reads, so the same item maps to one key.
                            adViewCache.put(hasHeaderView() ? position-1 : position,v);
                            holder.mFrameLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    CardViewHolder holder = (CardViewHolder)baseholder;
                    holder.mConstraintLayout.setVisibility(View.VISIBLE);
                    CardItem item = items.get(position);
                    holder.flIconContainer.setBackgroundResource(item.getBgRes());
                    holder.tvExecute.setTextColor(item.getTextColor());
                    holder.ivIcon.setImageResource(item.getIconRes());
                    holder.tvTitle.setText(item.getTitle());
                    holder.tvContent.setText(item.getContent());
                    holder.tvExecute.setText(item.getExcuteString());

                    // The lambda captures this item, so each bind of a recycled holder replaces
                    // the listener. The outer listener is read at click time, so it may be set
                    // after binding.
                    holder.mCardView.setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getType());
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type 0 and unknown types get the same card layout as type 1.
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.item_complete_card, parent, false);
                return new CardViewHolder(view);
            case 2:
                // headerView comes from addHeader and is null if addHeader was never called.
                return new HeaderViewHolder(headerView);
            case 0:
            default:
                view = inflater.inflate(R.layout.item_complete_card, parent, false);
                return new CardViewHolder(view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count includes the null header entry.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry at position 0 yields the card type even when hasHeader is set, and null
        // entries elsewhere yield type 0.
        if (items.get(position) != null)
            return 1;
        else if (hasHeaderView() && position == 0)
            return 2;
        else
            return 0;
    }

    public interface OnItemClickListener {
        /**
         * Receives the CardItem's type value, not an adapter position.
         */
        void onItemClick(int position);
    }
}
