/*
 * Shows the downloaded files of one page type in two collapsible groups: files from before the
 * last week and files within it, each listed by its own DownloadChildAdapter with a three-state
 * select-all icon. The page type comes from the arguments bundle in onCreate. initView builds both
 * adapters, takes the DownloadCleanManager from ServiceLocator4, registers a data listener, and
 * then either shows data the manager already holds or starts a load. refreshData is the one path
 * that copies file lists and total sizes from the manager into the views; it runs on data events
 * and on every resume. Selection changes from either adapter or either select-all icon are
 * forwarded to the host activity, which must implement OnSelectionChangedListener.
 */
package com.quameza.app.main.download_clean;

import app.core.BaseFragment;
import app.core.DownloadChildAdapter;
import app.core.DownloadCleanManager;
import app.core.DownloadDataListener;
import app.core.DownloadFileItem;
import app.core.FileSizeFormatter;
import app.core.ServiceLocator4;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qianhuan.master.fastclean.R;

import java.util.List;

/**
 * 下载文件清理Fragment
 */
public class DownloadCleanFragment extends BaseFragment implements DownloadChildAdapter.SelectionListener {

    /**
     * Bundle key under which newInstance stores the page type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "page_type";
    @BindView(R.id.tv_week_before_title)
    TextView mTvWeekBeforeTitle;
    @BindView(R.id.tv_week_before_total_size)
    TextView mTvWeekBeforeTotalSize;
    @BindView(R.id.iv_week_before_select)
    ImageView mIvWeekBeforeSelect;
    @BindView(R.id.rl_top_week_before)
    RelativeLayout mRlTopWeekBefore;
    @BindView(R.id.view_recycler_week_before)
    RecyclerView mViewRecyclerWeekBefore;
    @BindView(R.id.rl_group_week_before)
    LinearLayout mRlGroupWeekBefore;
    @BindView(R.id.tv_week_in_title)
    TextView mTvWeekInTitle;
    @BindView(R.id.tv_week_in_total_size)
    TextView mTvWeekInTotalSize;
    @BindView(R.id.iv_week_in_select)
    ImageView mIvWeekInSelect;
    @BindView(R.id.rl_top_week_in)
    RelativeLayout mRlTopWeekIn;
    @BindView(R.id.view_recycler_week_in)
    RecyclerView mViewRecyclerWeekIn;
    @BindView(R.id.rl_group_week_in)
    LinearLayout mRlGroupWeekIn;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    @BindView(R.id.iv_before_expand)
    ImageView mIvBeforeExpand;
    @BindView(R.id.iv_in_expand)
    ImageView mIvInExpand;

    /**
     * Read from the arguments in onCreate and stays 0 when there are none; every manager query
     * passes it, so both groups hold only this type.
     */
    private int pageType;

    private DownloadCleanManager cleanDataManager;
    private DownloadDataListener cleanDataListener;

    private DownloadChildAdapter weekBeforeAdapter;
    private DownloadChildAdapter weekInAdapter;

    /**
     * Host activity captured in onAttach and cleared in onDetach; onSelectionChanged skips
     * forwarding while it is null.
     */
    private OnSelectionChangedListener interactionListener;

