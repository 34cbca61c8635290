/*
 * Shows a full-screen lock page with a clock, date, memory use, a battery or memory status panel
 * and a tabbed pager of news channels, closed by sliding it away. onCreateContent relies on the
 * views bound in initViews: it registers with ConfigManager, wires the slide and clock listeners,
 * fills the clock and memory text, then calls initContent. initContent builds the pager from
 * NewsSource channel ids and attaches the AdLoader, whose status callbacks switch between the
 * battery and memory panels. Each onStart or onRestart arms a one-second timer that clears
 * AppState.unlockAllowed unless onStop or onDestroy cancels it first.
 */
package cm.scene2.ui.lock;

import app.core.AdConfig3;
import app.core.AdListener2;
import app.core.AdLoader;
import app.core.Analytics2;
import app.core.AppState;
import app.core.BaseDialogActivity;
import app.core.BatteryUtil;
import app.core.ChannelNames;
import app.core.ConfigManager;
import app.core.DateFormatter;
import app.core.LockStatReporter;
import app.core.NewsSource;
import app.core.ServiceLocator3;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cm.scene2.R;
import cm.scene2.ui.simple.BaiduNewsChildFragment;
import cm.scene2.ui.view.SlideTextView;
import cm.scene2.ui.view.SlidingLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Locale;

public class NewBaiduLockActivity extends BaseDialogActivity {
    public SlidingLayout slidingLayout;

    /**
     * Static entry used by the loader listener's onFinished to rerun updateTimeInfo on the
     * enclosing activity.
     */
    public static void refreshInfo(NewBaiduLockActivity activity) {
        activity.updateTimeInfo();
    }

    public TextView timeView;
    public TextView dateView;
    public LottieAnimationView temperatureView;
    public TextView memoryView;
    public ImageView cleanIcon;
    public SlideTextView slideText;
    public RelativeLayout batteryLayout;
    public TextView chargeProgressView;
    public RelativeLayout memoryLayout;
    public LinearLayout container;

    public LinearLayout headerLayout;

    /**
     * Only resetHideTimer posts to this handler, so clearing all of its callbacks in
     * cancelHideTimer removes just the unlock timer and leaves uiHandler work alone.
     */
    public Handler hideHandler = new Handler();

    public Calendar calendar;

