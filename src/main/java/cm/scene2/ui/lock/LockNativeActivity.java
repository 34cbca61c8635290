/*
 * Shows a lock screen over the device wallpaper with a clock, temperature and memory readings,
 * shortcut panels, a slide-to-unlock bar and an ad area whose first child gets rounded corners.
 * onInitialize initialises the shared config manager, binds clicks and sets the wallpaper. It then
 * registers with the shared TimePowerReceiver, whose temperature and time-tick callbacks update
 * the views. uiHandler carries clock refreshes, and timerHandler carries a delayed reset of
 * AppState.unlockAllowed that onStart and onRestart arm and onStop cancels. onDestroy unregisters
 * the manager and receiver and clears both handlers.
 */
package cm.scene2.ui.lock;

import app.core.AppState;
import app.core.BaseDialogActivity;
import app.core.BatteryUtil;
import app.core.ConfigManager;
import app.core.DateFormatter;
import app.core.ScreenUtils;
import app.core.ServiceLocator;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.receiver.TimePowerReceiver;
import cm.scene2.ui.simple.OutCommonActivity;
import cm.scene2.ui.view.SlideTextView;
import cm.scene2.ui.view.SlidingLayout;

import java.util.Locale;

public class LockNativeActivity extends BaseDialogActivity {
    public TextView timeView;
    public TextView dateView;
    public TextView temperatureView;
    public TextView memoryView;
    public ImageView cleanIcon;
    /**
     * The rl_ad group is handed out through getAdContainer, and roundAdCorners styles its first
     * child.
     */
    public ViewGroup adContainer;
    public SlidingLayout slidingLayout;
    public SlideTextView slideText;
    public TimePowerReceiver powerReceiver;
    public ConfigManager lockManager;
    public Handler uiHandler = new Handler();
    public Handler timerHandler = new Handler();

    public static void refreshClock(LockNativeActivity activity) {
        activity.updateTimeDate();
    }

    @Override
    public void bindViews() {
        slidingLayout = findViewById(R.id.layout_slide);
        timeView = findViewById(R.id.tv_time);
        dateView = findViewById(R.id.tv_date);
        temperatureView = findViewById(R.id.tv_temperature);
        memoryView = findViewById(R.id.tv_memory);
        cleanIcon = findViewById(R.id.iv_clean);
        adContainer = findViewById(R.id.rl_ad);
        slideText = findViewById(R.id.tv_slide);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_native;
    }

    @Override
    public void onInitialize(String lockType) {
        enabled = false;

        lockManager = ServiceLocator.getInstance().get(ConfigManager.class);
        lockManager.init(this);

        bindClicks();
        setWallpaperBackground();
        // Unlocking only finishes the activity. Releasing the manager, receiver and handlers is
        // left to onDestroy.
        slidingLayout.setOnUnlockListener(this::finish);

        powerReceiver = TimePowerReceiver.getInstance();
        // Charge changes are ignored. Temperature is shown in whole degrees, so 36 is shown as
        // 36℃, and each time tick refreshes the clock.
        powerReceiver.register(this, new TimePowerReceiver.PowerListener() {
            @Override
            public void onChargeChanged(boolean charging, int percent) {
            }

            @Override
            public void onTemperatureChanged(int temperature) {
                temperatureView.setText(String.format(Locale.CHINA, "%d℃", temperature));
            }

            @Override
            public void onTimeTick() {
                refreshClock(LockNativeActivity.this);
            }
        });

        updateTimeDate();
        // Used memory is shown as a truncated whole percent: a ratio of 0.634 is shown as 63%.
        memoryView.setText(String.format(Locale.CANADA, "%d%%", (int) (BatteryUtil.getUsedMemoryRatio(this) * 100)));
    }

    /**
     * Gives the first child of the ad container a white background and clips it to a rectangle
     * with 5 dp rounded corners. With no child it does nothing, and any exception is ignored.
     */
    @Override
    public void roundAdCorners() {
        try {
            if (adContainer.getChildCount() > 0) {
                View mediaContainer = adContainer.getChildAt(0);

                mediaContainer.setBackgroundColor(Color.WHITE);

                mediaContainer.setClipToOutline(true);
                mediaContainer.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline uses the view's current width and height each time it is
                        // requested, so the rounded rectangle follows later size changes. The
                        // radius is converted from 5 dp to pixels.
                        outline.setRoundRect(
                            0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dpToPx(getApplication(), 5.0F));
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each panel opens OutCommonActivity with its own action (cooling, accelerate or clear) and
     * the source active. The clock opens the system date settings.
     */
    public final void bindClicks() {
        timeView.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            startActivity(intent);
        });

        findViewById(R.id.ll_temperature).setOnClickListener(view -> OutCommonActivity.launch(this, "cooling", "active", null));

        findViewById(R.id.ll_memory).setOnClickListener(view -> OutCommonActivity.launch(this, "accelerate", "active", null));

        findViewById(R.id.ll_clean).setOnClickListener(view -> OutCommonActivity.launch(this, "clear", "active", null));
    }

    /**
     * Uses the current wallpaper as the window background. A null drawable leaves the background
     * as it was, and an exception while reading it falls back to plain black.
     */
    public final void setWallpaperBackground() {
        Window window = getWindow();
        try {
            WallpaperManager manager = WallpaperManager.getInstance(this);
            Drawable drawable = manager.getDrawable();
            if (drawable != null) {

                window.setBackgroundDrawable(drawable);
            }

        } catch (Exception e) {
            e.printStackTrace();
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

    }

    /**
     * The empty body means the back key does not close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Cancel-then-post keeps a single reset of AppState.unlockAllowed, due 1000 ms after the most
     * recent start.
     */
    public void restartTimer() {
        cancelTimer();
        timerHandler.postDelayed(() -> AppState.unlockAllowed = false, 1000);
    }

    public void cancelTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The refresh is posted to uiHandler, so the views change on a later turn of the UI thread.
     * Each view is skipped while it is null or when its source string is empty.
     */
    public final void updateTimeDate() {
        uiHandler.post(() -> {
            String time = DateFormatter.formatTime(this);
            String timeHhMm = DateFormatter.formatHourMinute();
            String date = DateFormatter.formatDate(this);
            if (timeView != null && !TextUtils.isEmpty(timeHhMm)) {
                timeView.setText(timeHhMm);
            }
            if (dateView != null && !TextUtils.isEmpty(time)) {
                dateView.setText(String.format("%s %s", time, date));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All releases share one try, so an exception from any of them skips the releases after
        // it.
        try {
            lockManager.unregister(this);
            powerReceiver.unregister(this);
            uiHandler.removeCallbacksAndMessages(null);
            cancelTimer();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Android follows onRestart with onStart, which arms the timer again. Cancel-then-post
        // leaves a single pending reset.
        restartTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        restartTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps AppState.unlockAllowed from being reset while the screen is
        // stopped.
        cancelTimer();
    }
}
