/*
 * Scans storage through the shared ScanController, shows the results as groups in a CleanAdapter
 * list, and deletes the items the user selects. initViews builds the adapter, registers this
 * activity as a scan listener, and starts scanning unless PermissionUtil first asks for
 * permission. Each onCleanGroupsLoaded batch becomes one group, and the running byte total is
 * recomputed. After onScanComplete, the button runs cleanSelected, which passes deletion to
 * TaskExecutor, opens CourseAnimActivity and finishes. The field totalSize is shared state: it
 * holds the size of all groups while results load, and only the selected size once the selection
 * changes.
 */
package com.quameza.app.main.clean;

import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Analytics2;
import app.core.AppSizeUtil;
import app.core.BaseCleanActivity;
import app.core.CleanAdapter;
import app.core.CleanGroup;
import app.core.CleanItem;
import app.core.DefaultCleanGroup;
import app.core.EmptyViewAdapter;
import app.core.PermissionUtil;
import app.core.ScanController;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;
import app.core.TaskCallback;
import app.core.TaskExecutor;
import app.core.ToastUtils;

import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class DeepCleanActivity extends BaseCleanActivity implements ScanController.ScanListener {

    /**
     * Shared controller taken from ServiceLocator4 in initViews; finish unregisters this listener
     * from it.
     */
    public ScanController scanController;
    public CleanAdapter cleanAdapter;
    /**
     * Bytes shown in the header; refreshTotal fills it with group totals and updateSelectedSize
     * with selected sizes only.
     */
    public long totalSize;
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView mTvSymbolDisk;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.button)
    public Button mButton;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.scan_layout)
    public ScanAnimView mScanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    @Override
    public ScanAnimView getScanView() {
        return mScanView;
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void showTotalSize(long totalSize) {
        super.showTotalSize(totalSize);

        // The first part of the formatted size goes to mTvValue and the second to mTvSymbolDisk.
        // The null check matters because the view binding's unbind sets both fields to null.
        String[] s = AppSizeUtil.formatSizeParts(totalSize);
        if (mTvSymbolDisk != null && mTvValue != null) {
            mTvValue.setText(s[0]);
            mTvSymbolDisk.setText(s[1]);
        }
    }

    /**
     * start scan files
     */
    public final void startScanning() {
        scanController.startScan();
    }

    public final void updateDoorBell() {
        if (doorBellAnimal != null && mButton != null) {
            // The door bell is shown only when totalSize is positive, so zero bytes hides it with
            // GONE.
            if (totalSize > 0) {
                showDoorBell(doorBellAnimal, mButton);
                doorBellAnimal.setVisibility(View.VISIBLE);
            } else {
                doorBellAnimal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * clean the selected item
     */
    public final void cleanSelected() {
        // Selected items are collected here on the calling thread, so the task below works on a
        // fixed list even if the adapter changes later.
        final List<CleanGroup> groups = cleanAdapter.getGroups();
        final List<CleanItem> selected = new ArrayList<>();
        long totalCleaned = 0;
        for (CleanGroup group : groups) {
            for (CleanItem item : group.getChildren()) {  // 每一项
                if (item.isSelected()) {
                    // For example, selected items of 3 MB and 2 MB give totalCleaned of 5 MB,
                    // which is passed to CourseAnimActivity as formatted text.
                    totalCleaned += item.getSize();   // total size
                    selected.add(item);
                }
            }
        }
        // 交给 TaskExecutor 执行删除
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(new TaskCallback() {
            @Override
            public void onRun() {
                for (CleanItem cleanItem : selected) {   // 删除列表的文件
                    // Null entries are skipped rather than failing the whole deletion loop.
                    if (cleanItem == null) {
                        continue;
                    }
                    cleanItem.clean();
                }
            }
        });
        //main anim
        CourseAnimActivity.start(
                this,
                4,
                Formatter.formatFileSize(this, totalCleaned),
                getSourceTag()
        );
        // The activity finishes right after handing off the task, so deletion does not wait on
        // this screen.
        finish();
    }

    // 重新计算总大小并刷新显示
    public final void refreshTotal(boolean bool) {
        final List<CleanGroup> groups = cleanAdapter.getGroups();
        // The field is reset before summing so that repeated calls do not accumulate. The true
        // branch is used once from initViews, and the false branch after each loaded group.
        totalSize = 0;
        for (CleanGroup group : groups) {
            totalSize += group.getTotalSize();
        }
        if (bool) {
            updateTotalSize();
        } else {
            showTotalSize(getTotalSize());
        }
    }

    public final void updateSelectedSize() {
        final List<CleanGroup> groups = cleanAdapter.getGroups();
        long totalSize = 0;
        for (CleanGroup group : groups) {
            totalSize += group.getSelectedSize();
        }
        // This overwrites the all-groups total with the selected-only total, so the header now
        // reflects what a clean would remove.
        DeepCleanActivity.this.totalSize = totalSize;
        updateTotalSize();
        // The clean button is enabled only when at least one selected byte exists.
        DeepCleanActivity.this.mButton.setEnabled(DeepCleanActivity.this.totalSize > 0);
        updateDoorBell();
    }

    /**
     * Scan Complete，show total
     */
    @Override
    public void onScanComplete() {
        clearScanState();
        updateDoorBell();

        if (mClRoot != null && mScanView != null && mButton != null) {
            //analytics
            Analytics2.logEvent("deep_clean", "search", null);
            //show result info panel
            showResultPanel(mClRoot, mScanView, totalSize > 0);
            mScanView.stop();
            //button
            mButton.setText(R.string.clean);
            mButton.setEnabled(true);
            mButton.setOnClickListener(v -> {
                Analytics2.logEvent("deep_clean", "button_click", null);

                // A true result means a permission request was made, so cleaning does not run on
                // this tap.
                if (PermissionUtil.requestCleanPermission(this)) {
                    return;
                }

                cleanSelected();
            });
        }
    }

    @Override
    public void onScanStart() {
        if (mScanView != null) {
            mScanView.start();
        }
        if (mButton != null) {
            // The button reference is checked first, although setButtonText takes the label text
            // rather than the button.
            setButtonText(getString(R.string.text_scanning));
        }
    }

    @Override
    public void finish() {
        // Stopping the animation and removing the listener follow super.finish, so scan callbacks
        // stop reaching this activity. clearScanState can run here a second time after
        // onScanComplete.
        super.finish();
        if (mScanView != null) {
            mScanView.stop();
        }
        if (scanController != null) {
            scanController.removeListener(this);
        }
        clearScanState();
    }

    @Override
    public void onCleanGroupsLoaded(final int from, final List<CleanItem> cleanItems) {
        final CleanGroup group = new DefaultCleanGroup();
        // Each call adds a new group, with no check for a repeated from value.
        group.setChildren(cleanItems);   // 把 从 ScanController 传进来的 CleanItem，统一放进 CleanGroup
        // A from value other than 0, 1 or 2 leaves the group without a title.
        switch (from) {
            case 0:
                group.setTitle(getString(R.string.title_big_file));
                break;
            case 1:
                group.setTitle(getString(R.string.title_apks));
                break;
            case 2:
                group.setTitle(getString(R.string.title_log));
                break;
        }
        cleanAdapter.addGroup(group);  // 把 CleanGroup 添加到 CleanAdapter
        // Here false shows the recomputed total directly through showTotalSize.
        refreshTotal(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 初始化配置
    @Override
    public void initViews() {
        super.initViews();

        setThemeColor(R.color.blueMain);

        scanController = ServiceLocator4.getInstance().get(ScanController.class);  // scan controller

        // The adapter is created before the listener is registered because onCleanGroupsLoaded and
        // the select-change callback both use cleanAdapter.
        cleanAdapter = new CleanAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));  // 线性布局
        cleanAdapter.setOnSelectChangeListener(() -> {   // 选中项变化时的回调
            updateSelectedSize();
        });
        mRecyclerView.setAdapter(cleanAdapter);
        cleanAdapter.setEmptyViewAdapter(new EmptyViewAdapter() {  // 空页面
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty, parent, false));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {

            }
        });

        // Registration happens before startScanning so that the scan's callbacks reach this
        // activity.
        scanController.addListener(this, this);   // 注册监听

        // This sets totalSize to the sum of the still-empty adapter, which is zero, before any
        // scan result arrives.
        refreshTotal(true);

        // A true result means permission was requested; scanning then starts later from
        // onRequestPermissionsResult.
        if (!PermissionUtil.requestScanPermission(this)) {
            this.startScanning();
        }
    }

    //permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100
                || requestCode == 101) {
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true, so it counts as granted.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // Any single denial shows the toast and stops here. Errors from showing the toast are
            // printed rather than thrown.
            if (!allGranted) {
                try {
                    ToastUtils.show(R.string.has_no_permission_tip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only code 100 restarts scanning; for 101, a full grant does nothing further here.
            if (requestCode == 100) {
                startScanning();
            }
        }
    }

    @Override
    public Button getButton() {
        return mButton;
    }

    @Override
    public int getTitleRes() {
        return R.string.deep_clean_text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_boost;
    }
}