    /**
     * Created on first use and then kept; the instance holds the time of that first call, because
     * nothing here resets it.
     */
    public final Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Set by initContent from NewsSource; LockPagerAdapter reads both its length and its entries,
     * so it must be filled before the adapter is attached.
     */
    public int[] channelIds;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public final void initContent() {
        NewsSource source = ServiceLocator3.getInstance().get(NewsSource.class);
        channelIds = source.getChannelIds();

        LockPagerAdapter adapter = new LockPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to ten pages on each side alive; with the resume-only-current behaviour, only
        // the visible page is resumed, and a child page starts loading on its first onResume.
        viewPager.setOffscreenPageLimit(10);
        // Tab labels come from LockPagerAdapter.getPageTitle, one per channel id.
        tabLayout.setupWithViewPager(viewPager);

        // Stored in the field so onDestroy can stop and restart it; the field stays null if
        // initContent never ran, which is why onDestroy checks it.
        lockService = ServiceLocator3.getInstance().get(AdLoader.class);
        final AdConfig3 config = lockService.getAdConfig();

        // With no config, nothing is inflated into container and every status falls through to the
        // switch below.
        if (config != null) {
            config.onCreate(this);
            config.inflate(getLayoutInflater(), container);
        }
        lockService.addListener(this, new AdListener2() {
            @Override
            public void onStatusChanged(int type, int value) {
                super.onStatusChanged(type, value);

                // When the config claims a status, both battery views are hidden and the memory
                // panel is left as it was.
                if (config != null && config.handle(type, value)) {
                    batteryLayout.setVisibility(View.GONE);
                    chargeProgressView.setVisibility(View.GONE);
                    return;
                }

                // 1000 shows the charge progress, 1001 switches to the memory panel
                switch (type) {
                    case 1000:
                        chargeProgressView.setVisibility(View.VISIBLE);
                        // A value of 85, for example, shows "85%".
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
                refreshInfo(NewBaiduLockActivity.this);
            }
        });
        lockService.attach(this);
    }

    public ConfigManager lockManager;
    public Handler uiHandler = new Handler();
    public AdLoader lockService;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All cleanup steps share one try block, so an exception in any step skips the steps after
        // it, including cancelHideTimer.
        try {
            lockManager.unregister(NewBaiduLockActivity.this);
            uiHandler.removeCallbacksAndMessages(null);
            if (lockService != null) {
                // The loader is stopped and then started again for the next lock screen, with
                // the application context, as this activity is destroyed.
                lockService.stop();
                lockService.start(getApplicationContext());
            }
            // Drops a pending unlock timer so it cannot fire after the activity is gone.
            cancelHideTimer();
        } catch (Exception e) {
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Android calls onStart right after onRestart, so the timer is armed twice; the second
        // call cancels and replaces the first.
        resetHideTimer();
    }

    @Override
    public void onStart() {
        super.onStart();

        resetHideTimer();

    }

    /**
     * From M onward, content is laid out behind a transparent status bar with stable insets. Older
     * versions fall back to the translucent status flag.
     */
    public final void setTransparentStatusBar() {
        ResourcesCompat.getColor(getResources(), R.color.white, null);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = window.getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Override
    public void initViews() {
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
        container = findViewById(R.id.ll_container);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        headerLayout = findViewById(R.id.ll_header);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_baidu_lock;
    }

    @Override
    public void onCreateContent(String url) {
        enabled = false;

        lockManager = ServiceLocator3
                .getInstance()
                .get(ConfigManager.class);

        lockManager.register(NewBaiduLockActivity.this);
        setDateClickListener();
        setTransparentStatusBar();


        // Records one "show" action under "lock" each time the content is created.
        LockStatReporter.reportButtonAction("lock", "show");


        // Finishing the activity is the only exit wired here, because onBackPressed does nothing.
        slidingLayout.setOnSlideFinishListener(() -> {
            finish();
        });
        // the slide only counts once the slide text has been pushed past the layout width
        slidingLayout.setSlideFinishChecker(() -> {
            // Example: width 1080, slideText left 300 and scrollX -800 give 300 - (-800) = 1100,
            // which is at least 1080, so the slide completes. Every check is logged with both
            // numbers.
            int containerWidth = slidingLayout.getMeasuredWidth();
            int slideTextWidth = slideText.getLeft() - slidingLayout.getScrollX();
            Analytics2.logEvent("lock", slideTextWidth + "," + containerWidth);
            if (slideTextWidth >= containerWidth) {
                return true;
            } else {
                return false;
            }
        });

        updateTimeInfo();
        // getUsedMemoryRatio 0.639 becomes (int) 63.9 = 63, shown as "63%"; the cast truncates,
        // and "%%" prints a literal percent sign.
        memoryView.setText(String.format(Locale.CHINA, "%d%%", (int) (BatteryUtil.getUsedMemoryRatio(this) * 100)));
        initContent();
    }


    /**
     * Cancelling first keeps at most one timer pending; if it is not cancelled within 1000 ms, the
     * callback sets AppState.unlockAllowed to false.
     */
    public void resetHideTimer() {
        cancelHideTimer();
        hideHandler.postDelayed(() -> {
            AppState.unlockAllowed = false;
        }, 1000L);
    }

    public void cancelHideTimer() {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void setDateClickListener() {
        // Tapping the clock opens the system date and time settings screen.
        timeView.setOnClickListener((View v) -> {
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        });
    }

    public final void updateTimeInfo() {
        // Posting to uiHandler runs the update on the thread that created the activity, and
        // onDestroy's removeCallbacksAndMessages discards any update still queued.
        uiHandler.post(() -> {

            String time = DateFormatter.formatTime(this);
            String hourMinute = DateFormatter.formatHourMinute();
            String date = DateFormatter.formatDate(this);
            if (timeView != null && !TextUtils.isEmpty(hourMinute)) {
                timeView.setText(hourMinute);
            }
            // dateView shows the formatTime text and the formatDate text separated by a space, and
            // is only updated when the formatTime text is non-empty.
            if (dateView != null && !TextUtils.isEmpty(time)) {
                dateView.setText(String.format("%s %s", time, date));
            }

            updateHeaderBackground();


        });

    }

    public final void updateHeaderBackground() {

        Calendar calendar = getCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Hours 6 through 18 count as day: 5 gives night, 18 gives day and 19 gives night.
        boolean isDay = hour < 6 ? false : hour > 18 ? false : true;

        headerLayout.setBackgroundResource(isDay ? R.drawable.ic_header_day : R.drawable.ic_header_night);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelHideTimer();
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    /**
     * Without a call to super, the back key is ignored, so the slide gesture closes the page.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * One page per entry in channelIds; each page is a new child news fragment given the channel
     * id and its ChannelNames title.
     */
    public class LockPagerAdapter extends FragmentPagerAdapter {

        /**
         * Constructor.
         *
         * @param fm the {@link FragmentManager} to use.
         */
        public LockPagerAdapter(@NonNull FragmentManager fm) {
            // Only the current page reaches resumed, which delays each child page's first load
            // until it is shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return channelIds.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {

            // FragmentPagerAdapter calls this only when no fragment for the position already
            // exists in the manager.
            int id = channelIds[i];
            String title = ChannelNames.getTitle(id);
            return BaiduNewsChildFragment.newInstance(id, title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int i) {
            return ChannelNames.getTitle(channelIds[i]);
        }
    }
}
