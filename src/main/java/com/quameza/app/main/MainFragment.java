/*
 * Drives the main screen fragment. It shows a two-page pager, with the clean entry view on the
 * first page and an ad container on the second, and feature tiles that open boost, clean,
 * security, chat-clean and course screens once a permission request succeeds. onViewCreated calls
 * init, which resolves services through the locators, subscribes the ad, new-user and fix-item
 * listeners to the view lifecycle, and builds the pager. Ad load events call updateIndicator,
 * which allows paging and shows the dots only when the ad container got a child; closing the ad
 * returns the pager to page 0 and locks it. Each resume bumps the static resumeCount, and from the
 * second resume a timer advances the pager; onDestroyView removes the listeners and stops the
 * animations.
 */
package com.quameza.app.main;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.AnimatorUtils;
import app.core.AppLockManager;
import app.core.Analytics;
import app.core.Analytics2;
import app.core.BaseFragment;
import app.core.ConfigStore;
import app.core.CountdownTimer;
import app.core.FixItemListener;
import app.core.FixManager;
import app.core.FragmentCreator;
import app.core.MainEvents;
import app.core.NewUserConfig;
import app.core.NewUserListener;
import app.core.PermissionEvents;
import app.core.PermissionHelper;
import app.core.ScreenUtils;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator2;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.TaskExecutor;
import app.core.Prefs;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.bean.FixItem;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.FirstBoostDialog;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.lock.GuideAppLockDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.evvetec.permission.view.FixImageView;
import com.qianhuan.master.fastclean.R;

import java.util.List;
import java.util.Random;

public class MainFragment extends BaseFragment {

