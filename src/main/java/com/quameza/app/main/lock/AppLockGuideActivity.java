/*
 * Shows every app from LockController under a header image and counts on the action button how
 * many are locked. initView builds the adapter, the header and the data. Each row tap calls back
 * into updateActionText, so the button follows LockController's locked list. Pressing the button
 * records a statistic, opens AppLockActivity and closes this screen.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.LockController;
import app.core.ScreenUtils2;
import app.core.ServiceLocator4;
import app.core.StatisticsUtils;
import app.core.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qianhuan.master.fastclean.R;

import java.util.Locale;

public class AppLockGuideActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_action)
    Button btAction;

    private LockController lockManager;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AppLockGuideActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The generated binding attaches this to bt_action through a debouncing click listener.
     */
    @OnClick()
    public void onViewClicked() {
        StatisticsUtils.trackGuideConfirm();
        AppLockActivity.start(this,1);
        // Finishing keeps this guide out of the back stack once the user moves on to
        // AppLockActivity.
        finish();
    }

    @Override
    public void initView() {
        lockManager = ServiceLocator4.getInstance().getService(LockController.class);

        AppLockGuidAdapter adapter = new AppLockGuidAdapter();
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // An empty app_lock_change_height string keeps the header at its natural height. Otherwise
        // the header takes half the screen minus 20dp: on a 1920px screen where 20dp is 60px, that
        // gives 960 - 60 = 900px.
        int headerHeight = StringUtils.isEmpty(getString(R.string.app_lock_change_height)) ? ViewGroup.LayoutParams.WRAP_CONTENT :
                ScreenUtils2.getScreenHeight(this) / 2 - ScreenUtils2.dp2px(this, 20);
        ImageView view = new ImageView(this);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight));
        view.setImageResource(R.drawable.icon_app_lock_guide);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setBackgroundColor(getResources().getColor(R.color.colorMain));
        // The header is added before the data so it sits above the app rows.
        adapter.addHeaderView(view);

        adapter.setData(lockManager.getAllApps());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((i, itemView) -> {
            updateActionText();
        });

        // Called once here so the count is correct before any tap.
        updateActionText();
    }

    private void updateActionText() {
        // The number comes from LockController's locked list, not from the adapter's selected
        // flags.
        btAction.setText(String.format(Locale.CHINA, "开启保护(%d)", lockManager.getLockedAppList().size()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applock_guide;
    }

}
