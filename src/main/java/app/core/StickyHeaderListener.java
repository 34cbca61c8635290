/*
 * Keeps a floating header view in step with a RecyclerView's scroll. It shows the group head of
 * the first visible item, and pushes the header up as the next group's head approaches.
 * createHeaderView must run first, because onScrolled does nothing while the header view or holder
 * is null. A single holder is reused and rebound only when the group head changes. The layout
 * manager is captured in the constructor, so the effect needs a LinearLayoutManager set before the
 * listener is built.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StickyHeaderListener extends RecyclerView.OnScrollListener {

    public RecyclerView recyclerView;
    public View headerView;
    public HeaderAdapter adapter;
    public int headerHeight = 0;

    public LinearLayoutManager layoutManager;

    public HeaderItem currentItem;
    public StickyHolder currentHolder;

    public StickyHeaderListener(RecyclerView recyclerView, HeaderAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            this.layoutManager = (LinearLayoutManager) lm;
        }
    }


    /**
     * 创建头部
     */
    public View createHeaderView() {
        // The holder is created once and rebound for every group, so all group heads share the
        // view type of position 0.
        final int viewType = adapter.getItemViewType(0);
        this.currentHolder = adapter.onCreateViewHolder(recyclerView, viewType);
        List<HeaderItem> items = adapter.getHeaderItems();
        // With no header items the view is returned unbound and currentItem stays null, which
        // makes refreshHeader do nothing.
        if (items.size() > 0) {
            this.currentItem = items.get(0);
            this.currentItem.bindHeader(currentHolder);
        }

        this.headerView = currentHolder.itemView;
        return headerView;
    }

    /**
     * 刷新头部内容
     */
    public void refreshHeader() {
        if (currentItem != null && currentHolder != null) {
            currentItem.bindHeader(currentHolder);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (this.headerView == null || currentHolder == null || adapter == null) {
            return;
        }

        if (layoutManager == null) return;

        // Despite the variable names, these are the first and last visible positions, which may be
        // only partly visible.
        int firstCompletelyVisiblePos = layoutManager.findFirstVisibleItemPosition();
        if (firstCompletelyVisiblePos < 0) return;

        int lastCompletelyVisiblePos = layoutManager.findLastVisibleItemPosition();

        // Cached on the first scroll after measurement. While the measured height reads 0, it is
        // read again on later scrolls.
        if (headerHeight == 0) {
            headerHeight = headerView.getMeasuredHeight();
        }

        List<HeaderItem> items = adapter.getHeaderItems();
        int count = items.size();
        if (count == 0) return;

        // Adapter positions index the header items directly, so the list must line up with adapter
        // positions. A position past its end leaves the header unchanged.
        if (firstCompletelyVisiblePos < count) {
            HeaderItem item = items.get(firstCompletelyVisiblePos);
            HeaderItem firstGroupItem = item.getGroupHead();
            // 同一组，先判断缓存
            if (this.currentItem != firstGroupItem) {
                // 更新头部内容
                firstGroupItem.bindHeader(currentHolder);
                this.currentItem = firstGroupItem;
            }
        }
        // Reset before the next item is checked, so the header snaps back once no push-up applies.
        headerView.setTranslationY(0);

        // Only the item just after the first visible one can push the header.
        firstCompletelyVisiblePos++;

        if (firstCompletelyVisiblePos <= lastCompletelyVisiblePos) {
            final int childCount = recyclerView.getChildCount();

            // Children are scanned to find the one at that adapter position; the loop stops at the
            // first match.
            for (int i = 0; i < childCount; i++) {
                View holderView = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(holderView);
                if (position == firstCompletelyVisiblePos && position < count && position > -1) {
                    HeaderItem item = items.get(position);
                    int top = holderView.getTop();
                    if (item != null && item.isGroupHead()) {
                        // 下一组的头部顶上来时，把当前头部往上推
                        if (top > 0 && top < headerHeight) {
                            headerView.setTranslationY(top  - headerHeight);
                        }
                    }
                    break;
                }
            }
        }
    }
}
