/*
 * Runs an animated security scan screen: a SecurityScanView steps through five items, and its
 * listener checks the app lock at step 1 and the clipboard at step 2, adding each failure to
 * problemCount. When the list ends, the screen either goes straight to SecurityEndActivity or
 * shows a result panel whose rows the user can fix by tapping. Result rows are queued in
 * pendingViews and slid out one at a time by animateTopView, each finished slide lowering
 * problemCount, and the screen moves on to SecurityEndActivity once the queue empties.
 * problemCount, appLockOn, clipboardClean and fromAppLock are shared by the listener, the click
 * handler and onResume, which reruns updateStatus after the app-lock screens return. A separate
 * timer counts tvNum from 1 to 100 while the scan runs.
 */
package com.quameza.app.main.security;

import app.core.AdManager;
import app.core.AnimatorUtils;
import app.core.AppInfo2;
import app.core.AppLogger;
import app.core.AppSettings;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.CleanFeatureFlag;
import app.core.CleanManager;
import app.core.CountdownTimer;
import app.core.LockController;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.UtilServiceLocator;
import app.core.CoreServiceLocator;
import app.core.StatsLogger;
import app.core.UiHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.HApplication;
import com.quameza.app.main.lock.AppLockActivity;
import com.quameza.app.main.lock.AppLockGuideActivity;
import com.quameza.app.view.CustomScanItemView;
import com.quameza.app.view.SecurityScanView;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SecurityScanActivity extends BaseActivity {

    @BindView(R.id.lottie_scan)
    public LottieAnimationView lottieScan;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.image_back_security)
    public ImageView imageBackSecurity;
    @BindView(R.id.image_back_security2)
    public ImageView imageBackSecurity2;

    @BindView(R.id.tv_bottom_click)
    public TextView tvBottomClick;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_protection)
    public LinearLayout llProtection;
    @BindView(R.id.ll_safe)
    public LinearLayout llSafe;
    @BindView(R.id.ll_no_antivirus)
    public LinearLayout llNoAntivirus;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.tv_appsize)
    public TextView tvAppsize;
    @BindView(R.id.tv_statu_detail)
    public TextView tvStatuDetail;
    @BindView(R.id.lin_top)
    public LinearLayout linTop;
    @BindView(R.id.lin_danger)
    public LinearLayout linDanger;
    @BindView(R.id.lin_clipbrd)
    public LinearLayout linClipbrd;
    @BindView(R.id.lin_bottom_clipbrd)
    public LinearLayout linBottomClipbrd;
    @BindView(R.id.lin_app_lock)
    public LinearLayout linAppLock;
    @BindView(R.id.first)
    public LinearLayout rlFirst;
    @BindView(R.id.second)
    public RelativeLayout rlSecond;
    @BindView(R.id.tv_problem_num)
    public TextView tvProblemNum;
    @BindView(R.id.security_scan_listview)
    public SecurityScanView securityScanListView;


    /**
     * Both timers come from the same locator call; numberTimer drives the 1 to 100 counter and
     * packageTimer cycles package names during the virus step.
     */
    public CountdownTimer numberTimer;
    public CountdownTimer packageTimer;

    /**
     * Next value to show in tvNum, so it ends at 101 once the count has finished.
     */
    public int numberCount = 1;
    /**
     * Raised by a failed app-lock check and a non-empty clipboard, lowered by clearClipboard, by a
     * newly enabled lock in updateStatus and by each finished slide-out in animateTopView.
     */
    public int problemCount = 0;
    /**
     * True while a slide-out chain is running, so addVisibleViews only adds to the queue instead
     * of starting a second chain.
     */
    public boolean hasPending;
    public boolean appLockOn = false;
    /**
     * Starts true so the clipboard counts as no problem until checkClipboard has run at step 2.
     */
    public boolean clipboardClean = true;
    public boolean fromAppLock = false;
    public boolean firstSecurity;
    /**
     * Set to false when a first-run scan ends; onBackPressed then never leaves the screen, and
     * image_back_security2 ignores taps.
     */
    public boolean backEnabled = true;
    /**
     * Queue of rows waiting to slide out, read in ascending key order by animateTopView.
     */
    public SparseArray<View> pendingViews = new SparseArray<>();
    public CleanFeatureFlag featureFlag;
    public CleanManager cleanManager;
    public AnimatorSet topAnimator;
    public int packageIndex = 0;
    /**
     * Holds the result of the last showInterstitial call, so a failed attempt is retried on the
     * next back press while a shown ad is not.
     */
    public boolean interstitialShown;
    public LockController lockController;
    public AdManager adManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_scan;
    }

    /**
     * Returns false only when the queue is null or no views are passed, which callers treat as a
     * signal to go to the end screen; otherwise it returns true even when every view was null or
     * GONE and nothing was queued.
     */
    public final boolean addVisibleViews(View... views) {
        if (pendingViews == null || views.length == 0) {
            return false;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() != View.GONE) {
                // Each view is keyed by the queue size at insertion time, so on an empty queue six
                // visible views get keys 0 to 5 in argument order.
                pendingViews.put(pendingViews.size(), view);
            }
        }
        // A running chain picks up the newly queued views itself when its current slide ends.
        if (!hasPending) {
            animateTopView();
        }
        return true;
    }

    /**
     * Replaces the clipboard with an empty plain-text clip, then marks it clean and takes one
     * problem off the count; if the call throws, both flag and count stay unchanged.
     */
    public void clearClipboard() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) HApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clip = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(clip);
                clipboardClean = true;
                problemCount--;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up the services, prepares the Lottie scan animation, builds the five tinted scan
     * items, and wires the list listener that performs the checks and decides what happens at the
     * end; it then starts the list and the number counter.
     */
    @Override
    public void initViews() {
        UiHelper.onScanStart();
        // Read once here; the end callback reads the preference again and clears it, so this field
        // keeps the value from when the screen opened.
        firstSecurity = Prefs.getBoolean("first_security", true);
        featureFlag = CoreServiceLocator.getInstance().get(CleanFeatureFlag.class);
        cleanManager = CoreServiceLocator.getInstance().get(CleanManager.class);
        numberTimer = UtilServiceLocator.getInstance().get(CountdownTimer.class);
        packageTimer = UtilServiceLocator.getInstance().get(CountdownTimer.class);
        lockController = CoreServiceLocator.getInstance().get(LockController.class);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        Analytics.logEvent("interstitial_result", "animation_create");
        AppSettings settings = CoreServiceLocator.getInstance().get(AppSettings.class);
        settings.load();
        lottieScan.clearAnimation();
        lottieScan.setAnimation("anim/security/data.json");
        lottieScan.setImageAssetsFolder("anim/security/images");
        VectorDrawableCompat realTimeIcon, browserHistory, clipboard, appLock, virus;
        VectorDrawableCompat backIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_back_black, null);
        backIcon.setColorFilter(getResources().getColor(R.color.black_primary), PorterDuff.Mode.SRC_ATOP);
        // mutate gives the copy its own state, so tinting it white does not turn the black-tinted
        // original white as well.
        Drawable backIconDrawable = backIcon.getConstantState().newDrawable().mutate();
        backIconDrawable.setColorFilter(getResources().getColor(R.color.white_primary), PorterDuff.Mode.SRC_ATOP);

        realTimeIcon = VectorDrawableCompat.create(getResources(), R.drawable.svg_scan_real_time_protection, null);
        if (realTimeIcon != null) {
            realTimeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        CustomScanItemView realTimeProtection = new CustomScanItemView(this, getString(R.string.scan_real_time_protection), realTimeIcon);

        browserHistory = VectorDrawableCompat.create(getResources(), R.drawable.svg_scan_browser_history, null);
        if (browserHistory != null) {
            browserHistory.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        CustomScanItemView browserHistoryScan = new CustomScanItemView(this, getString(R.string.scan_browser_history), browserHistory);

        clipboard = VectorDrawableCompat.create(getResources(), R.drawable.svg_scan_clip_board, null);
        if (clipboard != null) {
            clipboard.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        CustomScanItemView clipboardScan = new CustomScanItemView(this, getString(R.string.scan_clip_board), clipboard);

        appLock = VectorDrawableCompat.create(getResources(), R.drawable.svg_scan_app_lock, null);
        if (appLock != null) {
            appLock.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        CustomScanItemView appLockScan = new CustomScanItemView(this, getString(R.string.scan_app_lock), appLock);

        virus = VectorDrawableCompat.create(getResources(), R.drawable.svg_scan_virus, null);
        if (virus != null) {
            virus.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        CustomScanItemView virusScan = new CustomScanItemView(this, getString(R.string.scan_result_virus_title), virus);
        // The position values handled in the listener match this order: 1 is the app-lock item, 2
        // the clipboard item and 4 the virus item.
        List<CustomScanItemView> list = new ArrayList<>();
        list.add(realTimeProtection);
        list.add(appLockScan);
        list.add(clipboardScan);
        list.add(browserHistoryScan);
        list.add(virusScan);
        securityScanListView.setListItemListener(new SecurityScanView.ListItemListener() {
            @Override
            public void end() {
                if (firstSecurity) {
                    backEnabled = false;
                }
                // When feature 9 counts as recently cleaned, the checks at steps 1 and 2 were
                // skipped, so problemCount was never raised.
                if (featureFlag.isRecentlyCleaned(9)) {
                    SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                    finish();
                    UiHelper.onScanFinished(0);
                } else {
                    UiHelper.onScanFinished(problemCount);
                    boolean first = Prefs.getBoolean("first_security", true);
                    if (problemCount > 0) {
                        AppLogger.log(getClass().getSimpleName(), "init");
                        updateStatus();
                        Handler h = new Handler();

                        h.postDelayed(() -> {
                            runOnUiThread(() -> {
                                getWindow().setStatusBarColor(ContextCompat.getColor(SecurityScanActivity.this, R.color.color_danger));
                                if (rlSecond == null) return;
                                rlSecond.setVisibility(View.VISIBLE);
                            });
                        }, 1000);
                        // On the first run the found problems are resolved automatically: feature
                        // 9 is marked cleaned and the rows start sliding out, each slide lowering
                        // the count.
                        if (first) {
                            featureFlag.markCleaned(9);
                            Prefs.putBoolean("first_security", false);
                            Handler h2 = new Handler();
                            h2.postDelayed(() -> runOnUiThread(() -> {
                                if (!addVisibleViews(linClipbrd, linDanger, llNoAntivirus, llProtection, linBottomClipbrd, llSafe)) {
                                    SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                                    finish();
                                }
                            }), 2000);
                        }
                    } else {
                        // markCleaned is called after SecurityEndActivity.start but before finish,
                        // so the flag is set before this screen closes.
                        if (first) {
                            Prefs.putBoolean("first_security", false);
                        }
                        SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                        featureFlag.markCleaned(9);
                        finish();
                    }
                }
            }

            // Called as each item becomes the current top item. It first refreshes the problem
            // counter, then runs the check for that step and advances the item with the result.
            @Override
            public void position(int position) {
                if (featureFlag.isRecentlyCleaned(9)) {
                    if (tvProblemNum != null) {
                        tvProblemNum.setVisibility(View.VISIBLE);
                        tvProblemNum.setText(0 + "个问题已被检测出");
                    }
                } else {
                    if (problemCount > 0) {
                        if (tvProblemNum != null) {
                            tvProblemNum.setVisibility(View.VISIBLE);
                            tvProblemNum.setText(problemCount + "个问题已被检测出");
                        }
                    }

                }
                if (position == 1) {
                    if (featureFlag.isRecentlyCleaned(9)) {
                        if (securityScanListView != null) {
                            securityScanListView.getCurrentTopItemView().Next(100, true);
                        }
                    } else {
                        // The lock state is stored in appLockOn, because updateStatus later
                        // compares against it to decide whether enabling the lock removes a
                        // problem.
                        appLockOn = lockController.isAppLockEnabled();
                        if (!appLockOn) {
                            problemCount++;
                        }
                        if (securityScanListView != null) {
                            securityScanListView.getCurrentTopItemView().Next(100, appLockOn);
                        }
                    }

                } else if (position == 2) {
                    if (featureFlag.isRecentlyCleaned(9)) {
                        if (securityScanListView != null) {
                            securityScanListView.getCurrentTopItemView().Next(100, true);
                        }
                    } else {
                        // checkClipboard adds to problemCount itself, so it must run only once per
                        // scan or the same clipboard would be counted twice.
                        checkClipboard();
                        if (securityScanListView != null) {
                            securityScanListView.getCurrentTopItemView().Next(100, clipboardClean);
                        }
                    }

                } else if (position == 4) {
                    Random r = new Random();
                    // nextInt(5) gives 0 to 4, and % 3 folds that to 0, 1, 2, 0 or 1, so the step
                    // lasts 3000, 4000 or 5000 ms; for example 4 gives 4 % 3 = 1, then (1 + 3) *
                    // 1000 = 4000.
                    long time = (r.nextInt(5) % 3 + 3) * 1000;
                    List<AppInfo2> packageNames = lockController.getInstalledApps();
                    packageTimer.start(1000, 100, value -> {
                        // The bounds check stops the index at the end of the list, so the last
                        // package name stays shown until the delayed stop below clears it.
                        if (packageNames.size() >= packageIndex + 1) {
                            AppInfo2 packageName = packageNames.get(packageIndex);
                            if (packageName != null) {
                                virusScan.setPackageTextView(packageName.getPackageName());
                                packageIndex++;
                            }
                        }

                    });
                    if (securityScanListView != null) {
                        securityScanListView.getCurrentTopItemView().Next(100, true, time);
                    }
                    // Runs after the same delay passed to Next, so the package names stop cycling
                    // and the index resets when the virus item's own duration ends.
                    Handler h = new Handler();
                    h.postDelayed(() -> {
                        packageTimer.stop();
                        virusScan.setPackageTextView("");
                        packageIndex = 0;
                    }, time);
                } else {
                    if (securityScanListView != null) {
                        securityScanListView.getCurrentTopItemView().Next(100, true);
                    }
                }
            }


        });
        securityScanListView.setCustomScanItemViewList(list);
        securityScanListView.start();
        startNumberCount();
        Analytics.logEvent("interstitial_result", "animation_create");

    }

    /**
     * Each tick shows numberCount and then raises it; the first tick after 100 stops the timer
     * instead of showing 101.
     */
    private void startNumberCount() {
        numberTimer.start(50, 100, value -> {
            if (numberCount <= 100) {
                if (tvNum != null) {
                    tvNum.setText(numberCount + "");
                }
                numberCount++;
            } else {
                numberTimer.stop();
            }
        });
    }

    /**
     * The clipboard counts as dirty only when the primary clip has a first item with non-empty
     * text; a missing clip, zero items, empty text or any exception all leave it clean. A dirty
     * result adds one problem.
     */
    public final void checkClipboard() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) {
                clipboardClean = true;
            }
            try {
                if (!clipboardManager.hasPrimaryClip()) {
                    clipboardClean = true;
                }
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData == null || clipData.getItemCount() <= 0 || TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
                    clipboardClean = true;
                } else {
                    clipboardClean = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                clipboardClean = true;
            }
        } catch (Exception e) {
            clipboardClean = true;
        }
        if (!clipboardClean) {
            problemCount++;
        }
    }

    /**
     * Fills the result panel with the installed-app count and the risk count, and shows the
     * app-lock row or the clipboard row depending on which checks failed. When both the clipboard
     * and the lock are fine, it shows zero risk, marks feature 9 cleaned and queues the rows to
     * slide out. It runs from the end callback and from every onResume, and any exception is only
     * printed.
     */
    public final void updateStatus() {
        try {
            // tvAppsize is used as a sign that the views are bound; without it nothing is updated.
            if (tvAppsize == null) {
                return;
            }
            tvAppsize.setText(cleanManager.getInstalledAppCount(getPackageManager()) + "个应用已被扫描");
            tvStatuDetail.setText(problemCount + "风险");
            // Takes one problem off only when the lock went from off to on; if it was already on,
            // or is still off, the count stays the same.
            if (fromAppLock) {
                boolean wasLockOn = appLockOn;
                appLockOn = lockController.isAppLockEnabled();
                if (appLockOn && !wasLockOn) {
                    problemCount--;
                    tvStatuDetail.setText(problemCount + "风险");
                }
            }
            // On the first resume appLockOn still holds its false default unless step 1 has
            // already run, so this row can show and the closing branch below is skipped.
            if (linAppLock != null) {
                if (!appLockOn) {
                    linAppLock.setVisibility(View.VISIBLE);
                } else {
                    linAppLock.setVisibility(View.GONE);
                }
            }
            // A clean clipboard shows the bottom clipboard row, while a dirty one shows the
            // tappable linClipbrd row that clears it.
            if (clipboardClean) {
                if (linBottomClipbrd != null) {
                    linBottomClipbrd.setVisibility(View.VISIBLE);
                }
            } else {
                if (linClipbrd != null) {
                    linClipbrd.setVisibility(View.VISIBLE);
                }
            }
            if (clipboardClean && appLockOn) {
                tvStatuDetail.setText("0风险");
                featureFlag.markCleaned(9);
                if (!addVisibleViews(linClipbrd, linDanger, llNoAntivirus, llProtection, linBottomClipbrd, llSafe)) {
                    SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 逐个滑出待处理的视图
     */
    public final void animateTopView() {
        if (pendingViews == null || pendingViews.size() == 0) {
            hasPending = false;
            return;
        }
        // keyAt(0) is the smallest key, so rows leave in the order they were queued.
        View startView = pendingViews.get(pendingViews.keyAt(0));    // 取首部view
        if (startView == null) {
            hasPending = false;
            return;
        }
        hasPending = true;
        // Any earlier set is cancelled and released before a new one replaces it, so only one
        // slide-out animates at a time.
        if (topAnimator != null) {
            topAnimator.cancel();
            AnimatorUtils.releaseAnimator(topAnimator);
        }
        topAnimator = new AnimatorSet();
        // Over 500 ms the row moves left by its full width while fading to transparent and
        // shrinking to zero height.
        ObjectAnimator holderAnim = ObjectAnimator.ofFloat(startView, "translationX",
                new float[]{0, -startView.getWidth()});
        ObjectAnimator valAlpha = ObjectAnimator.ofFloat(startView, "alpha",
                new float[]{1, 0});
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(startView, "scaleY",
                new float[]{1, 0});
        topAnimator.playTogether(valAlpha, holderAnim, animScaleY);
        topAnimator.setDuration(500L);
        topAnimator.start();
        topAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Each finished slide takes one problem off until the count reaches zero; at
                    // zero the header turns blue and shows the resolved status with zero risk.
                    if (problemCount == 0) {
                        getWindow().setStatusBarColor(ContextCompat.getColor(SecurityScanActivity.this, R.color.blueMain));
                        linTop.setBackgroundColor(getResources().getColor(R.color.blueMain));
                        tvStatus.setText("已解决");
                        tvStatuDetail.setText(0 + "风险");
                    } else if (problemCount > 0) {
                        problemCount--;
                        tvStatuDetail.setText(problemCount + "风险");
                    }
                    startView.setVisibility(View.GONE);

                    // Index 0 is the same smallest-key entry that was animated, so removing it
                    // moves the queue on by one.
                    pendingViews.removeAt(0);
                    if (pendingViews.size() == 0) {
                        SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                        finish();
                    }
                    // Also runs after the empty-queue finish, so that hasPending is reset to
                    // false.
                    animateTopView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * tv_bottom_click fixes everything at once and slides the rows out, lin_clipbrd clears only
     * the clipboard, and lin_app_lock opens the lock setup or lock screen.
     */
    @OnClick({R.id.image_back_security, R.id.image_back_security2, R.id.tv_bottom_click, R.id.lin_clipbrd, R.id.lin_app_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back_security:
                onBackPressed();
                break;
            case R.id.image_back_security2:
                // image_back_security calls onBackPressed without this check, but onBackPressed
                // itself still checks backEnabled.
                if (backEnabled) {
                    onBackPressed();
                }
                break;
            case R.id.tv_bottom_click:
                // Clearing runs only for a dirty clipboard, so the count is not lowered for a
                // clipboard already found clean.
                UiHelper.onFixClicked(problemCount);
                fromAppLock = false;
                if (!clipboardClean) {
                    clearClipboard();
                }
                if (tvStatuDetail != null) {
                    tvStatuDetail.setText(problemCount + "风险");
                }
                if (linBottomClipbrd != null) {
                    linBottomClipbrd.setVisibility(View.VISIBLE);
                }
                featureFlag.markCleaned(9);
                if (!addVisibleViews(linClipbrd, linDanger, llNoAntivirus, llProtection, linBottomClipbrd, llSafe)) {
                    SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                    finish();
                }
                break;
            case R.id.lin_app_lock:
                // When the screen comes back, onResume calls updateStatus, which reads the real
                // lock state again because fromAppLock is now true, and subtracts one problem once
                // the lock is on.
                fromAppLock = true;
                // An empty lock password sends the user to the guide to create one; otherwise the
                // lock screen opens with argument 4.
                if (TextUtils.isEmpty(CoreServiceLocator.getInstance().get(LockController.class).getLockPassword())) {
                    AppLockGuideActivity.start(this);
                } else {
                    AppLockActivity.start(this, 4);
                }
                break;
            case R.id.lin_clipbrd:
                clearClipboard();
                if (tvStatuDetail != null) {
                    tvStatuDetail.setText(problemCount + "风险");
                }
                if (linClipbrd != null) {
                    linClipbrd.setVisibility(View.GONE);
                }
                if (linBottomClipbrd != null) {
                    linBottomClipbrd.setVisibility(View.VISIBLE);
                }
                // With the lock already on, clearing the clipboard leaves nothing to fix, so the
                // screen ends without the slide-out animation.
                if (clipboardClean && appLockOn) {
                    if (linDanger != null) {
                        linDanger.setVisibility(View.GONE);
                    }
                    featureFlag.markCleaned(9);
                    SecurityEndActivity.start(SecurityScanActivity.this, getSourceTag());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the backEnabled check, so it can show even when
        // back does not leave the screen.
        if (!interstitialShown) {
            StatsLogger.logAdRequest("interstitial_result");
            interstitialShown = adManager.showInterstitial(this, "interstitial_result", "cancel");
            Analytics.logEvent("interstitial_result", "impression");
        }
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // After clearing, a later animateTopView call stops at its empty-queue check.
        if (pendingViews != null)
            pendingViews.clear();
        if (adManager != null) {
            adManager.destroyAd("interstitial_result");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The count is only stopped here, not reset, so onResume can go on from the current
        // numberCount.
        if (numberTimer != null) {
            numberTimer.stop();
        }
        if (lottieScan != null) {
            lottieScan.pauseAnimation();
        }
        // Lottie and the animator are released only when the screen is finishing; a plain pause
        // just pauses the animation.
        if (isFinishing()) {
            AnimatorUtils.releaseLottie(lottieScan);
            if (topAnimator != null) {
                AnimatorUtils.releaseAnimator(topAnimator);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log(SecurityScanActivity.class.getSimpleName(), "onResume");
        // Rerun here so that returning from the app-lock screens, with fromAppLock set, picks up a
        // newly enabled lock.
        updateStatus();
        if (lottieScan != null) {
            lottieScan.resumeAnimation();

        }
        // The count stopped in onPause goes on from where it was; a running timer refuses a
        // second start.
        if (numberTimer != null && numberCount <= 100) {
            startNumberCount();
        }
    }
}
