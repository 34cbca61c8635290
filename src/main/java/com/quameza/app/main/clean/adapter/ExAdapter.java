/*
 * Shows groups of selectable child rows in a RecyclerView, on top of an expandable base adapter.
 * The constructor copies the given groups and expands the first one. The base class then asks for
 * group and child holders and binds them from GroupItem and ChildItem. Selection is stored in the
 * items themselves: the group's tick icon reports its current state to OnGroupCheckListener, and
 * setAllChecked, given that state, flips the first group and its children and redraws every row.
 */
package com.quameza.app.main.clean.adapter;

import app.core.BaseExpandableAdapter;
import app.core.ChildItem;
import app.core.GroupItem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class ExAdapter extends BaseExpandableAdapter<GroupItem, ChildItem, ExAdapter.GroupViewHolder, ExAdapter.VideoChildViewHolder> {


    /**
     * Used only to inflate the row layouts.
     */
    public Context context;
    public OnGroupCheckListener listener;
    /**
     * Always non-null; the adapter keeps its own list, so later changes to the list passed in are
     * not seen.
     */
    public ArrayList<GroupItem> groups = new ArrayList<>();

    public ExAdapter(Context context, List<GroupItem> infos) {
        this.context = context;
        // A null list leaves the adapter with no groups.
        if (null == infos) return;
        groups.addAll(infos);
        if (groups.size() > 0) {
            // Only the first group is passed to expandGroup, so at most one group starts open.
            expandGroup(groups.get(0));
        }
    }

    // the argument is the current state, so the selection is toggled
    public void setAllChecked(boolean checked) {
        // Example: called with true, the first group and all its children become unselected;
        // called with false, they all become selected.
        checked = !checked;
        // Only groups.get(0) and its children change; any other group keeps its state.
        if (null != groups && groups.size() > 0) {
            groups.get(0).setSelected(checked);
            List<ChildItem> children = groups.get(0).getChildren();
            if (null != children && children.size() > 0) {
                for (ChildItem child : children) {
                    child.setSelected(checked);
                }
            }

        }
        // Redraws all rows, so both the group tick and each child tick pick up the new state.
        notifyDataSetChanged();
    }

    public void setListener(OnGroupCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return null == groups ? 0 : groups.size();
    }

    @Override
    public GroupItem getGroupItem(int groupPosition) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getGroupCount() - 1.
        return groups.get(groupPosition);
    }

    @Override
    public VideoChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_child, parent, false);
        return new VideoChildViewHolder(view);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(VideoChildViewHolder holder, GroupItem group, ChildItem child, int childPosition) {
        // Null items leave the recycled row showing whatever it was last bound to.
        if (null == group || null == child) return;
        Log.e("klt", "onBindChildViewHolder: item : " + child.isSelected());
        holder.ivIcon.setImageResource(child.getIcon());
        holder.tvTitle.setText(child.getTitle());
        holder.tvSubTitle.setText(child.getSubTitle());
        holder.tvSize.setText(child.getSize());
        // ivJiantou serves as the child's tick and uses the same pair of drawables as the group
        // tick.
        holder.ivJiantou.setImageResource(child.isSelected() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, GroupItem group, boolean isExpand, int groupPosition) {
        if (null == group) return;
        Log.e("klt", "onBindChildViewHolder: group : " + group.isSelected());
        holder.selectStatus.setImageResource(group.isSelected() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
        // The indicator picks its drawable from isExpand here and again in onExpandStatusChanged,
        // so both places must use the same mapping.
        holder.indicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        // A new listener is set on every bind, so a recycled holder reports the group it was last
        // bound to. It passes the current state, not the new one, and nothing changes until the
        // listener acts, for example by calling setAllChecked.
        holder.selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCheckChanged(group.isSelected());
                }
            }
        });
    }

    /**
     * Its views are looked up with findViewById, unlike the child holder.
     */
    public class GroupViewHolder extends BaseGroupViewHolder {

        public ImageView indicator;
        public ImageView selectStatus;

        public GroupViewHolder(View groupView) {
            super(groupView);
            indicator = groupView.findViewById(R.id.iv_indicator);
            selectStatus = groupView.findViewById(R.id.iv_select_status);

        }

        @Override
        public void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand) {
            // Keeps the arrow in step when the expansion changes without a full rebind.
            indicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        }
    }

    public class VideoChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        public TextView tvSubTitle;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.iv_jiantou)
        public ImageView ivJiantou;
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        public VideoChildViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through ExAdapter$VideoChildViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the group's selection state as it was before any change.
     */
    public interface OnGroupCheckListener {
        void onCheckChanged(boolean isChecked);
    }
}
