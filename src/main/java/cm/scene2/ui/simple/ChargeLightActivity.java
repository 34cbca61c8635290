/*
 * Shows a charging dialog: initViews binds the views, listens for the "close_charge" broadcast and
 * calls setupViews. setupViews wires the buttons, records the connect time, shows a state label
 * and registers a TimePowerReceiver listener that updates the percentage and elapsed time. launch
 * first broadcasts "close_discharge", which makes an open DisChargeActivity finish itself before
 * this dialog appears. onDestroy unregisters both receivers.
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
 * @description 充电界面dialog
 * 充电弹窗 只管关闭，充电
 */
public class ChargeLightActivity extends BaseDialogActivity {
    public TextView numberView;
    public TextView stateView;
    public LinearLayout chargeButton;
    public ImageView closeButton;
    public TextView timeView;
    public FrameLayout adContainer;
    /**
     * Its "close_charge" broadcast comes, for example, from DisChargeActivity.launch; it finishes
     * this dialog.
     */
    public FinishBroadcast finishReceiver;
    public TimePowerReceiver timePowerReceiver;

    @Override
    public ViewGroup getContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge;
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
        finishReceiver = new FinishBroadcast();
        try {
            // A registration failure is printed and ignored; setupViews still runs afterwards.
            registerReceiver(finishReceiver, new IntentFilter("close_charge"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViews();
    }

    public final void setupViews() {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
            reportAction("close");
            finish();
        });

        chargeButton.setOnClickListener(view -> {
            // sceneKey and sceneItem are not declared in this class, so they come from
            // BaseDialogActivity.
            EventTracker.trackClick(sceneKey, sceneItem, "button");
            Analytics3.logEvent("in");
            Prefs.putString("power_state", "快速");
            NewsSource config = ServiceLocator3.getInstance().get(NewsSource.class);
            // With fast charge enabled, DisChargeActivity opens in its charging mode (withAnim
            // true); otherwise an implicit intent for this package's ".action.splash" action is
            // started.
            if (config.isFastChargeEnabled()) {
                DisChargeActivity.launch(ChargeLightActivity.this, true, getSceneItem());
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction(getPackageName() + ".action.splash");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("intent_extra_scene", "page_charge");
                    // If no activity handles the action, the exception is swallowed and the page
                    // still closes through finishAffinity below.
                    startActivity(intent);
                } catch (Exception e) { }
            }
            // Closes this activity and the ones below it in the task that share its affinity,
            // whichever branch ran.
            finishAffinity();
        });
        // Starting the elapsed-time count when the dialog opens; onCharging restarts it.
        Prefs.putLong("power_connect_time", System.currentTimeMillis());
        // The remainder lies in the range 0 inclusive to 2 exclusive; only an exact 0 picks "正常"
        // in dark gray, and any other value, such as 1.37, picks "缓慢" in red.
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
                // For example, percent 57 is shown as "57%".
                super.onPercentChanged(charge, percent);
                if (numberView != null) {
                    numberView.setText(percent + "%");
                }
            }
            @Override
            public void onTimeTick() {
                super.onTimeTick();
                final long startTime = Prefs.getLong("power_connect_time", 0);
                if (timeView != null) {
                    // For example, a connect time of 10:00:00 and a tick at 10:05:00 pass 300000
                    // ms to formatDuration.
                    timeView.setText(TimeFormatter.formatDuration(System.currentTimeMillis() - startTime));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timePowerReceiver != null) {
            // The listener holds views of this activity, so it is removed here together with the
            // broadcast receiver.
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
        // Closes an open DisChargeActivity before this dialog is shown.
        context.sendBroadcast(new Intent("close_discharge"));
        Intent intent = new Intent(context, ChargeLightActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("scene_key", "page_charge");
        intent.putExtra("scene_item", sceneItem);
        ActivityNavigator.start(context, intent);
    }

    public class FinishBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
