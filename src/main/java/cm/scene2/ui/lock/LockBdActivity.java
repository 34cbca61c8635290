/*
 * Shows a lock screen that stacks a news fragment and an ad area under a clock, a memory reading
 * and a slide-to-unlock bar. onInitialize wires up the clock, status bar, stats reports and unlock
 * listener, and then setupContent adds the news fragment and hooks an ad listener whose status
 * callbacks swap the battery and memory panels. Two handlers are shared: uiHandler carries clock
 * refreshes, and timerHandler carries a delayed reset of AppState.unlockAllowed that onStart and
 * onRestart arm and onStop cancels. Teardown happens in finish, not onDestroy: it unregisters the
 * config manager, drops pending clock posts and restarts the ad loader.
 */
package cm.scene2.ui.lock;

import app.core.AdConfig3;
import app.core.AdListener2;
import app.core.AdLoader;
import app.core.AppState;
import app.core.BaseDialogActivity;
import app.core.BatteryUtil;
import app.core.ConfigManager;
import app.core.DateFormatter;
import app.core.LockStatReporter;
import app.core.NewsSource;
import app.core.ServiceLocator;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cm.scene2.R;
import cm.scene2.ui.simple.BaiduNewsFragment;
import cm.scene2.ui.view.SlideTextView;
import cm.scene2.ui.view.SlidingLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;

public class LockBdActivity extends BaseDialogActivity {
    public TextView timeView;
    public TextView dateView;
    public LottieAnimationView temperatureView;
    public TextView memoryView;
    public ImageView cleanIcon;
    public SlidingLayout slidingLayout;
    public SlideTextView slideText;
    public AdLoader adManager;
    public ConfigManager lockManager;
    /**
     * Both handlers bind to the thread that constructs the activity, which for an Android activity
     * is the main thread, so their posts run on the UI thread.
     */
    public Handler uiHandler = new Handler();
    public Handler timerHandler = new Handler();
    public RelativeLayout batteryLayout;
    public RelativeLayout memoryLayout;
    public TextView chargeProgressView;
    public LinearLayout containerLayout;

    /**
     * Static bridge that lets the anonymous ad listener refresh the clock of the enclosing
     * activity.
     */
    public static void refreshClock(LockBdActivity activity) {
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
        slideText = findViewById(R.id.tv_slide);
        batteryLayout = findViewById(R.id.rel_battery);
        memoryLayout = findViewById(R.id.rel_memory);
        chargeProgressView = findViewById(R.id.tv_charge_progress);
        containerLayout = findViewById(R.id.ll_container);
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_baidu;
    }

    @Override
    public void onInitialize(String lockType) {
        enabled = false;

        lockManager = ServiceLocator.getInstance().get(ConfigManager.class);
        // The init here pairs with the unregister call in finish on the same manager instance.
        lockManager.init(this);

        bindDateClick();
        setupStatusBar();
        LockStatReporter.reportButtonAction("lock", "show");
        // If the launching intent has no trigger extra, getStringExtra yields null and the report
        // receives null.
        LockStatReporter.reportLockShow(getIntent().getStringExtra("trigger"));
        // Sliding to unlock closes the screen and logs the close with reason unlock. The home and
        // recent key overrides log their own reasons.
        slidingLayout.setOnUnlockListener(() -> {
            finish();
            LockStatReporter.reportLockClose("unlock");
        });
        updateTimeDate();
        // Used memory is shown as a whole percent truncated by the int cast: a ratio of 0.634
        // becomes 63 and is shown as 63%.
        memoryView.setText(String.format(Locale.CANADA, "%d%%", (int) (BatteryUtil.getUsedMemoryRatio(this) * 100)));
        setupContent();

    }

