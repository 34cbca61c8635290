/*
 * Shows the charge status page in one of two modes chosen by the "charge_type" extra: a charging
 * animation, or a finished view with a battery bar. launch sends callers to DisChargeActivity2
 * when the configured style is "draw"; otherwise it broadcasts "close_charge" to close the
 * charging dialog and starts this page. initViews binds views and listens for "close_discharge".
 * onStart fills in clock, date, elapsed charge time and stored state, then registers a
 * TimePowerReceiver listener that switches modes and updates the percentage, bar width and times.
 * onDestroy unregisters both receivers.
 */
package cm.scene2.ui.simple;

import app.core.ActivityNavigator;
import app.core.Analytics3;
import app.core.ConfigManager;
import app.core.Prefs;
import app.core.SceneItem;
import app.core.ServiceLocator3;
import app.core.StatusBarUtil;
import app.core.TimeFormatter;
import app.core.ScreenUtils2;
import app.core.BaseDialogActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.receiver.TimePowerReceiver;

import com.airbnb.lottie.LottieAnimationView;

/**
 * @description 充电后界面和充电过程 界面
 */
public class DisChargeActivity extends BaseDialogActivity {
    public ImageView closeButton;
    public TextView timeView;
    public TextView dateView;
    public LottieAnimationView chargeAnimView;
    public TextView stateView;
    public LinearLayout topLayout;
    public TextView numberView;
    public TextView chargeTimeView;
    public TextView chargeStateView;
    public LinearLayout midLayout;
    public FrameLayout adContainer;
    public FrameLayout finishView;
    public RelativeLayout bgView;
    public TextView progressView;
    /**
     * Finishes this page on "close_discharge", which the charging dialogs' launch methods send.
     */
    public FinishBroadcast finishReceiver;
    public TimePowerReceiver timePowerReceiver;

    /**
     * True shows the charging animation and false shows the finished view; it is read once from
     * the intent in initViews and only drives the first refreshState.
     */
    public boolean chargeType = false;