    /**
     * Always has two pages and reuses the same two view objects rather than creating new ones.
     * instantiateItem returns the view itself as the key, and isViewFromObject compares by
     * identity. cleanView and adWrapper must therefore exist before the adapter is set, which
     * initViewPager ensures.
     */
    public class MainPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            // Any position other than 0 maps to the ad page; with a count of 2, only position 1
            // reaches this branch.
            if (position == 0) {
                view = cleanView;
            } else {
                view = adWrapper;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view;
            if (position == 0) {
                view = cleanView;
            } else {
                view = adWrapper;
            }
            // The view is chosen by position rather than from object, but it is the same instance
            // that instantiateItem returned for that position.
            container.removeView(view);
        }
    }

    /**
     * Static, so it is shared by every instance and outlives the fragment. updateViewpagerAd adds
     * one on each resume and onStartAnim subtracts one. Auto-scroll needs a value of at least 2:
     * the first resume gives 1 and no scroll, the second gives 2 and the timer starts.
     */
    public static int resumeCount = 0;

    @BindView(R.id.iv_fix)
    public FixImageView mIvFix;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;

    public MainPagerAdapter pagerAdapter;
    public ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;
    /**
     * Set by showPopupWindow, and dismissed and cleared in onPause.
     */
    public PopupWindow fixPopup;

    public View cleanView;
    public FrameLayout adContainer;
    public RelativeLayout adWrapper;
    public LottieAnimationView insideCircleAnim;

    public CountdownTimer autoScrollTask;

    public FixManager fixItemManager;

    public AdManager adManager;
    public NewUserConfig newUserConfig;

    public ObjectAnimator rightIconAnimator;
    /**
     * Both values are in dp and are passed to tryShowAd as the ad size. pageHeight stays 0 until
     * the pager's first layout.
     */
    public int pageWidth;
    public int pageHeight;

    /**
     * Returns at once when the fragment has no activity, which leaves adManager, fixItemManager
     * and newUserConfig null; the teardown methods check for that.
     */
    public void init() {
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.main_status_color));
        initNewUserPage();

        ConfigStore configStore = ServiceLocator2.getInstance().get(ConfigStore.class);
        fixItemManager = ServiceLocator4.getInstance().get(FixManager.class);
        // The listeners are tied to the view lifecycle owner rather than the fragment, and
        // onDestroyView also removes them explicitly.
        fixItemManager.addListener(getViewLifecycleOwner(), fixItemListener);

        FirstBoostDialog firstBoostDialog = new FirstBoostDialog((AppCompatActivity) getActivity());
        GuideAppLockDialog guideAppLockDialog = new GuideAppLockDialog((AppCompatActivity) getActivity());
        TaskExecutor taskExecutor = ServiceLocator2.getInstance().get(TaskExecutor.class);

        adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.observe(getViewLifecycleOwner(), adListener);

        Analytics.logEvent("interstitial_result", "main_create");
        Analytics.logEvent("interstitial_exit", "main_create");
        Analytics.logPage(getActivity(), "main_create");

        // Must run after adManager is assigned above, because initViewPager ends with
        // updateIndicator, which calls adManager.showAdIn.
        initViewPager();
        initViewSize();
    }

    public final void initViewSize() {
    }

    public final void initViewPager() {
        // The screen width is converted by pxToDp and then reduced by 25; for example, if the
        // conversion gives 360, pageWidth is 335.
        pageWidth = ScreenUtils2.pxToDp(getActivity(), ScreenUtils2.getScreenWidth(getActivity())) - 25;
        // The measured height is only known after layout, so it is read in a global layout
        // callback. The callback removes itself on its first run, so the size is computed and the
        // ad requested once per view.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pageHeight = ScreenUtils2.pxToDp(getActivity(), mViewPager.getMeasuredHeight()) - 60;
                Analytics.tryShowAd("view_ad_main", "main_create", pageWidth, pageHeight);
            }
        });

        // attachToRoot is false because MainPagerAdapter.instantiateItem adds the view to the
        // pager itself.
        cleanView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        View tmp = cleanView.findViewById(R.id.iv_inside_circle);
        // The view is kept as insideCircleAnim only when it is a Lottie view, but the click
        // listener below is attached in either case. It routes this tap through handleViewClick
        // because the view lives in the inflated page, not in the layout that @OnClick covers.
        if (tmp instanceof LottieAnimationView) {
            insideCircleAnim = (LottieAnimationView) tmp;
        }
        tmp.setOnClickListener(this::handleViewClick);

        // Falls back to the application context when the fragment is detached, so the ad container
        // can still be built.
        Context context = getActivity();
        if (context == null) {
            context = ServiceLocator4.getAppContext();
        }

        // 广告
        adContainer = new FrameLayout(context);
        // 控制间距
        adWrapper = new RelativeLayout(getActivity());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the container spans the full width, takes
        // its content's height, sits centred, and has a 10 dp margin on every side.
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(-1, -2);
        lpp.addRule(RelativeLayout.CENTER_IN_PARENT);
        int dp10 = ScreenUtils2.dpToPx(getContext(), 10);
        lpp.setMargins(dp10, dp10, dp10, dp10);
        adContainer.setLayoutParams(lpp);

        // The padding of 5 is in raw pixels, unlike the dp-converted margins above.
        if (getActivity() != null) {
            adContainer.setBackgroundResource(R.drawable.bg_ad_white);
            adContainer.setPadding(5, 5, 5, 5);
        } else {
            adContainer.setBackgroundColor(Color.WHITE);
        }
        adWrapper.addView(adContainer);

        pagerAdapter = new MainPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, new RotatePageTransformer());
        // Taking position modulo 2 keeps the index on one of the two indicator dots. Selecting
        // page 1 logs an ad view.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                position = position % 2;
                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(position).setSelected(true);
                if (position > 0) {
                    StatsLogger.log("view_ad_main");
                }
            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Setting item 0 on a pager already at 0 does not fire onPageSelected, so the first dot is
        // selected here.
        mLlIndicator.getChildAt(0).setSelected(true);

        mViewPager.setCurrentItem(0, false);
        mViewPager.setDuation(1000);
        // Tries to place an already loaded ad straight away, which also sets whether paging and
        // the dots are enabled.
        updateIndicator();
    }

    /**
     * Builds the fragment through FragmentCreator with the application context and stores the
     * caller's tag under "from".
     */
    public static Fragment newInstance(String from) {
        Fragment fragment = FragmentCreator.create(ServiceLocator4.getAppContext(), MainFragment.class);
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every tap first goes through a permission request, and routing happens only inside onGet.
     * The tapped view is captured from the outer call, and its id picks the screen to open.
     */
    @SuppressLint("CheckResult")
    public final void handleViewClick(View view) {
        PermissionHelper.requestPermissionsFromFragment(this, new PermissionHelper.PermissionResultHandler() {
            @Override
            public void onGet(Activity activity) {
                // 权限通过
                ServiceLocator3.getInstance().get(PermissionEvents.class).onPermissionGranted();

                switch (view.getId()) {
                    case R.id.fl_1:
                        MainEvents.onBoostClick();
                        goActivity(BoostActivity.class, "main");
                        break;
                    case R.id.fl_2:
                        MainEvents.onDeepCleanClick();
                        // When isUnderProtection(4) holds, the course animation for 4 opens
                        // instead of the deep clean screen; the return skips the break and the
                        // launch.
                        if (isUnderProtection(4)) {
                            CourseAnimActivity.start(getActivity(), 4, "main");
                            return;
                        }
                        goActivity(DeepCleanActivity.class, "main");
                        break;
                    case R.id.fl_3:
                        MainEvents.onCourse3Click();
                        CourseAnimActivity.start(getActivity(), 3, "main");
                        break;
                    case R.id.fl_4:
                        MainEvents.onCourse2Click();
                        CourseAnimActivity.start(getActivity(), 2, "main");
                        break;
                    case R.id.fl_5:
                        MainEvents.onWeChatClick();
                        WeChatCleanActivity.launch(getActivity(), "main");
                        break;
                    case R.id.fl_6:
                        MainEvents.onSecurityClick();
                        Intent intent = new Intent(getActivity(), SecurityScanActivity.class);
                        intent.putExtra("from", "main");
                        startActivity(intent);
                        break;
                    case R.id.iv_fix:
                        mIvFix.openFixPermission();
                        break;
                    case R.id.iv_inside_circle:
                        MainEvents.onJunkClick();
                        if (isUnderProtection(0)) {
                            CourseAnimActivity.start(getActivity(), 0, "main");
                            return;
                        }
                        JunkCleanActivity.launch(getActivity(), "main");
                        break;
                    case R.id.tv_title:
                        // The drawer opens only when the host is a HomeActivity; otherwise the tap
                        // does nothing.
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).openDrawer();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        Analytics2.logEvent("main", "show", null);
    }

    /**
     * Each step is null-checked because init may have returned early without an activity, leaving
     * these references unset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (insideCircleAnim != null) {
            AnimatorUtils.cancel(insideCircleAnim);
        }

        if (adManager != null) {
            adManager.cancelAd("interstitial_exit");
            adManager.cancelAd("view_ad_main");
            adManager.cancelAd("interstitial_exit");
            adManager.removeListener(adListener);
        }

        if (newUserConfig != null) {
            newUserConfig.removeListener(newUserListener);
        }

        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }

        if (rightIconAnimator != null) {
            rightIconAnimator.cancel();
        }

        if (fixItemManager != null) {
            fixItemManager.removeListener(fixItemListener);
        }
        super.onDestroy();
    }

    /**
     * Stops the auto-scroll timer so it does not advance the pager while the fragment is not in
     * front. fixPopup is cleared only if dismiss does not throw.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (autoScrollTask != null) {
            autoScrollTask.stop();
        }
        if (fixPopup != null) {
            try {
                fixPopup.dismiss();
                fixPopup = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on every resume: it counts the resume and may start auto-scroll, rebinds the fix icon
     * to the view lifecycle, and offers to pin the widget when AppWidgetInfoReceiver allows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViewpagerAd();
        mIvFix.bindLifecycle(getViewLifecycleOwner());

        if (AppWidgetInfoReceiver.shouldShowWidget(getActivity(), false)) {
            AppWidgetInfoReceiver.tryPinWidget(getActivity());
        }
    }

    /**
     * Shows the popup only while the "show_fix_popup" preference is true, which is its default.
     * The preference is set to false before the popup is shown, so a failed show is not retried,
     * and any exception is swallowed. The popup is anchored top-end with offsets of 7 dp and 70
     * dp.
     */
    public final void showPopupWindow() {
        try {
            boolean need = Prefs.getBoolean("show_fix_popup", true);
            if (!need) {
                return;
            }
            Prefs.putBoolean("show_fix_popup", false);

            View view = View.inflate(getContext(), R.layout.layout_fix_pop, null);
            fixPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int offsetX = ScreenUtils2.dpToPx(getContext(), 7);
            int offsetY = ScreenUtils2.dpToPx(getContext(), 70);
            fixPopup.showAtLocation(mIvFix, Gravity.TOP | Gravity.END, offsetX, offsetY);
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_c;
    }

    /**
     * When AppLockManager needs initialising, it stores a cleaned size equal to 1% of the screen
     * height minus the status bar, because nextInt(1) returns 0 and the factor becomes
     * (1+0)/100.0. For example, a 2000 px screen with an 80 px status bar gives (1920 × 0.01) =
     * 19.2, truncated to 19; if the lookup throws, the size stays 0.
     */
    public final void initNewUserPage() {
        newUserConfig = ServiceLocator4.getInstance().get(NewUserConfig.class);

        boolean needInit = ServiceLocator4.getInstance().get(AppLockManager.class).needsInit();
        if (needInit) {
            Random random = new Random();
            long size = 0;
            try {
                size = (long) ((ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity())) * ((1 + random.nextInt(1)) / 100.0));
            } catch (Exception e) {
            }
            ServiceLocator4.getInstance().get(AppLockManager.class).setCleanedSize(size);
            updateNewUserPage(newUserConfig.isNewUser());
        }
        updateDragLabel(newUserConfig.shouldShowDragLabel());

        // The listener is assigned before observe is called, so onDestroyView can remove the same
        // instance. onStartAnim subtracts one from resumeCount, which delays auto-scroll by one
        // resume.
        newUserListener = new NewUserListener() {
            @Override
            public void onNewUserValueChange(boolean newUser) {
                super.onNewUserValueChange(newUser);
                updateNewUserPage(newUser);
            }

            @Override
            public void onShowDragLabelValueChange(boolean show) {
                super.onShowDragLabelValueChange(show);
                updateDragLabel(show);
            }

            @Override
            public void onStartAnim() {
                super.onStartAnim();
                resumeCount--;
                updateNewUserPage(newUserConfig.isNewUser());
            }
        };
        newUserConfig.observe(getViewLifecycleOwner(), newUserListener);
    }

    public final void updateDragLabel(boolean showDragLabel) {
        if (tvDragLabel != null) {
            tvDragLabel.setVisibility(showDragLabel ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the ad manager to show the "view_ad_main" ad in the container. The first child is
     * inspected only when showAd is true; if its class name contains the given substring, padding
     * and side margins grow to 16 dp. The dots show and paging is allowed only when the container
     * has any child; otherwise the dots are hidden and the pager is locked.
     */
    public final void updateIndicator() {
        if (adContainer == null) {
            return;
        }
        boolean showAd = adManager.showAdIn("view_ad_main", adContainer);
        if (showAd && adContainer.getChildAt(0).getClass().getName().contains("kwad")) {
            adContainer.setPadding(ScreenUtils2.dpToPx(getActivity(), 16), ScreenUtils2.dpToPx(getActivity(),16), ScreenUtils2.dpToPx(getActivity(),16), ScreenUtils2.dpToPx(getActivity(),16));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils2.dpToPx(getActivity(),16);
            layoutParams.rightMargin = ScreenUtils2.dpToPx(getActivity(),16);
            adContainer.setLayoutParams(layoutParams);
        }
        boolean idDisplay = adContainer.getChildCount() > 0;
        mLlIndicator.setVisibility(idDisplay ? View.VISIBLE : View.INVISIBLE);
        mViewPager.setNoScroll(!idDisplay);
    }

    /**
     * Sets the status bar colour whatever newUser is, and logs any exception instead of throwing
     * it.
     */
    public final void updateNewUserPage(boolean newUser) {
        try {
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(),R.color.main_status_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero items hide the fix icon. Any positive count, say 3, shows it, starts the wiggle, and
     * tries the one-time popup.
     */
    public final void updateRightIcon(int itemCount) {
        boolean showRightIcon = itemCount > 0;
        mIvFix.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        if (showRightIcon) {
            startRightIconAnim();
            showPopupWindow();
        }
    }

    /**
     * Cancels any running wiggle first, so only one animator is active. The build step is posted
     * so the view has been measured before the pivot is set to its centre. The rotation goes 0,
     * -30, 0, 30, 0 degrees over 600 ms and repeats twice, so it plays three times for 1800 ms in
     * total. The null check runs again inside the post because the view may be unbound before it
     * executes.
     */
    public final void startRightIconAnim() {
        if (rightIconAnimator != null) {
            rightIconAnimator.cancel();
        }
        if (mIvFix == null) {
            return;
        }

        mIvFix.post(() -> {
            if (mIvFix == null) {
                return;
            }
            rightIconAnimator = ObjectAnimator.ofFloat(mIvFix, "rotation", 0f, -30f, 0f, 30f, 0f);
            mIvFix.setPivotX(mIvFix.getMeasuredWidth() / 2);
            mIvFix.setPivotY(mIvFix.getMeasuredHeight() / 2);
            rightIconAnimator.setRepeatCount(2);
            rightIconAnimator.setDuration(600);
            rightIconAnimator.start();
        });
    }

    /**
     * Starts the timer only when all of these hold: resumeCount is at least 2, the current item is
     * even (the clean page), and paging is not locked, which requires an ad to be present. Each
     * tick moves the pager one page on and requests the ad again. When tryShowAd returns false,
     * updateIndicator refreshes the ad and paging state instead.
     */
    public final void updateViewpagerAd() {
        // 自动滑动
        resumeCount++;
        if (mViewPager != null
                && resumeCount >= 2
                && mViewPager.getCurrentItem() % 2 != 1
                && !mViewPager.isNoScroll()) {

            autoScrollTask = ServiceLocator2.getInstance().get(CountdownTimer.class);
            autoScrollTask.start(500, 0, tick -> {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                if (!Analytics.tryShowAd("view_ad_main", "main_create", pageWidth, pageHeight)) {
                    updateIndicator();
                }
            });
        }
    }

    /**
     * Butter Knife routes these ids to handleViewClick.
     */
    @OnClick({R.id.iv_fix, R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.tv_title})
    public void onViewClicked(View view) {
        handleViewClick(view);
    }

    public NewUserListener newUserListener;
    /**
     * Reacts only to the "view_ad_main" placement. A null adManager means init did not run, so the
     * event is ignored.
     */
    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdLoaded(AdInfo data, Object response) {
            super.onAdLoaded(data, response);
            if (adManager == null) {
                return;
            }
            if (TextUtils.equals(data.getPlacement(), "view_ad_main")) {
                updateIndicator();
            }
        }

        @Override
        public void onAdClosed(AdInfo data, Object response) {
            super.onAdClosed(data, response);
            // Closing the ad returns the pager to page 0, locks paging, and hides the dots; they
            // stay that way until updateIndicator finds a child in the container again.
            if (adManager != null && TextUtils.equals(data.getPlacement(), "view_ad_main")) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                    mViewPager.setNoScroll(true);
                }
                if (mLlIndicator != null) {
                    mLlIndicator.setVisibility(View.INVISIBLE);
                }
            }
            if (data != null && "interstitial_result".equals(data.getPlacement())) {
            }
        }

    };
    // 修复项目列表的监听
    public FixItemListener fixItemListener = new FixItemListener() {
        // Each refresh passes the whole list, and its size alone decides whether the fix icon,
        // wiggle and popup appear.
        @Override
        public void onFixItemListRefresh(List<FixItem> fixItemList) {
            updateRightIcon(fixItemList.size());
        }

        @Override
        public void onTaskFinish() {

        }
    };
}
