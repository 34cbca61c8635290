/*
 * Second version of the charging dialog, with its own layout, the "page_charge2" scene key and a
 * charge button that leads to DisChargeActivity2. initViews binds the views, runs setupViews, then
 * listens for "close_charge" so a broadcast can finish the dialog. setupViews records the connect
 * time, shows a randomly picked state and registers a TimePowerReceiver listener for percentage
 * and elapsed time. launch broadcasts "close_discharge" first, and isOutsideTouchable returns
 * false, unlike the first version, which does not override it.
 */
package cm.scene2.ui.simple;

import app.core.ActivityNavigator;
import app.core.Analytics3;
import app.core.EventTracker;
import app.core.NewsSource;
import app.core.Prefs;
import app.core.SceneItem;
import app.core.ServiceLocator3;
import app.core.StatusBarUtil;
import app.core.TimeFormatter;
import app.core.BaseDialogActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.receiver.TimePowerReceiver;

/**
 * 充电弹窗 只管关闭，充电
 */
public class ChargeLightActivity2 extends BaseDialogActivity {
    public TextView numberView;
    public TextView stateView;
    public TextView timeView;
    public LinearLayout chargeButton;
    public ImageView closeButton;
    public FrameLayout adContainer;
    /**
     * Finishes this dialog when a "close_charge" broadcast arrives.
     */
    public FinishBroadcast finishReceiver;
    public TimePowerReceiver timePowerReceiver;

    @Override
    public ViewGroup getContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge2;
    }

    @Override
    public void initViews(String pageKey) {
        StatusBarUtil.setColor(this, R.color.power_bg_color);
        numberView = (TextView)findViewById(R.id.tv_num);
        stateView = (TextView)findViewById(R.id.tv_state);
        chargeButton = (LinearLayout)findViewById(R.id.lin_charge);
        closeButton = (ImageView)findViewById(R.id.iv_close);
        timeView = (TextView)findViewById(R.id.tv_time);
        adContainer = (FrameLayout)findViewById(R.id.fl_ad);

        Analytics3.logPage("in");
        // Unlike ChargeLightActivity, the views are wired before the close receiver is registered.
        setupViews();
        finishReceiver = new FinishBroadcast();
        try {
            registerReceiver(finishReceiver, new IntentFilter("close_charge"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
            reportAction("close");
            finish();
        });
        chargeButton.setOnClickListener(view -> {
            // sceneKey and sceneItem are not declared here, so they come from BaseDialogActivity.
            EventTracker.trackClick(sceneKey, sceneItem, "button");
            Analytics3.logEvent("in");
            Prefs.putString("power_state", "快速");
            NewsSource config = ServiceLocator3.getInstance().get(NewsSource.class);
            // With fast charge enabled, DisChargeActivity2 opens with withAnim true; otherwise an
            // implicit ".action.splash" intent for this package is started with the scene
            // "page_charge".
            if (config.isFastChargeEnabled()) {
                DisChargeActivity2.launch(ChargeLightActivity2.this, true, getSceneItem());
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction(getPackageName() + ".action.splash");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("intent_extra_scene", "page_charge");
                    // If no activity handles the action, the exception is swallowed and
                    // finishAffinity still runs.
                    startActivity(intent);
                } catch (Exception e) { }
            }
            // Ends this activity and the ones below it in the task with the same affinity, after
            // either branch.
            finishAffinity();
        });
        // The elapsed time shown by onTimeTick counts from this moment until onCharging resets it.
        Prefs.putLong("power_connect_time", System.currentTimeMillis());
        // The value falls in the range 0 inclusive to 2 exclusive; "正常" in dark gray needs an
        // exact 0, and any other remainder, such as 0.5, gives "缓慢" in red.
        double charge = (100 * Math.random()) % 2;
        Prefs.putString("power_state", charge == 0 ? "正常" : "缓慢");
        if (stateView != null) {
            stateView.setText(charge == 0 ? "正常" : "缓慢");
            stateView.setTextColor(Color.parseColor(charge == 0 ? "#333333" : "#ff2424"));
        }
        timePowerReceiver = TimePowerReceiver.getInstance();
        timePowerReceiver.register(this, new TimePowerReceiver.PowerListener() {
            @Override
            public void onCharging() {
                super.onCharging();
                Prefs.putLong("power_connect_time", System.currentTimeMillis());
            }
            @Override
            public void onPercentChanged(boolean charge, int percent) {
                super.onPercentChanged(charge, percent);
                if (numberView != null) {
                    // For example, percent 82 is shown as "82%".
                    numberView.setText(percent + "%");
                }
            }
            @Override
            public void onTimeTick() {
                super.onTimeTick();
                final long startTime = Prefs.getLong("power_connect_time", 0);
                if (timeView != null) {
                    // A connect time 90000 ms before the tick passes 90000 to formatDuration.
                    timeView.setText(TimeFormatter.formatDuration(System.currentTimeMillis() - startTime));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timePowerReceiver != null) {
            // Both the power listener and the broadcast receiver are removed when the dialog is
            // destroyed.
            timePowerReceiver.unregister(this);
        }
        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void launch(Context context, SceneItem sceneItem) {
        // Makes an open DisChargeActivity finish before this dialog is shown.
        context.sendBroadcast(new Intent("close_discharge"));
        Intent intent = new Intent(context, ChargeLightActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An existing instance is brought forward instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("scene_key", "page_charge2");
        intent.putExtra("scene_item", sceneItem);
        ActivityNavigator.start(context, intent);
    }

    public class FinishBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    public boolean isOutsideTouchable() {
        // Returning false here is the only behavior this version adds beyond
        // ChargeLightActivity's.
        return false;
    }
}