    public static void launch(Context context, boolean withAnim, SceneItem sceneItem) {
        final String chargeStyle = ServiceLocator3.getInstance().get(ConfigManager.class).getChargeStyle();
        // The "draw" style sends the call to DisChargeActivity2, and this path itself does not
        // send the "close_charge" broadcast.
        if (TextUtils.equals(chargeStyle, "draw")) {
            DisChargeActivity2.launch(context, withAnim, sceneItem);
        } else {
            // Closes an open ChargeLightActivity before this page starts.
            context.sendBroadcast(new Intent("close_charge"));
            Intent intent = new Intent(context, DisChargeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("charge_type", withAnim);
            intent.putExtra("scene_key", "page_charge");
            intent.putExtra("scene_item", sceneItem);
            ActivityNavigator.start(context, intent);
        }
    }

    public void refreshState() {
        // The two modes are exclusive: one of finishView and chargeAnimView is visible, and
        // stateView text matches it.
        if (chargeType) {
            finishView.setVisibility(View.GONE);
            chargeAnimView.setVisibility(View.VISIBLE);
            stateView.setText("快速充电中...");
        } else {
            finishView.setVisibility(View.VISIBLE);
            chargeAnimView.setVisibility(View.GONE);
            stateView.setText("已结束充电");
        }
    }

    @Override
    public void initViews(String pageKey) {
        StatusBarUtil.setColor(this, R.color.power_bg_color);
        if (getIntent() != null) {
            // A missing extra defaults to false, which shows the finished view.
            chargeType = getIntent().getBooleanExtra("charge_type", false);
        }
        closeButton = (ImageView)findViewById(R.id.iv_close);
        timeView = (TextView)findViewById(R.id.tv_time);
        dateView = (TextView)findViewById(R.id.tv_data);
        chargeAnimView = (LottieAnimationView)findViewById(R.id.lottie_charge);
        stateView = (TextView)findViewById(R.id.tv_state);
        topLayout = (LinearLayout)findViewById(R.id.lin_top);
        numberView = (TextView)findViewById(R.id.tv_num);
        chargeTimeView = (TextView)findViewById(R.id.tv_charge_time);
        chargeStateView = (TextView)findViewById(R.id.tv_charge_state);
        midLayout = (LinearLayout)findViewById(R.id.lin_mid);
        adContainer = (FrameLayout)findViewById(R.id.fl_ad);
        finishView = (FrameLayout)findViewById(R.id.rel_finish_view);
        bgView = (RelativeLayout)findViewById(R.id.view_bg);
        progressView = (TextView)findViewById(R.id.tv_charge_progress);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
            this.reportAction("close");
            this.finish();
        });
        finishReceiver = new FinishBroadcast();
        try {
            // A registration failure is printed and ignored, so the page still opens.
            registerReceiver(finishReceiver, new IntentFilter("close_discharge"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is logged as "change" in charging mode and "out" in finished mode.
        Analytics3.logPage(chargeType ? "change" : "out");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timePowerReceiver != null) {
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

    @Override
    public void onStart() {
        super.onStart();
        // Captured once, so each tick measures from the connect time read at this onStart; a later
        // change to the stored time shows only after the next onStart.
        final long startTime = Prefs.getLong("power_connect_time", 0);
        timeView.setText(TimeFormatter.formatClock(System.currentTimeMillis()));
        dateView.setText(TimeFormatter.formatDate());
        if (chargeTimeView != null) {
            chargeTimeView.setText(TimeFormatter.formatDuration(System.currentTimeMillis() - startTime));
        }
        if (chargeStateView != null) {
            // Shows the label the charging dialog stored, or "正常" if none was stored.
            chargeStateView.setText(Prefs.getString("power_state", "正常"));
        }
        // Sets the first mode from chargeType; the listener callbacks below then switch modes as
        // power events arrive.
        refreshState();
        timePowerReceiver = TimePowerReceiver.getInstance();
        timePowerReceiver.register(this, new TimePowerReceiver.PowerListener() {
            @Override
            public void onStep(int status) {
                super.onStep(status);
            }
            @Override
            public void onCharging() {
                // Each callback checks its views for null before using them.
                super.onCharging();
                if (stateView != null) {
                    stateView.setText("快速充电中...");
                }
                if (finishView != null && chargeAnimView != null) {
                    finishView.setVisibility(View.GONE);
                    chargeAnimView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onDischarged() {
                super.onDischarged();
                if (stateView != null) {
                    stateView.setText("已结束充电");
                }
                if (finishView != null && chargeAnimView != null) {
                    finishView.setVisibility(View.VISIBLE);
                    chargeAnimView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPercentChanged(boolean charge, int percent) {
                super.onPercentChanged(charge, percent);
                // While charging only the number changes; otherwise the progress text and bar
                // width also follow the percent.
                if (charge) {
                    if (numberView != null) {
                        numberView.setText(percent + "%");
                    }
                } else {
                    if (numberView != null) {
                        numberView.setText(percent + "%");
                    }
                    if (progressView != null) {
                        progressView.setText(percent + "%");
                    }
                    if (finishView != null) {
                        // The bar width is the dp2px value for 125 scaled by percent; if that call
                        // returns 375 and percent is 40, the width is 375 × 0.4 = 150.
                        int width = (int)(ScreenUtils2.dp2px(DisChargeActivity.this, 125.0f) * (percent * 1.0 / 100));
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgView.getLayoutParams();
                        params.width = width;
                        bgView.setLayoutParams(params);
                    }
                }
            }
            @Override
            public void onTimeTick() {
                super.onTimeTick();
                // A null clock view skips the whole tick, including the elapsed-time update.
                if (timeView == null) {
                    return;
                }
                timeView.setText(TimeFormatter.formatClock(System.currentTimeMillis()));
                if (chargeTimeView != null) {
                    chargeTimeView.setText(TimeFormatter.formatDuration(System.currentTimeMillis() - startTime));
                }
            }
        });
    }

    @Override
    public ViewGroup getContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_discharge;
    }

    public class FinishBroadcast extends BroadcastReceiver {
        /**
         * The receiver is an inner class, so finish ends the activity that created and registered
         * it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
