package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.bean.spaceclean.RecycleGroupBean;
import com.quameza.app.main.spaceclean.ImageDetailActivity;
import com.qianhuan.master.fastclean.R;

public class RecycleGroupViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView childList;
    public ChildAdapter childAdapter;
    public ImageView arrowView, selectView;
    public TextView dateView;
    public View splitView;

    public RecycleGroupViewHolder(@NonNull View itemView) {
        super(itemView);
        childList = itemView.findViewById(R.id.rv_child_item);
        arrowView = itemView.findViewById(R.id.iv_jt);
        dateView = itemView.findViewById(R.id.tv_date);
        selectView = itemView.findViewById(R.id.iv_select);
        splitView = itemView.findViewById(R.id.split_view);

        // Turning off change animations keeps notifyItemChanged from cross-fading a cell when its
        // selection is toggled.
        RecyclerView.ItemAnimator itemAnimator = childList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        childAdapter = new ChildAdapter();
        childList.setAdapter(childAdapter);
        // Children are laid out as a grid with 3 columns.
        childList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    /**
     * A new listener is created on each bind so its clicks use the current group and its position
     * pos.
     */
    public void bind(RecycleGroupBean data, int pos) {
        childAdapter.setData(data.getList());
        childAdapter.setItemClickListener(new ChildAdapter.ItemClickListener() {
            @Override
            public void onItemClick(IFile iFile, int pos1) {
                // Opens the detail screen with the group position, the child position and request
                // code 101.
                ImageDetailActivity.launch(itemView.getContext(), pos, pos1, 101);
            }

            @Override
            public void onSelectClick(IFile iFile, int pos1) {
                selectChild(data, iFile, pos1);
            }
        });
    }

    /**
     * Toggles one child, then updates the group's state and its header icon to match.
     */
    public final void selectChild(RecycleGroupBean recycleGroupBean, IFile temp, int pos) {
        if (recycleGroupBean != null && temp != null) {
            temp.setSelect(!temp.isSelect());
            recycleGroupBean.changeStateFromChild(temp);

            if (selectView != null) {
                int iconRes;
                // Nothing selected shows the unselected icon. A fully selected group shows the
                // selected icon. Anything else shows the half-selected icon.
                if (recycleGroupBean.getSelectChildCount() == 0) {
                    iconRes = R.drawable.icon_page_unselected;
                } else if (recycleGroupBean.isSelect()) {
                    iconRes = R.drawable.icon_page_selected;
                } else {
                    iconRes = R.drawable.icon_helf_selected;
                }
                selectView.setImageResource(iconRes);
            }
        }

        // 刷新子视图
        if (childAdapter != null) {
            // Refreshes only the toggled cell. This runs even when the group or file is null.
            childAdapter.notifyItemChanged(pos);
        }
    }
}
