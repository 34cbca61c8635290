/*
 * Runs a junk-scan screen on top of BaseCleanActivity, using a clean manager from ServiceLocator4
 * as the shared source of categories, scan state and sizes. initView shows a ScanAdapter list,
 * registers a ScanCallback, and picks a start state: replay a finished clean, show stored results,
 * start a scan, or rejoin a running one. When the scan completes, populateResults swaps in a
 * HeaderAdapter with expanded categories. setupRecyclerView then adds a sticky header, a
 * result-phase divider, and an observer that recomputes the selected size. onCleanClicked cleans,
 * opens CourseAnimActivity with a formatted size and finishes. onBackPressed guards leaving with
 * an exit dialog, and onDestroy unregisters the callback, resets the manager and releases the ad
 * and adapter.
 */
package com.quameza.app.main.new_clean;

import app.core.AdManager;
import app.core.AppLockManager;
import app.core.AppSizeUtil;
import app.core.Analytics;
import app.core.Analytics2;
import app.core.BaseCleanActivity;
import app.core.FileSizeFormatter;
import app.core.HeaderAdapter;
import app.core.HeaderItem;
import app.core.JunkCategory;
import app.core.JunkEntry;
import app.core.PermissionUtil;
import app.core.ScanCallback;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.StatsLogger;
import app.core.StateStore;
import app.core.StickyHeaderListener;
import app.core.StringUtils;
import app.core.ToastUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the layout, title, scan view, selected size and button to BaseCleanActivity through
 * overrides. The ButterKnife-bound view fields are set to null on unbind, which is why the
 * callbacks check them for null.
 */
public class JunkCleanActivity extends BaseCleanActivity {

