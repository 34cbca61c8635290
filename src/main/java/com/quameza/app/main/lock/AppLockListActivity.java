/*
 * Lists every app from LockController with a lock toggle on each row. On each start it checks the
 * usage-access and overlay permissions and shows a guide dialog for the first one missing.
 * initView turns off LockStatusService's lock while this screen is open. It also registers a
 * LockStateListener that refills the shared lockedApps list and dismisses the guide dialogs once
 * both permissions are granted. Back turns the lock on again, except that one back press may
 * instead show the secret setting dialog. The listener is removed in onDestroy.
 */
package com.quameza.app.main.lock;

import app.core.AppContextHolder;
import app.core.AppInfo2;
import app.core.BaseActivity;
import app.core.DeviceCheck;
import app.core.LockController;
import app.core.LockStateListener;
import app.core.LockStatusService;
import app.core.PackageUtils;
import app.core.Prefs;
import app.core.ScreenUtils2;
import app.core.ServiceLocator4;
import app.core.StatisticsUtils;
import app.core.ToastUtils;
import app.core.TopAppUtils;
import app.core.ActivityNavigator2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class AppLockListActivity extends BaseActivity {


    @BindView(R.id.my_toolbar)
    MyToolbar mMyToolbar;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.lin_secret_guard)
    LinearLayout mLinSecretGuard;
    @BindView(R.id.rel_top)
    RelativeLayout mRelTop;
    private LockController lockManager;
    /**
     * Backing list for LockedAppAdapter. It is cleared and refilled in place and never reassigned,
     * so the adapter always reads the same instance.
     */
    private List<AppInfo2> lockedApps = new ArrayList<>();
    private GuideUseageDialog usageDialog;
    private GuidePermissionTipDialog permissionTipDialog;

    /**
     * Set once the secret setting dialog has been shown, so later back presses leave the screen
     * normally.
     */
    private boolean secretDialogShown;
    private LockStateListener lockListener;

    /**
     * Kept so onBackPressed can turn the lock back on; null until initView runs.
     */
    private LockStatusService lockStatusService;

    public static void start(Context context) {
        startLockList(context);
    }

    /**
     * Uses the clear-top variant, so an instance of this screen already in the task is brought
     * forward instead of a second one being stacked on top.
     */
    public static void startAfterPasswordSet(Context context) {
        startLockListNewTask(context);
    }

    public static void startLockList(Context context) {
        Intent intent = new Intent(context, AppLockListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends a PendingIntent for this screen; only when it is cancelled is the same intent started
     * directly through ActivityNavigator2, so the screen opens once.
     */
    public static void startLockListFromNotification(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AppLockListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent for request code 2 rather than
            // creating another.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 2,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            ActivityNavigator2.startActivitySafely(context,intent);
        }
    }

    public static void startLockListNewTask(Context context) {
        Intent intent = new Intent(context, AppLockListActivity.class);
        // setFlags replaces any earlier flags, so NEW_TASK is added afterwards. Together,
        // SINGLE_TOP and CLEAR_TOP reuse an existing instance and remove the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True at most once per instance, and only when LockController reports the secret feature
     * enabled.
     */
    private boolean shouldShowSecretSetting() {
        return !secretDialogShown && lockManager != null &&
                lockManager.isSecretEnabled();
    }

    /**
     * Closes the guide dialogs only when both permissions are now granted. Any exception from the
     * checks or dismissals is printed and ignored.
     */
    private void dismissGuideDialogs() {
        try {
            if (TopAppUtils.hasUsageAccess(AppLockListActivity.this)
                    && TopAppUtils.hasOverlayPermission(AppLockListActivity.this)) {
                if (usageDialog != null && usageDialog.isShowing()) {
                    usageDialog.dismiss();
                }
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the dialog is shown, back does not leave the screen. Only the dialog's negative
        // button finishes it, and the flag stops the dialog from appearing again.
        if (shouldShowSecretSetting() && DeviceCheck.isSupported()) {
            AppLockSecretSettingDialog dialog = new AppLockSecretSettingDialog(this);
            dialog.setClickListener((dialogInterface, i) -> {
               if (i == DialogInterface.BUTTON_NEGATIVE) {
                   finish();
               }
            });
            dialog.show();
            secretDialogShown = true;
        } else {
            // initView switched lock enforcement off for this screen, so it is switched back on
            // before leaving.
            if (lockStatusService != null) {
                lockStatusService.setLockEnabled(true);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (lockManager != null) {
            // Unregisters so LockController stops calling back into a destroyed activity.
            lockManager.removeListener(lockListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Old dialogs are dismissed before new ones replace them, so a dialog from an earlier
        // start does not stay on screen with no reference left to close it.
        if (usageDialog != null && usageDialog.isShowing()) {
            usageDialog.dismiss();
        }
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
        usageDialog = new GuideUseageDialog(AppLockListActivity.this);
        permissionTipDialog = new GuidePermissionTipDialog(AppLockListActivity.this);
        // Usage access is checked first, and overlay permission only once usage access is granted,
        // so at most one guide dialog is shown per start.
        if (!TopAppUtils.hasUsageAccess(this)) {
            if (DeviceCheck.isSupported()) {
                // On supported devices the tip dialog is told which permission step is missing.
                // Other devices get the usage dialog and a guide statistic instead.
                permissionTipDialog.setPermissionType("one_permission");
                permissionTipDialog.show(true, false);
            } else {
                usageDialog.show(true, false);
                StatisticsUtils.trackGuideShown();
            }
        } else if (!TopAppUtils.hasOverlayPermission(this)) {
            if (DeviceCheck.isSupported()) {
                permissionTipDialog.setPermissionType("two_permission");
                permissionTipDialog.show(true, false);
            } else {
                usageDialog.show(true, false);
                StatisticsUtils.trackGuideShown();
            }
        } else {
            // With both permissions granted, LockController refreshes its state. This uses
            // lockManager, which is assigned in initView.
            lockManager.refreshLockState();
        }
    }

    @Override
    public void initView() {
        // The hint toast appears only on the first open ever, because the flag is stored as false
        // right after.
        boolean isFirst = Prefs.getBoolean("IS_FIRST_OPEN_LOCK_LIST_PAGE", true);
        if (isFirst) {
            ToastUtils.showShortToast(this, getString(R.string.app_lock_list_toast_hint));
            Prefs.putBoolean("IS_FIRST_OPEN_LOCK_LIST_PAGE", false);
        }

        // Supported devices show the top bar and give the list an 8dp top margin below it. The
        // cast requires the list's parent to be a ConstraintLayout.
        if (DeviceCheck.isSupported()) {
            mRelTop.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewRecycler.getLayoutParams();
            layoutParams.topMargin = ScreenUtils2.dp2px(this, 8);
            mViewRecycler.setLayoutParams(layoutParams);
        } else {
            mRelTop.setVisibility(View.GONE);
        }

        mMyToolbar.setOnRightClickListener(view -> AppLockSecretSettingActivity.start(AppLockListActivity.this));
        mLinSecretGuard.setOnClickListener(view ->
                SecretGuardActivity.start(AppLockListActivity.this, 102));
        mViewRecycler.setLayoutManager(new LinearLayoutManager(this));
        LockedAppAdapter adapter = new LockedAppAdapter();
        mViewRecycler.setAdapter(adapter);

        lockStatusService = AppContextHolder.getInstance().getService(LockStatusService.class);
        // Lock enforcement stays off while this screen is open; onBackPressed turns it back on.
        lockStatusService.setLockEnabled(false);

        lockManager = ServiceLocator4.getInstance().getService(LockController.class);
        lockListener = new LockStateListener() {
            @Override
            public void onDataChanged() {
                // Refills in place from getAllApps, so lockedApps stays the same instance the
                // adapter reads.
                if (lockedApps != null && lockManager != null) {
                    lockedApps.clear();
                    lockedApps.addAll(lockManager.getAllApps());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDismissRequired() {
                dismissGuideDialogs();
            }

            @Override
            public void onLockStateChanged() {

            }
        };
        lockManager.addListener(this, lockListener);
        // The initial fill happens here; later fills come through onDataChanged.
        lockedApps.addAll(lockManager.getAllApps());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock_list;
    }

    private class LockedAppAdapter extends RecyclerView.Adapter<LockedAppViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull LockedAppViewHolder itemViewHolder, int i) {
            // A null entry leaves the recycled row showing its previous content.
            final AppInfo2 info = lockedApps.get(i);
            if (info == null) {
                return;
            }
            itemViewHolder.selectView.setSelected(info.isSelected());
            itemViewHolder.titleView.setText(info.getAppName());
            Drawable drawable = PackageUtils.getAppIcon(itemViewHolder.itemView.getContext(), info.getPackageName());
            // Without an icon, the row keeps whichever icon it showed last.
            if (drawable != null) {
                itemViewHolder.iconView.setImageDrawable(drawable);
            }
            // Each tap flips the item's flag, the select view and LockController together, then
            // toasts the app name in the lock or unlock message. Nothing happens while lockManager
            // is null.
            itemViewHolder.itemView.setOnClickListener(view -> {
                if (lockManager != null) {
                    if (info.isSelected()) {
                        info.setSelected(false);
                        itemViewHolder.selectView.setSelected(false);
                        lockManager.unselectApp(info);
                        ToastUtils.showShortToast(AppLockListActivity.this, String.format(getString(R.string.app_lock_list_toast_unlock)
                                , info.getAppName()));
                    } else {
                        info.setSelected(true);
                        itemViewHolder.selectView.setSelected(true);
                        lockManager.selectApp(info);
                        ToastUtils.showShortToast(AppLockListActivity.this, String.format(getString(R.string.app_lock_list_toast_lock)
                                , info.getAppName()));
                    }
                }
            });
        }

        @NonNull
        @Override
        public LockedAppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with the parent and attachToRoot set to false applies the row's layout
            // params without adding the row to the parent.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_lock, viewGroup, false);
            return new LockedAppViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return lockedApps == null ? 0 : lockedApps.size();
        }
    }

    private class LockedAppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ImageView selectView;
        TextView titleView;
        View lineView;

        LockedAppViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every bind.
            iconView = itemView.findViewById(R.id.iv_item_icon);
            selectView = itemView.findViewById(R.id.iv_item_select);
            titleView = itemView.findViewById(R.id.tv_item_title);
            lineView = itemView.findViewById(R.id.view_item_line);
        }
    }
}
