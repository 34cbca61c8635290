/*
 * Shows the permission items that still need a fix and drives fixing them, either one row at a
 * time or all at once through the fix button. FixManager holds the real state: refreshFixState
 * asks it to refresh, and its listener replaces fixItems, updates the adapter and count, reports
 * results, and finishes the page with a toast once the list is empty. Four boolean flags, set by
 * the click handlers, tell that listener and onResume what kind of fix just ran. A one-second
 * polling timer watches a single row's permission while the user is away from the page.
 */
package com.quameza.app.main.permission;

import app.core.ActivityNavigator2;
import app.core.AdSplashHost;
import app.core.AppContextHolder;
import app.core.BaseActivity;
import app.core.BoolCallback;
import app.core.CountdownTimer;
import app.core.DeviceUtils2;
import app.core.EventTracker2;
import app.core.FixItemListener;
import app.core.FixManager;
import app.core.LockStatusService;
import app.core.ReportLogger;
import app.core.ServiceLocator4;
import app.core.ServiceLocator5;
import app.core.TaskScheduler;
import app.core.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.app.bean.FixItem;
import com.quameza.app.bean.RulesBean;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FixPermissionActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.bt_fix)
    public Button btFix;

    /**
     * This list is replaced whole by onFixItemListRefresh, not changed in place. The adapter reads
     * this field on every bind and count, so it draws whichever list is current.
     */
    public List<FixItem> fixItems = new ArrayList<>();
    public FixAdapter adapter;
    public FixManager fixManager;
    public AdSplashHost wallpaperWatcher;

    /**
     * Set when the AutoStart row is clicked. That type is never polled, so onResume shows a
     * confirmation dialog instead and then clears the flag.
     */
    public boolean autoStartRequested = false;
    /**
     * Set when a fix-all run starts. While it is true, onResume skips its refresh, and the next
     * list refresh shows the failure dialog if any items remain.
     */
    public boolean dialogPending = false;
    /**
     * Marks a single-row fix, so the next list refresh reports the first previous item that has
     * gone from the list.
     */
    public boolean fixInProgress = false;
    /**
     * Marks a fix-all run, so the next list refresh reports how many of the previous items were
     * fixed.
     */
    public boolean fixCompletePending = false;

    public CountdownTimer pollingTask;

    /**
     * Set on the fix button when the wallpaper watcher was not showing at that moment.
     * reportFixedPermissions reports Wallpaper once the watcher is showing, then clears the flag.
     */
    public boolean wallpaperPending = false;
    /**
     * Set on the fix button when DrawOverlay was not fixed at that moment. reportFixedPermissions
     * reports it once it becomes fixed.
     */
    public boolean overlayPending = false;

    /**
     * Tracks Wallpaper as fixed only when the watcher turns to showing while a single-row fix is
     * in progress.
     */
    public BoolCallback wallpaperListener = showing -> {
        if (showing && fixInProgress) {
            EventTracker2.trackFixed("Wallpaper");
        }
    };

    public FixItemListener fixListener = new FixItemListener() {
        @Override
        public void onTaskFinish() {
            refreshFixState();
            reportFixedPermissions();
        }

        @Override
        public void onFixItemListRefresh(List<FixItem> items) {
            // The old list is kept so it can be compared with the new one. For example, previous
            // [A, B, C] and new [A, C] reports B as the fixed item, and reports the result as 3
            // tried and 1 fixed.
            List<FixItem> previous = fixItems;
            fixItems = items;
            if (fixItems.size() == 0) {
                btFix.setVisibility(View.INVISIBLE);
            }
            // The adapter is null until initView runs, so a refresh that arrives earlier only
            // swaps the list.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                tvCount.setText(fixItems.size() + "");
            }
            if (fixInProgress) {
                fixInProgress = false;
                // Only the first missing item is reported, giving one success per single-row fix.
                // The contains check uses FixItem.equals.
                for (FixItem item : previous) {
                    if (!fixItems.contains(item)) {
                        ReportLogger.reportFixSuccess(item.type);
                        break;
                    }
                }
            }
            if (fixCompletePending) {
                fixCompletePending = false;
                ReportLogger.reportFixResult(previous.size(), previous.size() - fixItems.size(), fixItems.toString());
            }
            if (dialogPending) {
                // The failure dialog appears only after a fix-all run that left items behind, and
                // only on the first refresh after that run.
                if (fixItems.size() > 0) {
                    new PermissionFailDialog(FixPermissionActivity.this, fixItems.size()).show(true, false);
                    fixManager.notifyFixFailed();
                }
                dialogPending = false;
            }
            // Button visibility follows FixManager's pending state rather than the size of the
            // list.
            btFix.setVisibility(fixManager.hasPendingItems() ? View.VISIBLE : View.INVISIBLE);
            if (fixItems.size() == 0) {
                ToastUtils.showToastText("修复成功");
                finish();
            }
        }
    };

    /**
     * A null context does nothing. A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK
     * to start one. The key is passed as key_from, and initView reports it when the page opens.
     */
    public static void launch(Context context, String key) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FixPermissionActivity.class);
        intent.putExtra("key_from", key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String key) { launch(context, key); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed only if initView got as far as registering them.
        if (fixManager != null) {
            fixManager.removeListener(fixListener);
        }
        if (wallpaperWatcher != null) {
            wallpaperWatcher.removeListener(wallpaperListener);
        }

        // Turns back on the lock that the fix button turns off, so it is restored whenever the
        // page is destroyed, even in the middle of a fix.
        AppContextHolder.getInstance().getService(LockStatusService.class).setLockEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to the page stops any row polling, because the refresh below checks the
        // state again anyway.
        stopPolling();

        // During a fix-all run the refresh is left to FixManager's task flow.
        if (dialogPending) {
            return;
        } else if (autoStartRequested) {
            // AutoStart is confirmed by the user instead of polled. Confirming grants it inside
            // the dialog; the page then refreshes and tracks the fix.
            new PermissionEnsureDialog(this, "自启动", "AutoStart", enabled -> {
                if (enabled) {
                    refreshFixState();
                    EventTracker2.trackFixed("AutoStart");
                }
            }).show(true, false);
            autoStartRequested = false;
            return;
        }
        refreshFixState();
    }

    public final void refreshFixState() {
        fixManager.refresh();
    }

    @OnClick(R.id.bt_fix)
    public void onViewClicked() {
        // Fix-all: the lock is turned off and a progress dialog is shown. Only when the dialog's
        // finish callback fires are the flags set and FixManager started with this activity.
        AppContextHolder.getInstance().getService(LockStatusService.class).setLockEnabled(false);

        GuideProgressDialog dialog = new GuideProgressDialog(this);
        dialog.setOnFinishCallback(() -> {
            dialogPending = true;
            fixCompletePending = true;
            autoStartRequested = false;
            fixInProgress = false;

            fixManager.setActivity(FixPermissionActivity.this);
            fixManager.startFix();
        });
        dialog.show();

        ReportLogger.reportFixClick(fixItems.size(), fixItems.toString());

        // These snapshots are compared later in reportFixedPermissions, so each of these two
        // reports fires at most once after this click.
        wallpaperPending = !wallpaperWatcher.isShowing();
        overlayPending = !fixManager.isFixed("DrawOverlay");
    }

    @Override
    public void initView() {
        String key = getIntent().getStringExtra("key_from");
        ReportLogger.reportPageOpen(key);

        fixManager = ServiceLocator4.getInstance().getService(FixManager.class);
        fixManager.addListener(this, fixListener);

        wallpaperWatcher = ServiceLocator5.getInstance().getService(AdSplashHost.class);
        wallpaperWatcher.addListener(this, wallpaperListener);

        setStatusBarColor(R.color.fix_page_red);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FixAdapter();
        recyclerView.setAdapter(adapter);

        btFix.setVisibility(fixManager.hasPendingItems() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fix_permisstion;
    }

    public class FixAdapter extends RecyclerView.Adapter<FixViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull FixViewHolder holder, int position) {
            FixItem item = fixItems.get(position);
            holder.ivIcon.setImageResource(item.res);
            holder.tvTitle.setText(item.title);
            holder.tvSub.setText(item.sub);

            // Row click: the flags are set for a single-row fix, the item's own click handler
            // runs, and then polling starts for that item's type.
            holder.itemView.setOnClickListener(v -> {
                if ("AutoStart".equals(item.type)) {
                    autoStartRequested = true;
                }
                fixInProgress = true;
                fixCompletePending = false;
                dialogPending = false;

                item.onClick(v);
                startPolling(item.type);
            });
        }

        @NonNull
        @Override
        public FixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fix_permission, parent, false);
            return new FixViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return fixItems.size();
        }
    }

    public final void startPolling(String type) {
        // Empty types and AutoStart are not polled; AutoStart is handled by the dialog in
        // onResume.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (TextUtils.equals("AutoStart", type)) {
            return;
        }

        // Only one timer runs at a time, so the polling for a previous row is stopped first.
        stopPolling();

        // Checks once a second, for about a minute, whether the permission has been granted
        pollingTask = TaskScheduler.createTimer();
        // Counts the ticks. On the 61st tick, about a minute in, polling stops, but that tick
        // still runs its check below.
        AtomicInteger counter = new AtomicInteger();
        pollingTask.scheduleRepeating(1000, 1000, countdownTimer -> {
            if (counter.incrementAndGet() > 60) {
                stopPolling();
            }

            boolean isFixed = fixManager.isFixed(type);

            // Once the permission is granted, the page is started again with an empty key, and
            // started once more through ActivityNavigator2 when DeviceUtils2 reports support for
            // auto start. This tick does not stop the timer itself.
            if (isFixed) {
                launch(this, "");

                if (DeviceUtils2.isAutoStartSupported()) {
                    ActivityNavigator2.startActivitySafely(this, new Intent(this, FixPermissionActivity.class));
                }
                EventTracker2.trackFixed(type);
            }
        });
    }

    /**
     * Does nothing when no timer is running, so it can be called before any polling has started.
     */
    public final void stopPolling() {
        if (pollingTask != null) {
            pollingTask.stop();
            pollingTask = null;
        }
    }

    /**
     * Runs on each FixManager task finish. It reports every rule type FixManager now counts as
     * fixed, which can repeat types already reported, and then checks the two one-shot snapshots.
     */
    public final void reportFixedPermissions() {
        List<RulesBean.RuleItemsBean> items = fixManager.getRuleItems();

        if (items != null) {
            for (RulesBean.RuleItemsBean ruleItemsBean : items) {
                boolean fixed = fixManager.isFixed(ruleItemsBean.getType());

                if (fixed) {
                    EventTracker2.trackFixReport(ruleItemsBean.getType());
                }
            }
        }

        if (wallpaperPending && wallpaperWatcher.isShowing()) {
            wallpaperPending = false;
            EventTracker2.trackFixReport("Wallpaper");
        }
        if (overlayPending && fixManager.isFixed("DrawOverlay")) {
            overlayPending = false;
            EventTracker2.trackFixReport("DrawOverlay");
        }
    }

    public class FixViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_sub)
        public TextView tvSub;

        public FixViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