    @BindView(R.id.tool_bar)
    public MyToolbar toolBar;
    @BindView(R.id.scan_layout)
    public ScanAnimView scanView;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView tvSymbolPercent;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_path)
    public TextView tvPath;
    @BindView(R.id.rl_values)
    public RelativeLayout rlValues;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.button)
    public Button button;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.tv_selected_size)
    public TextView tvSelectedSize;
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;
    /**
     * Set when the exit dialog has been shown while results exist, so the second back press in
     * that state really leaves.
     */
    public boolean finishConfirmShown = false;
    /**
     * Same as finishConfirmShown, but for the state with no results yet; the first back press
     * shows the dialog and the second leaves.
     */
    public boolean exitConfirmShown = false;
    public CleanDetentionDialog exitDialog;
    /**
     * Set only by setupRecyclerView; onDestroy unregisters dataObserver only when this is true.
     */
    public boolean observerRegistered = false;

    public AppLockManager cleanManager;
    /**
     * Holds the running scan total during a scan (from onPathUpdate or getTotalSize). After
     * results are shown it holds the sum of selected children from computeSelectedSize.
     */
    public long selectedSize;
    // 缓存扫描监听器，用于后续移除
    public ScanCallback scanListener;
    public AdManager adService;
    /**
     * Null until populateResults or the delayed replay runnable creates it; the divider and
     * onDestroy both check for null.
     */
    public HeaderAdapter adapter;
    /**
     * Result of showInterstitial; once it is true, later exits from the dialog skip the
     * interstitial.
     */
    public boolean interstitialShown;
    public StickyHeaderListener stickyHeader;
    public ValueAnimator animator;
    /**
     * Scan-phase divider added in initView; setupRecyclerView removes it before adding the result
     * divider so the two do not stack.
     */
    public RecyclerView.ItemDecoration decoration;
    /**
     * Passes only a "from" extra; initView reads a separate "scene" extra that this helper never
     * sets.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, JunkCleanActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.clean_text;
    }

    @Override
    public ScanAnimView getScanView() {
        return scanView;
    }

    @Override
    public long getSelectedSize() {
        return selectedSize;
    }

    @Override
    public void onScanStop() {
        super.onScanStop();
        if (scanView != null) {
            scanView.stop();
        }
    }

    @Override
    public void updateValue(long val) {
        // formatSizeParts returns two display strings: the first goes to tvValue and the second to
        // tvSymbolPercent. Views may already be null after unbinding.
        super.updateValue(val);
        if (tvValue == null || tvSymbolPercent == null) return;
        String[] format = AppSizeUtil.formatSizeParts(val);
        tvValue.setText(format[0]);
        tvSymbolPercent.setText(format[1]);
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(R.color.blueMain);


        String scene = getIntent().getStringExtra("scene");
        if (!TextUtils.isEmpty(scene)) {
            // When a scene extra is present, the current time in milliseconds is stored under that
            // scene key.
            ServiceLocator3.getInstance().getService(StateStore.class).putLong(scene, System.currentTimeMillis());
        }
        cleanManager = ServiceLocator4.getInstance().getService(AppLockManager.class);
        adService = ServiceLocator.getInstance().getService(AdManager.class);
        Analytics.sendInterstitialResult("interstitial_result", "animation_create");
        // 初始化RecyclerView和Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // During the scan, each category row shows a progress bar until scanned; populateResults
        // later replaces this adapter with a HeaderAdapter.
        ScanAdapter scanAdapter = new ScanAdapter();
        recyclerView.setAdapter(scanAdapter);
        decoration = createDivider(true);
        recyclerView.addItemDecoration(decoration);

        // 设置初始数据
        List<JunkCategory> categories = cleanManager.getCategories();
        scanAdapter.setData(categories);

        // 创建监听器并保存引用
        scanListener = new ScanCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPathUpdate(String path, long size) {
                // Returns early if the views were unbound; size is the running total that
                // updateScanValue reads through selectedSize.
                if (tvPath == null || path == null) return;
                tvPath.setText(path);
                selectedSize = size;
                updateScanValue();
            }

            @Override
            public void onItemScanned(int pos) {
                if (tvPath == null) return;
                // pos is matched against category ids, not list positions, by refreshItemById.
                scanAdapter.refreshItemById(pos);
            }

            @Override
            public void onComplete() {
                populateResults();
            }

            @Override
            public void onError(String msg) {
                if (scanView != null) {
                    scanView.stop();
                }
                if (animator != null) {
                    animator.cancel();
                }
                // Concatenating "" turns a null message into the text "null" instead of passing
                // null.
                ToastUtils.showShortToast(JunkCleanActivity.this, msg + "");
            }

            @Override
            public void onCancel() {
            }
        };

        // 注册监听器
        cleanManager.registerCallback(this, scanListener);


        // Resets the big number before any start state runs, so a new screen never shows a stale
        // value.
        updateValue(0);

        // 检查权限和扫描结果
        if (!PermissionUtil.requestScanPermission(this)) {
            // Four start states: a finished clean is replayed, stored results are shown directly,
            // an idle manager starts a new scan, and a running scan is rejoined with its current
            // path and total. All four run only when the storage permission is already granted.
            if (cleanManager.hasCleaned()) {
                cleanManager.prepareCleanedResult();
                for (JunkCategory folder : cleanManager.getCategories()) {
                    // The flag is true only for the category whose indexOf position is the last
                    // index; with three categories, the third gets true and the first two get
                    // false. Each category then gets one placeholder entry with an empty path and
                    // that size.
                    long size = cleanManager.calculateEntrySize(cleanManager.getCategories().indexOf(folder) == cleanManager.getCategories().size() - 1);
                    folder.setSize(size);
                    folder.addEntry(new JunkEntry("", size));
                }
                scanAdapter.notifyDataSetChanged();
                // Counts the displayed value from 0 up to the cleaned size over 1000 ms,
                // truncating each float frame to a long.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, cleanManager.getCleanedSize());
                animator.addUpdateListener(animation -> {
                    float animatedValue = (float) animation.getAnimatedValue();
                    updateValue((long) animatedValue);
                });
                animator.setDuration(1000);
                animator.start();
                setScanVisible(clRoot, scanView, true);
                button.setEnabled(true);
                button.setText(R.string.clean);
                tvPath.setText("");
                // After 1 s the list switches to a HeaderAdapter with the categories. After 2 s
                // onCleanClicked runs, and because hasCleaned is still true it only shows the
                // stored size and finishes.
                button.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new HeaderAdapter();
                        if (recyclerView == null) return;
                        recyclerView.setAdapter(adapter);
                        adapter.setItems(cleanManager.getCategories());
                    }
                }, 1000);
                button.postDelayed(() -> onCleanClicked(), 2000);
            } else if (cleanManager.hasResults()) {
                // Stored results are shown directly without scanning again.
                populateResults();
            } else if (!cleanManager.isScanning()) {
                startScan();
                startScanAnim(); // 初始扫描动画
            } else {
                // A scan is already running, so only the animation, current path and total are
                // restored; the registered callback takes over from here.
                startScanAnim();
                String path = cleanManager.getCurrentPath();
                if (!StringUtils.isEmpty(path)) {
                    tvPath.setText(path);
                }
                selectedSize = cleanManager.getTotalSize();
                updateScanValue();
            }
        }
    }

    /**
     * Also called from onRequestPermissionsResult when the scan was not already running.
     */
    public final void startScan() {
        cleanManager.startScan();
    }

    /**
     * After a finished clean, the stored cleaned size is shown and clean() is not called again.
     * Otherwise clean() runs and the selected files' size is passed on. The screen finishes
     * either way.
     */
    public final void onCleanClicked() {
        if (cleanManager.hasCleaned()) {
            CourseAnimActivity.start(this, 0, FileSizeFormatter.format(cleanManager.getCleanedSize()), isToOther());
            finish();
            return;
        }
        // The size passed on is computed after clean() returns, from the categories' selected
        // flags at that moment.
        cleanManager.clean();
        long l = computeSelectedSize();
        String[] format = AppSizeUtil.formatSizeParts(l);
        CourseAnimActivity.start(this, 0, format[0] + format[1], isToOther());
        finish();
    }

    @Override
    public Button getButton() {
        return button;
    }

    /**
     * With hasBackground true (scan phase), every row gets a 5 dp bottom gap and nothing is drawn.
     * With false (result phase), a row gets the gap only when the next item is selected.
     * onDrawOver draws a divider_height line from 16 dp to the right edge under selected rows that
     * got no gap. Example with rows A selected, B selected, C unselected: A gets a gap, B gets a
     * drawn line, and C gets neither.
     */
    public final RecyclerView.ItemDecoration createDivider(boolean hasBackground) {
        int dividerHeight = ScreenUtils2.dpToPx(this, 5.0f);
        float fDividerHeight = getResources().getDimension(R.dimen.divider_height);
        int dividerStart = ScreenUtils2.dpToPx(this, 16.0f);
        return new RecyclerView.ItemDecoration() {
            // Created on the first draw that needs it and reused for later frames.
            Paint mPaint;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, shouldDrawDivider(view, parent) ? dividerHeight : 0);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                if (adapter == null) return;
                List<HeaderItem> items = adapter.getItems();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    // 计算分割线的位置
                    int position = parent.getChildAdapterPosition(view);
                    // A negative position means the view is not bound to an adapter item, so it is
                    // skipped.
                    if (position < 0) continue;
                    HeaderItem item = items.get(position);
                    if (item == null || !item.isSelected()) continue;
                    if (shouldDrawDivider(view, parent)) continue;
                    int top = view.getBottom();
                    if (mPaint == null) {
                        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        mPaint.setColor(ContextCompat.getColor(JunkCleanActivity.this, R.color.colorDivider));
                    }
                    c.drawRect(dividerStart, top, parent.getMeasuredWidth(), top + fDividerHeight, mPaint);
                }
            }

            // 判断是否需要绘制分割线
            private boolean shouldDrawDivider(@NonNull View view, @NonNull RecyclerView parent) {
                // Returning before touching the adapter lets the scan-phase divider work while
                // adapter is still null.
                if (hasBackground) return true;
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return false;
                }
                List<HeaderItem> items = adapter.getItems();
                // The last row has no next item, so it gets no gap.
                if (adapter != null && items != null && position < items.size() - 1) {
                    return items.get(position + 1).isSelected();
                }
                return false; // 不需要绘制分割线
            }
        };
    }

    /**
     * Sums the selected files of every category, so a category with one file unticked still counts
     * its other ticked files, and skips null entries. Returns 0 when there is no manager or no categories.
     */
    public final long computeSelectedSize() {
        if (cleanManager == null) return 0L;
        long total = 0;
        List<JunkCategory> categories = cleanManager.getCategories();
        if (categories != null) {
            for (HeaderItem node : categories) {
                if (node == null) continue;
                // Only direct children are summed; a category's own size and any grandchildren are
                // not counted.
                for (HeaderItem child : node.getChildren()) {
                    if (child.isSelected()) total += child.getSize();
                }
            }
        }
        return total;
    }


    /**
     * Must run after adapter exists and has its items, as populateResults does. The sticky header
     * view goes into flItemContainer, the scroll listener keeps it current, and the observer
     * recomputes the selected size when selection changes.
     */
    public final void setupRecyclerView() {
        stickyHeader = new StickyHeaderListener(recyclerView, adapter);
        View header = stickyHeader.createHeaderView();
        if (header != null) {
            flItemContainer.addView(header);
        }
        recyclerView.addOnScrollListener(stickyHeader);
        if (decoration != null) recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(createDivider(false));
        adapter.registerAdapterDataObserver(dataObserver);
        observerRegistered = true;
    }

    /**
     * Only onChanged is overridden, so item-range notifications do not refresh the header or the
     * selected size. stickyHeader is assigned before this observer is registered.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            stickyHeader.refreshHeader();
            refreshSelectedSize();
        }
    };

    /**
     * Depth-first, so every descendant of a category points at the same adapter.
     */
    public final void bindNode(HeaderItem node, HeaderAdapter adapter) {
        node.setAdapter(adapter);
        for (HeaderItem child : node.getChildren()) {
            bindNode(child, adapter);
        }
    }

    /**
     * isFirst is true when no results exist yet. onExit shows the interstitial until one succeeds,
     * then finishes. onContinue simulates a tap on the main button.
     */
    public final void showExitDialog(boolean isFirst) {
        exitDialog = new CleanDetentionDialog(this, isFirst);
        exitDialog.setListener(new CleanDetentionDialog.Listener() {
            @Override
            public void onExit() {
                if (!interstitialShown) {
                    StatsLogger.logEvent("interstitial_result");
                    interstitialShown = adService.showInterstitial(JunkCleanActivity.this, "interstitial_result", "cancel");
                    Analytics.sendInterstitialResult("interstitial_result", "impression");
                }
                finish();
            }

            @Override
            public void onContinue() {
                button.performClick();
            }

            @Override
            public void onDismiss() {
            }
        });
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back can arrive before initView has set the manager, so it is fetched here.
        if (cleanManager == null) {
            cleanManager = ServiceLocator4.getInstance().getService(AppLockManager.class);
        }
        // After a finished clean, back does nothing, because the replay in initView ends the
        // screen by itself.
        if (cleanManager.hasCleaned()) return;
        if (cleanManager.hasResults()) {
            if (finishConfirmShown) {
                super.onBackPressed();
                return;
            }
            finishConfirmShown = true;
            showExitDialog(false);
        } else {
            if (exitConfirmShown) {
                super.onBackPressed();
                return;
            }
            exitConfirmShown = true;
            showExitDialog(true);
        }
    }

    @Override
    public void onDestroy() {
        // 移除Manager的监听器
        if (cleanManager != null && scanListener != null) {
            // Unregistered before reset, and both happen only when initView got far enough to
            // create the listener.
            cleanManager.unregisterCallback(scanListener);
            cleanManager.reset();
        }
        stopLoadAnim();
        if (adService != null) adService.releaseAd("interstitial_result");

        if (adapter != null && dataObserver != null) {
            // android.database.Observable throws when an unregistered observer is removed, so both
            // the hasObservers check and the flag guard this call.
            if (adapter.hasObservers() && observerRegistered) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        // granted becomes false if any single result is not PERMISSION_GRANTED.
        for (int res : grantResults) {
            if (res != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        Analytics2.logEvent("permission", permissions + ":" + granted);
        // Only request code 100 with all results granted starts a scan, and never while one is
        // already running.
        if (requestCode == 100 && granted) {
            if (cleanManager != null && !cleanManager.isScanning()) {
                startScan();
            }
        }
    }

    public final void populateResults() {
        // A null button means the views were unbound, so building results is skipped.
        if (button == null) return;
        bindDoorBell(doorBellAnimal, button);
        doorBellAnimal.setVisibility(View.VISIBLE);
        setScanVisible(clRoot, scanView, true);
        stopLoadAnim();
        button.setEnabled(true);
        button.setText(R.string.clean);
        button.setOnClickListener(v -> onCleanClicked());
        tvPath.setText("");
        // Each top-level category is bound, reset, made its own root and initialised. Expandable
        // ones are expanded with their direct children appended right after. Example: A
        // (expandable, two children) and B (not expandable) give the list [A, a1, a2, B].
        adapter = new HeaderAdapter();
        List<JunkCategory> categories = cleanManager.getCategories();
        List<HeaderItem> items = new ArrayList<>();
        for (HeaderItem node : categories) {
            bindNode(node, adapter);
            node.reset();
            node.setRoot(node);
            node.init();
            items.add(node);
            if (node.isExpandable()) {
                node.setExpanded(true);
                items.addAll(node.getChildren());
            }

        }
        // The big number shows the total found, while tvSelectedSize shows only the selected part.
        updateValue(cleanManager.getTotalSize());
        refreshSelectedSize();
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        // An exit dialog opened during the scan is closed once results appear.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // Runs last because the sticky header and the divider read the adapter's items.
        setupRecyclerView();
    }

    public final void refreshSelectedSize() {
        selectedSize = computeSelectedSize();

        // Called at build time and by dataObserver on every onChanged.
        showSelectedSize(selectedSize);
    }

    public final void showSelectedSize(long size) {
        // Both parts are joined into one string and placed into format_selected_size.
        String[] formatted = AppSizeUtil.formatSizeParts(size);
        String compare = formatted[0] + formatted[1];
        if (tvSelectedSize != null) {
            tvSelectedSize.setText(getString(R.string.format_selected_size, compare));
        }
    }

    /**
     * The scan text is set even when scanView is null.
     */
    public final void startScanAnim() {
        if (scanView != null) {
            scanView.start();
        }
        showScanText(getString(R.string.text_scanning));
    }

    /**
     * Only logs and delegates to stopLoading; the animator field is printed but not touched.
     */
    public final void stopLoadAnim() {
        Log.d("JunkCleanActivity_TAG", "stopLoadAnim: " + animator);
        stopLoading();
    }
}
