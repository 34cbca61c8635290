/*
 * Runs the deep-boost screen: it starts a scan through a BoostManager, lists the reported apps
 * with sizes and check boxes, and starts the boost once the needed permissions are present. Scan
 * results arrive through the BoostListener callbacks, which keep the adapter, selectedItems and
 * selectedSize in step and call refreshUi to redraw the count, the total, the button and the
 * door-bell view. Row and header check boxes change the selection, edit or rebuild selectedItems
 * and recompute selectedSize. The boost button checks accessibility, notification and float-window
 * access and then shows an overlay with the selected items; startFromFloatWindow brings the screen
 * back from that overlay.
 */
package com.quameza.app.main.boost;

import app.core.AccessibilityUtil;
import app.core.AdManager;
import app.core.AppItem;
import app.core.AppSizeUtil;
import app.core.Analytics2;
import app.core.BaseCleanActivity;
import app.core.BaseRecyclerAdapter;
import app.core.BaseViewHolder2;
import app.core.BoostListener;
import app.core.BoostManager;
import app.core.BoostOverlayContract;
import app.core.HandlerTimer;
import app.core.JsonUtils2;
import app.core.PermissionUtil;
import app.core.OnSelectAllListener;
import app.core.PollCallback;
import app.core.ServiceLocator4;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.main.widget.GuidanceDialog;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeepBoostActivity extends BaseCleanActivity implements BoostListener {
    @BindView(R.id.tv_value)
    public TextView tvValue;

    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView tvSymbolPercent;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(com.facebook.R.id.button)
    public Button button;

    @BindView(R.id.scan_layout)
    public ScanAnimView scanView;

    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;

    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;

    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    /**
     * Source of the scan callbacks; it is registered in initView and unregistered in onDestroy.
     * refreshUi reads isRunning from it, so it must be set before refreshUi first runs.
     */
    public BoostManager presenter;

    public BoostAdapter adapter;

    /**
     * Check box in the list header, not in a row; it is null until initView inflates the header.
     */
    public ImageView ivCheckBox;

    public TextView tvCount;

    /**
     * Sum of getSize over the selected items. updateSelectedSize recomputes it, onItemAdded raises
     * it, and it decides whether the boost button is enabled and the door bell shown.
     */
    public long selectedSize = 0;

    /**
     * Items handed to the overlay when boosting; kept in step by the row and header check boxes
     * and by onItemAdded and onItemRemoved.
     */
    public List<AppItem> selectedItems = new ArrayList<>();

    public AdManager adManager;

    public BoostManager boostManager;

    /**
     * Created only when the screen is re-entered from the float window; onDestroy treats a
     * non-null value as the sign that the overlay may still need dismissing.
     */
    public HandlerTimer countDownTimer;

    /**
     * Set when the overlay is shown and cleared on re-entry from the float window; onBackPressed
     * checks it.
     */
    public boolean floatWindowShown = false;
    /**
     * Mirrors the adapter's all-selected state onto the header check box; the null checks cover
     * calls made before initView has inflated the header.
     */
    public final OnSelectAllListener selectionListener = new OnSelectAllListener() {
        @Override
        public void onNotAllSelected() {
            if (ivCheckBox != null) {
                ivCheckBox.setSelected(false);
            }
        }

        @Override
        public void onAllSelected() {
            if (ivCheckBox != null) {
                ivCheckBox.setSelected(true);
            }
        }
    };

    @Override
    public ScanAnimView getScanView() {
        return scanView;
    }

    @Override
    public long getSelectedSize() {
        return selectedSize;
    }

    @Override
    public void updateSize(long totalSize) {
        super.updateSize(totalSize);
        // formatSizeParts yields two strings: the first goes into tvValue and the second into
        // tvSymbolPercent.
        String[] s = AppSizeUtil.formatSizeParts(totalSize);
        if (tvValue != null && tvSymbolPercent != null) {
            tvValue.setText(s[0]);
            tvSymbolPercent.setText(s[1]);
        }
    }

    /**
     * Shows the door-bell view only while something is selected; bindDoorBell receives the view
     * and the button before the view becomes visible.
     */
    public final void updateDoorBellVisibility() {
        if (getSelectedSize() > 0) {
            bindDoorBell(doorBellAnimal, button);

            doorBellAnimal.setVisibility(View.VISIBLE);
        } else {
            doorBellAnimal.setVisibility(View.GONE);
        }
    }

    // Below Android O the selected apps are stopped through the accessibility service.
    public final void stopSelectedApps() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        // Both the notification check and the accessibility check must pass, or nothing is
        // boosted.
        if (!AccessibilityUtil.isNotificationEnabled(ServiceLocator4.getContext()) || !AccessibilityUtil.isAccessibilityEnabled(ServiceLocator4.getContext())) {
            return;
        }
        List<String> packageNames = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            packageNames.add(selectedItems.get(i).getPackageName());
        }
        boostManager.boost();
    }

    /**
     * Called when the scan ends. It stops the scan animation, passes clRoot and scanView to
     * animateOut, and enables the boost button only if the selected size is nonzero.
     */
    @Override
    public void onScanFinished() {
        stopAnimation();
        Analytics2.track("optimize", "search", null);
        scanView.stop();

        animateOut(clRoot, scanView, true);

        button.setText(R.string.text_boost);
        button.setEnabled(selectedSize > 0);
        updateDoorBellVisibility();
    }

    @Override
    public int getTitleRes() {
        return R.string.deep_boost_text;
    }

    @Override
    public void onItemRemoved(AppItem item) {
        // Removes the item from both selectedItems and the adapter, then redraws through
        // refreshUi.
        selectedItems.remove(item);

        adapter.removeData(item);
        refreshUi();
    }

    /**
     * Redraws everything derived from the list: the header count, the result view, the button and
     * the door bell. The button stays disabled while the presenter is running, whatever the
     * selection. It dereferences tvCount, adapter and presenter, so it works only after initView
     * has set them.
     */
    public final void refreshUi() {
        tvCount.setText(String.valueOf(adapter.getDataCount()));
        updateResultView();
        if (presenter.isRunning()) {
            button.setEnabled(false);
        } else {
            button.setEnabled(getSelectedSize() > 0);
        }

        updateDoorBellVisibility();
    }

    @SuppressWarnings("DataFlowIssue")
    public final void updateSelectedSize() {
        List<AppItem> items = adapter.getItems();
        if (items == null) {
            return;
        }
        long size = 0;
        for (AppItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.isSelected()) {
                size += item.getSize(this);
            }
        }
        selectedSize = size;
        refreshUi();
    }

    @Override
    public void onListChanged() {

    }

    @Override
    public void onItemAdded(AppItem item) {
        // New scan results go to the top of the list and into selectedItems, and their size is
        // added to the running total without summing the list again. For example, a total of 300
        // plus a new item of 120 becomes 420.
        selectedItems.add(item);

        adapter.addData(0, item);
        selectedSize += item.getSize(this);
        refreshUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 273 logs an event only when the accessibility and notification checks now
        // both pass; 274 logs one only when the float permission is now granted.
        if (requestCode == 273) {
            if (AccessibilityUtil.isAccessibilityEnabled(DeepBoostActivity.this) && AccessibilityUtil.isNotificationEnabled(DeepBoostActivity.this)) {
                Analytics2.track("optimize", "accessibility", null);
            }
        } else if (requestCode == 274) {
            if (PermissionUtil.isFloatPermissionGranted(this)) {
                Analytics2.track("optimize", "float", null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the float window is boosting.
        if (!floatWindowShown) {
            // When back is allowed, the default handling runs first, and then the boost manager
            // and the animations are torn down.
            super.onBackPressed();
            if (boostManager != null) {
                boostManager.destroy();
            }
            stopAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Each step checks for null, so teardown still works if initView never assigned the field.
        if (presenter != null) {
            presenter.removeListener(this);
        }
        if (adapter != null) {
            adapter.removeSelectListener(selectionListener);
        }
        if (scanView != null) {
            scanView.stop();
        }
        // A timer exists only after a re-entry from the float window, so the overlay is dismissed
        // around stopping it.
        if (countDownTimer != null) {
            ServiceLocator4.getServices().get(BoostOverlayContract.class).dismissOverlay();
            countDownTimer.stop();
            ServiceLocator4.getServices().get(BoostOverlayContract.class).dismissOverlay();
        }
        if (boostManager != null) {
            boostManager.destroy();
        }

        stopAnimation();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent instead of the one that first started
        // the activity.
        setIntent(intent);
        if (getIntent() != null) {
            // Re-entry from the float window starts a HandlerTimer whose callback dismisses the
            // overlay on every tick, and clears floatWindowShown so back works again.
            if (getIntent().getBooleanExtra("from_float_window", false)) {
                countDownTimer = new HandlerTimer();
                countDownTimer.start(1000, 0, new PollCallback() {
                    @Override
                    public void onTick(long elapsedSeconds) {
                        ServiceLocator4.getServices().get(BoostOverlayContract.class).dismissOverlay();
                    }
                });
                floatWindowShown = false;
            }
            // With skip_to_complete set, the screen hands over to CourseAnimActivity and closes
            // itself.
            if (getIntent().getBooleanExtra("skip_to_complete", false)) {

                CourseAnimActivity.start(DeepBoostActivity.this, 5, getFrom());
                finish();
            }
        }
    }

    @Override
    public Button getButton() {
        return button;
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(R.color.blueMain);
        tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        adManager = ServiceLocator4.getServices().get(AdManager.class);
        boostManager = ServiceLocator4.getServices().get(BoostManager.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoostAdapter();
        // The adapter starts with all items selected, and the header check box is preset to match,
        // so both agree before any scan result arrives.
        adapter.setAllSelected(true);
        // The header is inflated with recyclerView as parent but not attached, so its layout
        // params suit the list; addHeaderView then adds it to the adapter.
        View view = getLayoutInflater().inflate(R.layout.header_boost, recyclerView, false);
        tvCount = view.findViewById(R.id.tv_count);
        ivCheckBox = view.findViewById(R.id.iv_check_box);
        ivCheckBox.setSelected(true);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        adapter.addSelectListener(selectionListener);
        // The header toggle flips the adapter's setShowHeader flag, rebinds all rows, then
        // recomputes the size. It also rebuilds selectedItems from the items' selected flags.
        ivCheckBox.setOnClickListener(v -> {
            // The new state is the inverse of the header's current state, so a selected header
            // deselects all rows.
            boolean selected = ivCheckBox.isSelected();
            adapter.setAllSelected(!selected);
            selectedItems.clear();
            List<AppItem> allItems = adapter.getItems();
            if (allItems != null) {
                for (AppItem item : allItems) {
                    if (item != null && item.isSelected()) {
                        selectedItems.add(item);
                    }
                }
            }
            ivCheckBox.setSelected(!selected);
            // notifyDataSetChanged rebinds every row so the row check boxes show the new flags,
            // and updateSelectedSize then recomputes the total and refreshes the button.
            adapter.notifyDataSetChanged();

            updateSelectedSize();
        });
        PermissionUtil.requestPermission(this);
        // The button stays disabled until refreshUi or onScanFinished enables it for a nonzero
        // selection.
        button.setEnabled(false);
        button.setOnClickListener(view1 -> {
            JSONObject props = new JSONObject();
            // Accessibility and notification access are checked first. If either is missing,
            // guidance dialog 1 is shown, the click is logged with status dialog_accessibility,
            // and nothing else happens.
            if (!AccessibilityUtil.isAccessibilityEnabled(this) || !AccessibilityUtil.isNotificationEnabled(this)) {
                GuidanceDialog.show(this, 1);
                JsonUtils2.put(props, "status", "dialog_accessibility");
                Analytics2.track("optimize", "button_click", props);
                return;
            }
            // Next, on Android M and above, a missing float permission shows guidance dialog 2;
            // below M the float permission is not checked.
            if (!PermissionUtil.isFloatPermissionGranted(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GuidanceDialog.show(this, 2);
                JsonUtils2.put(props, "status", "dialog_float");
                Analytics2.track("optimize", "button_click", props);
                return;
            }
            if (PermissionUtil.isFloatPermissionGranted(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (AccessibilityUtil.isAccessibilityEnabled(this) && AccessibilityUtil.isNotificationEnabled(this)) {
                    JsonUtils2.put(props, "status", "boost");
                    Analytics2.track("optimize", "button_click", props);
                    // With nothing selected, the boost is skipped and the result page opens
                    // directly. Otherwise the overlay shows the selected items, floatWindowShown
                    // blocks back presses, and stopSelectedApps runs, which does nothing from
                    // Android O up.
                    if (selectedItems == null || selectedItems.size() == 0) {
                        CompletePageActivity.launchResult(this, 5, getFrom());
                        finish();
                    } else {
                        ServiceLocator4.getServices().get(BoostOverlayContract.class).showOverlay(this, R.layout.layout_float_window, selectedItems);
                        floatWindowShown = true;
                        stopSelectedApps();
                    }
                }
            }
        });
        // The listener is registered before refreshUi and startScan: refreshUi needs presenter
        // set, and the listener must be in place before any scan callback can arrive.
        presenter = ServiceLocator4.getServices().get(BoostManager.class);
        presenter.addListener(this, this);
        refreshUi();
        presenter.startScan();
        scanView.start();
        setTitleText(getString(R.string.text_scanning));
    }

    /**
     * Opens this screen with no transition animation and flags it as coming from the float window;
     * onNewIntent reads both extras.
     */
    public static void startFromFloatWindow(Activity activity, boolean skipToComplete) {
        Intent intent = new Intent(activity, DeepBoostActivity.class);
        intent.putExtra("from_float_window", true);
        intent.putExtra("skip_to_complete", skipToComplete);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }


    /**
     * Binds AppItem rows into item_boost layouts through ViewHolder; every row shares the
     * activity's selection state.
     */
    public class BoostAdapter extends BaseRecyclerAdapter<AppItem> {
        public BoostAdapter() {
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public BaseViewHolder2 onCreateHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @SuppressWarnings("DataFlowIssue")
        @Override
        public void onBindItem(BaseViewHolder2 holder, int position) {
            DeepBoostActivity activity = DeepBoostActivity.this;
            ViewHolder viewHolder = (ViewHolder) holder;
            final AppItem item = getItem(position);
            viewHolder.ivAppIcon.setImageDrawable(item.getIcon());
            viewHolder.tvAppName.setText(item.getAppName(activity));
            String[] s = AppSizeUtil.formatSizeParts(item.getSize(activity));
            String result = s[0] + s[1];
            viewHolder.tvSize.setText(result);
            viewHolder.ivCheckBox.setSelected(item.isSelected());
            // A row click flips the item's flag, recomputes the total (which also refreshes the
            // UI), then adds the item to selectedItems or removes it. notifyItemChanged uses the
            // holder's current adapter position rather than the captured one, which onItemAdded's
            // inserts at the top can make stale.
            viewHolder.ivCheckBox.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                updateSelectedSize();
                if (item.isSelected()) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                notifyItemChanged(viewHolder.getAdapterPosition());
                updateSelectState();
            });
            // Only the last data row shows the spacer; for example, with three items only position
            // 2 does.
            if (position == getDataCount() - 1) {
                viewHolder.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the matching
     * generated binding class.
     */
    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_app_icon)
        public ImageView ivAppIcon;

        @BindView(R.id.tv_app_name)
        public TextView tvAppName;

        @BindView(R.id.tv_size)
        public TextView tvSize;

        @BindView(R.id.iv_check_box)
        public ImageView ivCheckBox;

        @BindView(R.id.view_space)
        public View mViewSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