    public DownloadCleanFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param pageType the page type.
     * @return A new instance of fragment DownloadCleanFragment.
     */
    public static DownloadCleanFragment newInstance(int pageType) {
        DownloadCleanFragment fragment = new DownloadCleanFragment();
        Bundle args = new Bundle();
        // Keeping the type in the arguments rather than only in a field lets the platform hand it
        // back when it recreates the fragment.
        args.putInt(ARG_PARAM1, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_download_clean;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached if the host cannot receive selection
        // callbacks, rather than at the first click.
        if (context instanceof OnSelectionChangedListener) {
            interactionListener = (OnSelectionChangedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Called by either adapter when its selection changes; isWeekBefore picks which header icon to
     * redraw from getSelectIconRes, and then the host is notified.
     */
    @Override
    public void onSelectionChanged(int selectionState, boolean isWeekBefore) {
        // 更新对应的全选图标
        if (isWeekBefore) {
            mIvWeekBeforeSelect.setImageResource(getSelectIconRes(selectionState));
        } else {
            mIvWeekInSelect.setImageResource(getSelectIconRes(selectionState));
        }

        if (interactionListener == null) return;
        interactionListener.onSelectionChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the views and getViewLifecycleOwner, which is only available once the
        // fragment's view exists.
        initView();
    }

    /**
     * Runs once per created view, so a recreated view gets new adapters and a new listener. If the
     * manager already has data, the lists are filled at once. If it has no data and is not
     * loading, a load is started. If it is already loading, nothing is started here, and the lists
     * stay as they are until a listener event or onResume calls refreshData.
     */
    private void initView() {
        // 1. 设置RecyclerView
        mViewRecyclerWeekBefore.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewRecyclerWeekIn.setLayoutManager(new LinearLayoutManager(getActivity()));

        weekBeforeAdapter = new DownloadChildAdapter();
        weekInAdapter = new DownloadChildAdapter();

        weekBeforeAdapter.setListener(this);
        weekInAdapter.setListener(this);

        // The older group is set to all-selected and the recent group to none before any items
        // arrive.
        weekBeforeAdapter.setAllSelected(true);
        weekInAdapter.setAllSelected(false);

        mViewRecyclerWeekBefore.setAdapter(weekBeforeAdapter);
        mViewRecyclerWeekIn.setAdapter(weekInAdapter);

        // 2. 初始化数据管理器
        cleanDataManager = ServiceLocator4.getInstance().get(DownloadCleanManager.class);

        // 创建数据监听器
        cleanDataListener = new DownloadDataListener() {
            @Override
            public void onDataChanged() {
                // This event is posted to the UI thread, and it is dropped when the fragment is no
                // longer attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> refreshData());
            }

            @Override
            public void onDataUpdated() {
                // Unlike onDataChanged, this event refreshes directly on the thread that delivered
                // it.
                refreshData();
            }
        };

        // 注册监听器（使用LifecycleOwner管理生命周期）
        cleanDataManager.registerListener(getViewLifecycleOwner(), cleanDataListener);

        // 3. 检查数据加载状态
        if (cleanDataManager.hasData()) {
            // 数据已加载
            refreshData();
        } else if (!cleanDataManager.isLoading()) {
            // 未加载，开始加载
            cleanDataManager.load();
        }
        // 4. 设置点击监听
        mIvWeekInSelect.setOnClickListener(view -> {
            // Select-all toggle: 273 (the selected icon in getSelectIconRes) clears the group, 274
            // (the unselected icon) selects all, and any other state also selects all. A click on
            // a partly selected group therefore never clears it.
            if (weekInAdapter.getSelectionState() == 273) {
                weekInAdapter.selectAll(false);
            } else if (weekInAdapter.getSelectionState() == 274) {
                weekInAdapter.selectAll(true);
            } else {
                // 半选状态，点击后全选
                weekInAdapter.selectAll(true);
            }
            // The icon is read back from the adapter after selectAll instead of being assumed, and
            // then the host is notified.
            mIvWeekInSelect.setImageResource(getSelectIconRes(weekInAdapter.getSelectionState()));
            interactionListener.onSelectionChanged();
        });

        mIvWeekBeforeSelect.setOnClickListener(view -> {
            // The same toggle as above, for the older group.
            if (weekBeforeAdapter.getSelectionState() == 273) {
                weekBeforeAdapter.selectAll(false);
            } else if (weekBeforeAdapter.getSelectionState() == 274) {
                weekBeforeAdapter.selectAll(true);
            } else {
                weekBeforeAdapter.selectAll(true);
            }
            mIvWeekBeforeSelect.setImageResource(getSelectIconRes(weekBeforeAdapter.getSelectionState()));
            interactionListener.onSelectionChanged();
        });

        mRlTopWeekBefore.setOnClickListener(view -> {
            // A header tap flips the collapsed flag; the arrow shows ic_expand_gray while
            // collapsed and ic_unexpand_gray while expanded.
            weekBeforeAdapter.setCollapsed(!weekBeforeAdapter.isCollapsed());
            mIvBeforeExpand.setImageResource(weekBeforeAdapter.isCollapsed() ? R.drawable.ic_expand_gray : R.drawable.ic_unexpand_gray);
        });

        mRlTopWeekIn.setOnClickListener(view -> {
            weekInAdapter.setCollapsed(!weekInAdapter.isCollapsed());
            mIvInExpand.setImageResource(weekInAdapter.isCollapsed() ? R.drawable.ic_expand_gray : R.drawable.ic_unexpand_gray);
        });
    }

    /**
     * Shared by the adapter callback and both click handlers, so the icon always matches the
     * adapter's state. A value that is neither 273 nor 274 falls through to the partial icon.
     */
    private int getSelectIconRes(int selectState) {
        // 273: 全选，274: 未选，其余为部分选中
        switch (selectState) {
            case 274:
                return R.drawable.icon_page_unselected;
            case 273:
                return R.drawable.icon_page_selected;
        }
        return R.drawable.ic_selected_part;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the manager on every resume, so the views catch up with changes made while the
        // fragment was not in front.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // 清理资源
        if (cleanDataManager != null) {
            // Releases the manager and detaches the listener before the view is torn down, so
            // later data events no longer reach refreshData.
            cleanDataManager.release();
            cleanDataManager.removeListener(cleanDataListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onSelectionChanged stops forwarding once the host is gone.
        interactionListener = null;
    }

    /**
     * 从DownloadCleanManager刷新数据
     */
    private void refreshData() {
        // Returns early until initView has created the adapters and the manager, and while the
        // group views are null, which covers calls before the view exists or after the bindings
        // are cleared.
        if (weekBeforeAdapter == null || weekInAdapter == null) return;
        if (cleanDataManager == null) return;
        if (mRlGroupWeekBefore == null || mRlGroupWeekIn == null) return;

        // 获取一周前数据
        List<DownloadFileItem> weekBeforeFiles = cleanDataManager.getFilesByWeek(pageType, true);
        // A null list and an empty list are handled alike: the group is hidden, and its adapter
        // keeps whatever items it had before, because setItems is skipped.
        boolean isWeekBeforeEmpty = (weekBeforeFiles == null || weekBeforeFiles.size() == 0);
        if (isWeekBeforeEmpty) {
            mRlGroupWeekBefore.setVisibility(View.GONE);
        } else {
            mRlGroupWeekBefore.setVisibility(View.VISIBLE);
            weekBeforeAdapter.setItems(weekBeforeFiles);
        }

        // 获取一周内数据
        List<DownloadFileItem> weekInFiles = cleanDataManager.getFilesByWeek(pageType, false);
        boolean isWeekInEmpty = (weekInFiles == null || weekInFiles.size() == 0);
        if (isWeekInEmpty) {
            mRlGroupWeekIn.setVisibility(View.GONE);
        } else {
            mRlGroupWeekIn.setVisibility(View.VISIBLE);
            weekInAdapter.setItems(weekInFiles);
        }

        // 更新空状态
        if (isWeekBeforeEmpty && isWeekInEmpty) {
            // The placeholder shows only when both groups are empty. For example, 0 older files
            // and 3 recent ones hide the placeholder and show just the recent group.
            mLlNone.setVisibility(View.VISIBLE);
        } else {
            mLlNone.setVisibility(View.GONE);
        }

        // Both adapters are notified even when a group was hidden and received no new items.
        weekBeforeAdapter.notifyStateChanged();
        weekInAdapter.notifyStateChanged();

        // 更新总大小
        long weekBeforeSize = cleanDataManager.getTotalSizeByWeek(pageType, true);
        // Sizes come from separate manager queries, not from the lists read above, and they are
        // written even for hidden groups.
        long weekInSize = cleanDataManager.getTotalSizeByWeek(pageType, false);
        mTvWeekBeforeTotalSize.setText(FileSizeFormatter.formatSize(weekBeforeSize));
        mTvWeekInTotalSize.setText(FileSizeFormatter.formatSize(weekInSize));

    }

    /**
     * The callback carries no state, only the fact that a selection changed; the host must query
     * the selection itself.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

}
