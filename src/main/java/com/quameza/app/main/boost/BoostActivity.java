/*
 * Runs the boost screen. It takes a shared BoostManager, registers itself as its listener, and
 * then either jumps straight to the animation screen or starts a scan while a scan animation
 * plays. Scan callbacks fill a RecyclerView of AppItem rows, each with a checkbox, and a header
 * checkbox selects or clears all rows. Selection changes recompute selectedSize and refresh the
 * title. When the scan finishes, the action button starts the boost; a second later it opens the
 * animation screen and closes this one.
 */
package com.quameza.app.main.boost;

import app.core.AdManager;
import app.core.Analytics;
import app.core.Analytics2;
import app.core.AppContext;
import app.core.AppItem;
import app.core.AppSizeUtil;
import app.core.BaseCleanActivity;
import app.core.BaseRecyclerAdapter;
import app.core.BaseViewHolder2;
import app.core.BoostListener;
import app.core.BoostManager;
import app.core.CleanFeatureFlag;
import app.core.OnSelectAllListener;
import app.core.ServiceLocator;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.StateStore;
import app.core.StatsLogger;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class BoostActivity extends BaseCleanActivity implements BoostListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.button)
    public Button button;
    @BindView(R.id.scan_layout)
    public ScanAnimView scanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;
    @BindView(R.id.rl_values)
    public RelativeLayout relValue;
    @BindView(R.id.tv_top_title)
    public TextView tvTitle;
    /**
     * Header views found in initView; ivCheckBox is the select-all toggle and starts out selected.
     */
    public TextView tvCount;
    public ImageView ivCheckBox;
    public BoostAdapter adapter;

    /**
     * Shared manager from ServiceLocator4. This activity registers as its listener in initView and
     * unregisters in releaseResources.
     */
    public BoostManager presenter;

    /**
     * Set from the return value of showInterstitial, so later back presses keep trying until one
     * call reports true.
     */
    public boolean interstitialShown;
    public AdManager interstitialAd;

    /**
     * Total size of the selected items. onItemAdded grows it item by item, and updateSelectedSize
     * recomputes it from the whole list.
     */
    public long selectedSize = 0;

    @Override
    public ScanAnimView getScanView() {
        return scanView;
    }

    @Override
    public long getSelectedSize() {
        return selectedSize;
    }

    @Override
    public void setResultSize(long totalSize) {
        super.setResultSize(totalSize);
    }

    @Override
    public void onScanFinished() {
        Analytics2.logEvent("boost", "search", null);
        stopAnimation();
        // If any of these is null, the method leaves the button in its scanning state.
        if (scanView == null || button == null || doorBellAnimal == null || presenter == null) {
            return;
        }
        scanView.stop();
        button.setText(R.string.text_boost);
        button.setEnabled(true);
        button.setOnClickListener(v -> {
            Analytics2.logEvent("boost", "button_click", null);
            if (doorBellAnimal != null) {
                doorBellAnimal.setVisibility(View.GONE);
            }
            // The boost starts at once below, while the screen switch and finish wait one second
            // on the button's message queue.
            button.postDelayed(() -> {
                CourseAnimActivity.start(AppContext.get(), 1, getSource());
                finish();
            }, 1000L);
            presenter.boost();
        });
        switchLayout(clRoot, scanView, true);
        showActionViews(doorBellAnimal, button);
        doorBellAnimal.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemRemoved(AppItem bean) {
        adapter.removeData(bean);
    }

    @Override
    public void onListChanged() {
        adapter.setData(presenter.getBoostList());
    }

    @Override
    public void onItemAdded(AppItem bean) {
        adapter.addData(0, bean);
        // The size of every added item is added here, whatever its selected flag;
        // updateSelectedSize later recounts only the selected rows.
        selectedSize += bean.getSize(this);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        if (!interstitialShown) {
            StatsLogger.log("interstitial_result");
            interstitialShown = interstitialAd.showInterstitial(this, "interstitial_result", "cancel");
            Analytics.event("interstitial_result", "impression");
        }
        // The scan animation stops before the base class handles back.
        stopAnimation();
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        Log.d(BoostActivity.class.getSimpleName(), "onDestroy: ");
        releaseResources();
        super.onDestroy();
    }

    @Override
    public Button getActionButton() {
        return button;
    }

    /**
     * Each step checks for null, and the scan view is stopped only if it is still running.
     */
    private void releaseResources() {
        if (presenter != null) {
            presenter.removeListener(this);
            presenter.destroy();
        }
        if (scanView != null && scanView.isRunning()) {
            scanView.stop();
        }
        if (adapter != null) {
            adapter.removeSelectListener(selectionListener);
        }
    }

    @Override
    public void initView() {
        // Stores the current time under the key pull_boost in the shared StateStore.
        ServiceLocator3.getInstance().get(StateStore.class).putLong("pull_boost", System.currentTimeMillis());
        setThemeColor(R.color.blueMain);
        interstitialAd = ServiceLocator.getInstance().get(AdManager.class);
        Analytics.event("interstitial_result", "animation_create");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoostAdapter();
        // The header is inflated only for its select-all checkbox and count view.
        View headView = getLayoutInflater().inflate(R.layout.header_boost, recyclerView, false);
        tvCount = headView.findViewById(R.id.tv_count);
        ivCheckBox = headView.findViewById(R.id.iv_check_box);
        // Starts checked, to match adapter.setAllSelected(true) below.
        ivCheckBox.setSelected(true);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning change animations off makes notifyItemChanged after a checkbox tap rebind the
        // row without the default change animation.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(adapter);
        adapter.setAllSelected(true);
        adapter.addSelectListener(selectionListener);
        ivCheckBox.setOnClickListener(v -> {
            // Inverts the header state and applies it to every row, then rebinds all rows and
            // recounts the selected size.
            boolean isChecked = ivCheckBox.isSelected();
            adapter.setAllSelected(!isChecked);
            ivCheckBox.setSelected(!isChecked);
            adapter.notifyDataSetChanged();
            updateSelectedSize();
        });
        presenter = ServiceLocator4.getInstance().get(BoostManager.class);
        // Registering before startScan lets the scan callbacks reach this activity.
        presenter.addListener(this, this);
        updateTitle();
        // When the check passes, skip scanning and go straight to the animation screen.
        if (ServiceLocator4.getInstance().get(CleanFeatureFlag.class).isEnabled(1)) {
            CourseAnimActivity.start(this, 1, getSource());
            finish();
        } else {
            presenter.startScan();
            scanView.start();
            setScanText(getString(R.string.text_scanning));
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.boost_text;
    }

    public final void updateTitle() {
        // Puts the manager's running-app count inside a colored font tag; for example, three
        // running apps put 3 in the highlighted part. updateResultView runs even when the title
        // view is null.
        if (tvTitle != null) {
            tvTitle.setText(Html.fromHtml("<font color='#FFE500'>" + presenter.getRunningApps().size() + "款</font>常驻后台软件"));
        }
        updateResultView();
    }

    public final void updateSelectedSize() {
        // Recounts from scratch. For example, items of 10, 20 and 30 bytes with only the first and
        // last selected give 40. A null list returns early and leaves selectedSize unchanged.
        List<AppItem> list = adapter.getItems();
        if (list == null) {
            return;
        }
        long totalSize = 0;
        for (AppItem item : list) {
            if (item != null) {
                if (item.isSelected()) {
                    totalSize = totalSize + item.getSize(this);
                }
            }
        }
        selectedSize = totalSize;
        updateTitle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_boost;
    }


    /**
     * Row holder whose five views are filled through ButterKnife.bind by the generated ViewHolder
     * binding.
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

    /**
     * Non-static, so row clicks can reach the enclosing activity to refresh the size.
     */
    public class BoostAdapter extends BaseRecyclerAdapter<AppItem> {

        public BoostAdapter() {
        }

        @Override
        public BaseViewHolder2 onCreateHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        public int getLayoutId(int position) {
            return R.layout.item_boost;
        }

        @Override
        public void onBindItem(BaseViewHolder2 h, int i) {
            ViewHolder holder = (ViewHolder) h;
            Context context = holder.itemView.getContext();
            AppItem bean = getItem(i);
            holder.ivAppIcon.setImageDrawable(bean.getIcon());
            holder.tvAppName.setText(bean.getAppName(context));
            String[] s = AppSizeUtil.formatSizeParts(bean.getSize(context));
            holder.tvSize.setText(s[0] + s[1]);
            holder.ivCheckBox.setSelected(bean.isSelected());
            // Reads the position at click time with getAdapterPosition, because the bind index i
            // may be stale once rows are added or removed. It then updates the header state and
            // the selected size.
            holder.ivCheckBox.setOnClickListener(v -> {
                bean.setSelected(!bean.isSelected());
                notifyItemChanged(holder.getAdapterPosition());
                updateSelectState();
                refreshSize(BoostActivity.this);
            });

            // Only the last row shows the spacer view. Other rows hide it explicitly, because
            // holders are reused.
            if (i == getDataCount() - 1) {
                holder.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                holder.mViewSpace.setVisibility(View.GONE);
            }

            // The slide-left flag is not reset here, so that animation replays on every bind while
            // the flag is set; slide-right plays once and is then cleared.
            if (bean.isSlideLeft()) {
                View view = holder.itemView;
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_anim_slide_left);
                view.startAnimation(animation);
            }
            if (bean.isSlideRight()) {
                Animation animation = AnimationUtils.loadAnimation(h.itemView.getContext(), R.anim.item_anim_slide_right);
                h.itemView.startAnimation(animation);
                bean.setSlideRight(false);
            }
        }

    }

    /**
     * A static helper that lets the adapter trigger a full recount on the activity.
     */
    public static void refreshSize(BoostActivity activity) {
        activity.updateSelectedSize();
    }

    /**
     * Keeps the header checkbox in step with the adapter: checked when every row is selected,
     * unchecked otherwise. Nothing happens if the header checkbox is null.
     */
    public final OnSelectAllListener selectionListener = new OnSelectAllListener() {
        @Override
        public void onNotAllSelected() {
            if (getIvCheckBox(BoostActivity.this) != null) {
                getIvCheckBox(BoostActivity.this).setSelected(false);
            }
        }

        @Override
        public void onAllSelected() {
            if (getIvCheckBox(BoostActivity.this) != null) {
                getIvCheckBox(BoostActivity.this).setSelected(true);
            }
        }
    };

    public static ImageView getIvCheckBox(BoostActivity activity) {
        return activity.ivCheckBox;
    }
}
