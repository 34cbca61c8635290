package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List adapter with an optional header row: subclasses give getLayoutId, onCreateHolder and onBindItem (data positions). */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    private static final int TYPE_HEADER = -1;
    private final List<T> items = new ArrayList<>();
    private View headerView;
    public OnItemClickListener onItemClickListener;
    private final List<OnSelectAllListener> selectListeners = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder2 onCreateHolder(View view);

    public abstract void onBindItem(BaseViewHolder2 holder, int position);

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder2(headerView);
        }
        return onCreateHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            onBindItem(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getDataCount() {
        return items.size();
    }

    public void addData(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void removeData(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /** Selects or clears every selectable item. */
    public void setAllSelected(boolean selected) {
        for (T item : items) {
            if (item instanceof ISelectable) {
                ((ISelectable) item).setSelected(selected);
            }
        }
    }

    /** Tells the select listeners whether every selectable item is now selected. */
    public void updateSelectState() {
        boolean all = true;
        for (T item : items) {
            if (item instanceof ISelectable && !((ISelectable) item).isSelected()) {
                all = false;
            }
        }
        for (OnSelectAllListener listener : selectListeners) {
            if (all) {
                listener.onAllSelected();
            } else {
                listener.onNotAllSelected();
            }
        }
    }

    public void addSelectListener(OnSelectAllListener listener) {
        selectListeners.add(listener);
    }

    public void removeSelectListener(OnSelectAllListener listener) {
        selectListeners.remove(listener);
    }
}
