/*
 * Lists the device's captured notifications so the user can pick and clean them. onActivityCreated
 * registers cleanListener with the CleanManager and starts a scan; the listener shows progress,
 * the empty state, or a freshly built adapter. Selection lives in three shared fields: selectAll,
 * selectedList and allList. The header checkbox changes selectAll and rescans, and row checkboxes
 * report through itemCheckListener. The delete button opens NotificationEndActivity with the
 * count, cleans everything or only the selection, then closes the host activity. An ad for the
 * view_noti_clean placement is shown in adLayout once it loads.
 */
package com.quameza.app.main.notificatoin;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.BaseFragment;
import app.core.BaseManager;
import app.core.BaseViewHolder2;
import app.core.CleanManager;
import app.core.NotifyCallback;
import app.core.Prefs;
import app.core.ScreenUtils;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.NotificationInfo;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.progress_layout)
    public FrameLayout progressLayout;

    @BindView(R.id.empty_imageview)
    public AppCompatImageView emptyImageview;

    @BindView(R.id.empty_layout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.notification_btn_delete)
    public Button notificationBtnDelete;

    @BindView(R.id.bottom_button_container)
    public RelativeLayout bottomButtonContainer;

    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.rel_size)
    public RelativeLayout relSize;

    @BindView(R.id.ad_layout)
    public FrameLayout adLayout;

    /**
     * Registered in onActivityCreated and removed in onDestroyView; each callback checks views for
     * null because unbinding clears them.
     */
    public NotifyCallback cleanListener = new NotifyCallback() {
        @Override
        public void onScanStateChanged(boolean isScaning) {


            super.onScanStateChanged(isScaning);
            if (isScaning) {
                showProgressLayout(); // 显示进度布局
            } else {
                hideProgressLayout(); // 隐藏进度布局
            }

        }

        @Override
        public void onDataChanged() {
            super.onDataChanged();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE); //隐藏RecyclerView
            }
            if (relSize != null) {
                relSize.setVisibility(View.GONE);
            }
            hideProgressLayout();// 隐藏进度布局
            showEmptyLayout(); // 显示空布局

        }

        @Override
        public void onNotificationInfosLoaded(List<NotificationInfo> notificationInfos) {
            super.onNotificationInfosLoaded(notificationInfos);
            hideEmptyLayout(); // 隐藏空布局
            // 设置每个通知信息项的选择状态
            for (NotificationInfo notificationInfo : notificationInfos) {
                notificationInfo.setSelect(selectAll);
            }
            if (checkbox != null) {
                checkbox.setChecked(selectAll);
            }
            if (selectAll) {
                if (tvSelectSize != null) {
                    tvSelectSize.setText("共有" + notificationInfos.size() + "条消息");
                }
                // Clearing first keeps repeated scans from piling up duplicate entries.
                selectedList.clear();
                selectedList.addAll(notificationInfos);
                if (notificationBtnDelete != null) {
                    notificationBtnDelete.setClickable(true);
                    notificationBtnDelete.setSelected(true);
                }
            } else {
                selectedList.clear();// 如果没有选中的通知项，则将选中列表置空
                if (tvSelectSize != null) {
                    tvSelectSize.setText("共有0条消息");
                }
                if (notificationBtnDelete != null) {
                    notificationBtnDelete.setClickable(false);
                    notificationBtnDelete.setSelected(false);
                }

            }

            // 更新所有项目列表、创建适配器并更新RecyclerView
            allList = notificationInfos;
            // A new adapter is built on every load; it shares the same list, so row toggles change
            // the very items held in allList and selectedList.
            adapter = new NotificationAdapter(getContext(), notificationInfos, itemCheckListener);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            }
            if (relSize != null) {
                relSize.setVisibility(View.VISIBLE);
            }
        }


    };
    public CleanManager cleanManager;
    public NotificationAdapter adapter;
    /**
     * Holds the same NotificationInfo instances as allList; removal on uncheck relies on
     * NotificationInfo equality.
     */
    public List<NotificationInfo> selectedList = new ArrayList<>();
    /**
     * Replaced by the loaded list on each scan result; empty until the first result arrives.
     */
    public List<NotificationInfo> allList = new ArrayList<>();
    public AdManager adManager;


    public AdListener adListener = new SimpleAdListener() {

        @Override
        public void onAdLoaded(AdInfo adInfo, Object object) {
            super.onAdLoaded(adInfo, object);
            // 检查返回的广告响应是否不为空，并在需要时触发广告展示
            if (adInfo != null) {
                // Only the view_noti_clean placement is shown here, so loads for other placements
                // are ignored.
                if ("view_noti_clean".equals(adInfo.getPlacement())) {
                    adManager.showAd("view_noti_clean", adLayout);
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_blocked;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.loadAd(getViewLifecycleOwner(), adListener);
        Analytics.logEventWithParams("view_noti_clean", "notification_create", ScreenUtils.getAdWidth(getContext(), ScreenUtils.getStatusBarHeight(getContext())), 0);
        // Sets the layout manager before the scan callback can attach an adapter.
        setLinearLayoutManager(recyclerView);
        cleanManager = ServiceLocator4.getInstance().get(CleanManager.class);
        // The listener is registered before scan() so the scan results reach cleanListener.
        cleanManager.loadData(getViewLifecycleOwner(), cleanListener);
        cleanManager.scan();

        // Matches the header box to selectAll, which starts as true.
        checkbox.setChecked(selectAll);

        // Only records the new state and rescans; the selection itself is applied when
        // onNotificationInfosLoaded runs again.
        checkbox.setOnClickListener(v -> {
            selectAll = ((CheckBox) v).isChecked();
            cleanManager.scan();
        });

        // Runs only on the first visit: the flag is stored before showTips, and allList is
        // whatever it holds at this moment, the initial empty list unless the scan has already
        // delivered.
        boolean firstNotificationTips = Prefs.getBoolean("first_notification_tips", false);
        if (!firstNotificationTips) {
            Prefs.putBoolean("first_notification_tips", true);
            cleanManager.showTips(allList);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here keeps scan callbacks away once the view fields are gone.
        BaseManager manager = cleanManager;
        if (manager != null) {
            manager.removeListener(cleanListener);
        }
    }

    @OnClick({R.id.notification_btn_delete})
    public void onViewClicked() {

        // E.g. 5 loaded with all selected opens the end screen with 5 and calls cleanAll; after
        // two rows are unchecked, selectAll is false, so it opens with 3 and cleans only those.
        if (selectAll) {
            NotificationEndActivity.start(getActivity(), allList.size());
            // 清理全部通知
            if (cleanManager != null) {
                cleanManager.cleanAll();
            }
        } else {
            NotificationEndActivity.start(getActivity(), selectedList.size());
            if (cleanManager != null) {
                cleanManager.cleanSelected(selectedList);
            }
        }
        // The host activity closes right after the clean starts, so the next screen stands alone.
        getActivity().finish();
    }

    public final void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void hideProgressLayout() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    public final void setLinearLayoutManager(RecyclerView recyclerView) {
        // Vertical and not reversed, so the first notification is at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void showEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showProgressLayout() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知的ViewHolder类
     */
    public static class NotificationViewHolder extends BaseViewHolder2 {

        public TextView titleView;
        public TextView textView;

        public ImageView iconView;

        public CheckBox checkBox;

        public RelativeLayout itemLayout;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化通知项目布局的视图引用
            titleView = itemView.findViewById(R.id.title);
            textView = itemView.findViewById(R.id.text);
            iconView = itemView.findViewById(R.id.img_app_icon);
            checkBox = itemView.findViewById(R.id.item_checkbox);
            itemLayout = itemView.findViewById(R.id.item_rl);
        }
    }

    /**
     * Defaults to true, so the first scan selects every notification.
     */
    public boolean selectAll = true;

    /**
     * 通知适配器类
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        public Context context;
        public List<NotificationInfo> items; // 通知列表
        public ItemCheckListener itemListener; // 项目选中监听器
        /**
         * 通知适配器的构造函数
         *
         * @param context 上下文
         * @param items   通知列表
         * @param listener 项目选中监听器
         */
        public NotificationAdapter(Context context, List<NotificationInfo> items, ItemCheckListener listener) {
            this.context = context;
            this.items = items;
            itemListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder viewHolder, int position) {
            // position indexes items, the list passed in when the adapter was created.
            NotificationInfo itemInfo = items.get(position); // 获取当前项目
            // 设置通知标题和文本
            viewHolder.titleView.setText(itemInfo.getTitle());
            viewHolder.textView.setText(itemInfo.getText());
            // 尝试加载并设置应用图标
            if (loadAppIcon(itemInfo.getPackageName()) != null) {
                viewHolder.iconView.setImageDrawable(loadAppIcon(itemInfo.getPackageName()));
            }
            // 设置当前项目选中状态
            viewHolder.checkBox.setChecked(itemInfo.isSelect());
            // 设置复选框点击事件处理
            viewHolder.checkBox.setOnClickListener(v -> {
                boolean checked = ((CheckBox) v).isChecked(); // 获取复选框选中状态
                itemInfo.setSelect(checked); // 更新当前项目的选中状态
                itemListener.onItemChecked(checked, itemInfo); // 触发项目选中监听器的回调
            });
            // 设置项目布局点击事件处理
            viewHolder.itemLayout.setOnClickListener(v->{
                // 获取应用的启动Intent，并开启应用
                String packageName=itemInfo.getPackageName();
                // Packages without a launcher entry return a null intent, and then the tap does
                // nothing.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            });
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // 加载并返回一个通知项目布局的视图
            View view = LayoutInflater.from(context).inflate(R.layout.item_detail, viewGroup, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // 返回通知数量
            return items != null ? items.size() : 0;
        }
    }

    /**
     * 加载和返回应用图标的方法
     *
     * @param packageName 应用包名
     * @return 应用图标的Drawable对象，找不到应用时为null
     */
    public final Drawable loadAppIcon(String packageName) {
        // Stays null when the package isn't found; the exception is only printed.
        Drawable icon = null;
        try {
            // 从Activity获取PackageManager
            PackageManager pm = getActivity().getPackageManager();
            // 获取ApplicationInfo对象来获取图标
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            icon = pm.getApplicationIcon(appInfo); // 加载图标
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * 项目选中监听器接口
     */
    public interface ItemCheckListener {
        void onItemChecked(boolean checked, NotificationInfo itemInfo);
    }

    /**
     * 项目选中监听器对象
     */
    public ItemCheckListener itemCheckListener = new ItemCheckListener() {
        @Override
        public void onItemChecked(boolean checked, NotificationInfo itemInfo) {
            // A row enters selectedList on check and leaves it on uncheck, so its size is the
            // number of ticked rows.
            if (checked) {
                selectedList.add(itemInfo); // 如果被选中，则添加到选中列表中
            } else {
                selectedList.remove(itemInfo); // 如果未选中，则从选中列表中移除
            }
            // Delete becomes clickable and selected only while at least one row is ticked.
            if (selectedList.size() > 0) {
                notificationBtnDelete.setClickable(true);
                notificationBtnDelete.setSelected(true);
            } else {
                notificationBtnDelete.setClickable(false);
                notificationBtnDelete.setSelected(false);
            }
            tvSelectSize.setText("共有" + selectedList.size() + "条消息");

            // The header box and select-all hold only when every loaded item is selected, e.g. 5 of
            // 5, so a delete after unchecking a row cleans just the selection.
            selectAll = selectedList.size() == allList.size();
            if(selectedList.size()!=allList.size()){
                checkbox.setChecked(false);
            }else{
                checkbox.setChecked(true);
            }
        }
    };

}