    public final void bindDateClick() {
        // Tapping the clock opens the system date settings. Any exception from starting it is
        // swallowed, so the lock screen stays up.
        timeView.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
            }
        });
    }

    public final void setupStatusBar() {
        int color = ResourcesCompat.getColor(getResources(), R.color.white, null);
        Window window = getWindow();
        // On API 23 and later the status bar is painted white with dark icons, and content is laid
        // out beneath it. Older versions get a translucent status bar instead, because the light
        // status bar flag is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public final void setupContent() {
        // The news fragment receives the channel ids from the shared news source and the lock_type
        // extra from the launching intent.
        BaiduNewsFragment fragment = BaiduNewsFragment.newInstance(
            ServiceLocator.getInstance().get(NewsSource.class).getChannelIds(),
            getIntent().getStringExtra("lock_type")
        );
        addFragment(fragment, "baidu_news");

        // When the loader returns no config, no ad view is inflated and the listener below goes
        // straight to the state switch.
        AdConfig3 adConfig = null;
        adManager = ServiceLocator.getInstance().get(AdLoader.class);
        adConfig = adManager.getAdConfig();
        if (adConfig != null) {
            adConfig.onCreate(this);
            // Ad views are inflated into containerLayout, while getAdContainer returns null for
            // this screen.
            adConfig.inflate(getLayoutInflater(), containerLayout);
        }

        final AdConfig3 finalAdConfig = adConfig;

        adManager.addListener(this, new AdListener2() {
            @Override
            public void onStatusChanged(int state, int value) {
                super.onStatusChanged(state, value);

                // 先让adConfig处理，如果处理了就不再处理
                if (finalAdConfig != null && finalAdConfig.handle(state, value)) {
                    batteryLayout.setVisibility(View.GONE);
                    chargeProgressView.setVisibility(View.GONE);
                    return;
                }

                // State 1000 shows value as a charge percent (for example 80 becomes 80%) and
                // swaps the memory panel for the battery panel. State 1001 reverses that, and any
                // other state leaves the views unchanged.
                switch (state) {
                    case 1000:
                        chargeProgressView.setVisibility(View.VISIBLE);
                        chargeProgressView.setText(value + "%");

                        batteryLayout.setVisibility(View.VISIBLE);
                        memoryLayout.setVisibility(View.GONE);
                        break;
                    case 1001:
                        batteryLayout.setVisibility(View.GONE);

                        chargeProgressView.setVisibility(View.GONE);

                        memoryLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

                refreshClock(LockBdActivity.this);
            }
        });

        adManager.attach(this);
    }

    /**
     * Adds the fragment to fl_container under the tag unless a fragment with that tag is already
     * added, so a second call with baidu_news does nothing. A null fragment is ignored. The commit
     * runs synchronously and is allowed even after the activity state has been saved.
     */
    public final void addFragment(Fragment fragment, String tag) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing == null || !existing.isAdded()) {
            fragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, tag)
                .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onHomeKey() {
        super.onHomeKey();

        LockStatReporter.reportLockClose("home");
    }

    @Override
    public void onRecentKey() {
        super.onRecentKey();

        LockStatReporter.reportLockClose("recent");
    }

    /**
     * The empty body means the back key does not close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Clears any pending reset, then sets AppState.unlockAllowed to false after 1000 ms. Calling this
     * repeatedly only delays the reset.
     */
    public void restartTimer() {
        cancelTimer();
        timerHandler.postDelayed(() -> AppState.unlockAllowed = false, 1000L);
    }

    public void cancelTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The strings are formatted when the UI handler runs the post. The large clock shows the hour
     * and minute, and the date line joins the time string and the date with a space. Each view is
     * skipped while it is null or when its source string is empty.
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
    }

    @Override
    public void finish() {
        super.finish();
        // All releases share one try, so an exception from any step skips the steps after it. The
        // ad loader is stopped and then started again with this activity, and cancelTimer comes
        // last so no pending unlockAllowed reset outlives the close.
        try {
            lockManager.unregister(this);
            uiHandler.removeCallbacksAndMessages(null);

            if (adManager != null) {
                adManager.stop();
                adManager.start(this);
            }

            cancelTimer();
        } catch (Exception e) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Android calls onStart right after onRestart, so the timer is armed twice. The cancel
        // inside restartTimer leaves one reset, due 1000 ms after onStart.
        restartTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        restartTimer();
    }

    /**
     * Stopping cancels the pending reset, so AppState.unlockAllowed is not cleared while the screen is
     * not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelTimer();
    }
}
