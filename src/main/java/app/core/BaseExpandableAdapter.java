package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/** RecyclerView adapter of groups that expand into their children; a row's flat position counts group and child rows. */
public abstract class BaseExpandableAdapter<G extends BaseExpandableAdapter.ExpandableGroup<C>, C,
        GVH extends BaseExpandableAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private final Set<G> expandedGroups = new HashSet<>();
    private OnItemClickListener<G, C> onItemClickListener;

    public interface ExpandableGroup<C> {
        int getChildCount();

        C getChildAt(int position);

        boolean isExpandable();
    }

    /** Group of the clean tree (CleanGroup). */
    public interface TreeNodeBase<T> {
    }

    public interface OnItemClickListener<G, C> {
        void onChildClick(G group, C child, int flatPosition);

        void onGroupViewClick(G group, View view, int pointY);

        boolean onGroupLongClick(G group, int flatPosition);

        void onGroupClick(G group, int groupIndex);

        /** Returns true to keep the group from expanding or folding. */
        boolean onGroupExpand(G group, boolean isExpanded, int groupIndex);
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand);
    }

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, G group, boolean isExpand, int groupPosition);

    public abstract void onBindChildViewHolder(CVH holder, G group, C child, int childPosition);

    public void expandGroup(G group) {
        expandedGroups.add(group);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<G, C> listener) {
        onItemClickListener = listener;
    }

    private boolean isExpanded(G group) {
        return group.isExpandable() && expandedGroups.contains(group);
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            G group = getGroupItem(g);
            int children = isExpanded(group) ? group.getChildCount() : 0;
            if (--position < children) {
                return new int[]{g, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            G group = getGroupItem(g);
            count += 1 + (isExpanded(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        G group = getGroupItem(at[0]);
        if (at[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, group, isExpanded(group), at[0]);
            holder.itemView.setOnClickListener(v -> onGroupRowClick(groupHolder, group, at[0]));
            holder.itemView.setOnLongClickListener(v -> onItemClickListener != null
                    && onItemClickListener.onGroupLongClick(group, holder.getAdapterPosition()));
        } else {
            C child = group.getChildAt(at[1]);
            onBindChildViewHolder((CVH) holder, group, child, at[1]);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onChildClick(group, child, holder.getAdapterPosition());
                }
            });
        }
    }

    private void onGroupRowClick(GVH holder, G group, int groupIndex) {
        boolean expanded = isExpanded(group);
        if (group.isExpandable() && (onItemClickListener == null || !onItemClickListener.onGroupExpand(group, expanded, groupIndex))) {
            if (expanded) {
                expandedGroups.remove(group);
            } else {
                expandedGroups.add(group);
            }
            holder.onExpandStatusChanged(this, !expanded);
            notifyDataSetChanged();
        }
        if (onItemClickListener != null) {
            onItemClickListener.onGroupClick(group, groupIndex);
        }
    }
}
