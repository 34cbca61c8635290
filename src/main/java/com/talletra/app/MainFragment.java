/*
 * Builds the home screen: a two-page pager, a collapsing header, feature shortcuts, a
 * fix-permission icon and, when cloud config allows, an embedded news list. init pulls the ad,
 * auto-task, guide, cloud-config and executor services from the service locators, registers
 * listeners on them and builds the pager views. The pager's first page is a clean shortcut and its
 * second page wraps a container the ad manager fills. App bar offsets drive the scale and alpha of
 * the header views. Clicks pass through a permission request before opening feature screens, and
 * onDestroyView removes the listeners that init added.
 */
package com.talletra.app;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.Analytics2;
import app.core.AppLockManager;
import app.core.AutoTaskListener;
import app.core.AutoTaskManager;
import app.core.BaseFragment;
import app.core.CleanFeatureFlag;
import app.core.ConfigStore;
import app.core.CountdownTimer;
import app.core.EntryStats;
import app.core.GuideListener;
import app.core.GuideManager;
import app.core.ICloudConfig;
import app.core.LockController;
import app.core.NewsSource;
import app.core.PermissionHelper;
import app.core.Prefs;
import app.core.ProtectionStats;
import app.core.RightIconStats;
import app.core.ScreenMetrics;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator2;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.TaskCallback;
import app.core.TaskExecutor;
import app.core.TimerFactory;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cm.scene2.ui.simple.BaiduNewsFragment;

import com.quameza.app.bean.FixItem;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.alike.ALikeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.main.lock.AppLockActivity;
import com.quameza.app.main.lock.AppLockGuideActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.lock.GuideAppLockDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.permission.FixPermissionActivity;
import com.quameza.app.main.privatephoto.PrivatePhotoActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.view.MyNestedScrollView;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.evvetec.permission.view.FixImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

import java.util.List;
import java.util.Random;

public class MainFragment extends BaseFragment {

    /**
     * Preference key holding a three-state flag read by showDialog: TYPE1 (0) is the default,
     * TYPE2 (1) means a guide dialog is pending, and TYPE3 (2) is written after a guide is shown
     * so it is not shown again.
     */
    public static final String KEY_APP_LOCK_CLEAN_SHOW = "app_lock_clean_show";
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE1 = 0;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE2 = 1;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE3 = 2;
    /**
     * Preference key read on the background step of showDialog; when true, both guide branches
     * there are skipped.
     */
    public static final String KEY_APP_LOCK_OPEN = "app_lock_open";
    public static final String KEY_FIRST_USED = "first_used";
    /**
     * Static, so it is shared by every instance and survives fragment recreation. Each onResume
     * adds one, and the guide's onStartAnim subtracts one. The pager auto-advances only once this
     * reaches 2, so the first resume never scrolls.
     */
    public static int count;

    public ConfigStore mIcmabTest;
    /**
     * Both flags are written in the executor's onRun step of showDialog and read afterwards in its
     * onComplete step.
     */
    public boolean isFirst;
    public boolean isAppLockGuideOpen;
    /**
     * Created only by showPopupWindow. onPause dismisses it and sets it back to null.
     */
    public PopupWindow mPopupWindow;
    public boolean mIsShow = false;
    /**
     * Wiggle animation on the right icon. It is cancelled before each restart and in
     * onDestroyView.
     */
    public ObjectAnimator mAnimator;
    /**
     * Lets the first guide branch in showDialog run at most once per fragment instance.
     */
    public boolean mIsFirstOpen = true;
    public GuideAppLockDialog mGuideAppLockDialog;
    // 广告
    public AdManager mMediationMgr;
    public AutoTaskManager mIAutoTaskMgr;
    public TaskExecutor icmThreadPool;
    /**
     * Ad slot size in dp. The width is the screen width minus 25 and the height is the pager
     * height minus 60. Both are only passed to ad event logging.
     */
    public int mAdWidth;
    public int mAdHeight;
    /**
     * Second pager page, which centers mFlAd.
     */
    public RelativeLayout mRelativeLayout;
    /**
     * Container the ad manager renders the main ad into. Its child count decides whether the
     * indicator shows and whether paging is allowed.
     */
    public FrameLayout mFlAd;
    /**
     * Created anew on each qualifying resume by updateViewpagerAd and stopped in onPause.
     */
    public CountdownTimer mTimer;
    public GuideManager iGuideManager;
    public GuideListener iGuideListener;
    public Fragment mBaiDuFragment;

    /**
     * Item count from the last fix-list refresh, passed to the app lock guide dialog.
     */
    public int mFixCount;
    /**
     * Last app bar offset handled by scrolled. Because it starts at 0, a first callback at offset
     * 0 is ignored.
     */
    public int mLastHeight;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.mIvRight)
    public ImageView mIvRight;
    @BindView(R.id.mLLBottom)
    public LinearLayout mLLBottom;
    @BindView(R.id.mLlIndicator)
    public LinearLayout mLlIndicator;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.fl_bottom)
    public FrameLayout flBottom;
    @BindView(R.id.nested_scrollView)
    public MyNestedScrollView mNestedScrollView;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.rel_background)
    public RelativeLayout relBackground;
    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;
    @BindView(R.id.rel_fragment)
    public RelativeLayout relFragment;

    @BindView(R.id.mViewPager)
    public MyViewPager mViewPager;
    @BindView(R.id.iv_fix)
    public FixImageView mIvFix;
    @BindView(R.id.iv_home_up)
    public ImageView ivHomeUp;

    /**
     * First pager page. It is inflated once and reused by the adapter.
     */
    public View mViewClean;
    public BannerAdapter mBannerAdapter;
    /**
     * Kept so onDestroyView can remove it from the pager.
     */
    public ViewPager.OnPageChangeListener mPageChangeCallback;

    /**
     * 广告状态监听
     */
    public AdListener mListener = new SimpleAdListener() {
        @Override
        public void onAdClosed(AdInfo cb, Object extra) {
            super.onAdClosed(cb, extra);
            if (mMediationMgr != null && TextUtils.equals(cb.getPlacement(), "view_ad_main")) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                    mViewPager.setNoScroll(true);
                }
                if (mLlIndicator != null) {
                    mLlIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onAdLoaded(AdInfo cb, Object extra) {
            super.onAdLoaded(cb, extra);
            if (mMediationMgr != null && TextUtils.equals(cb.getPlacement(), "view_ad_main")) {
                updateIndicator();
            }
        }
    };
    public int mLlTopHeight = 0;
    /**
     * Puts the caller's source under the "from" key in the fragment arguments.
     */
    public static MainFragment getInstance(String from) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_d;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, because init touches the bound views.
        init();
        Analytics2.logEvent("main", "show", null);
    }

    /**
     * 初始化
     */
    public void init() {
        // With no host activity nothing is set up, which is why onDestroyView null-checks every
        // manager.
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.blueMain));

        // Registers the guide listener and applies the new-user status bar offset before the other
        // services are fetched.
        initNewUserPage();

        ICloudConfig mICloudConfig = ServiceLocator4.getInstance().get(ICloudConfig.class);
        mIcmabTest = ServiceLocator2.getInstance().get(ConfigStore.class);

        mIAutoTaskMgr = ServiceLocator4.getInstance().get(AutoTaskManager.class);
        // The listener turns each fix-list refresh into a right-icon update.
        mIAutoTaskMgr.addListener(mIAutoTaskMgrListener);

        // Assumes the host activity is an AppCompatActivity.
        mGuideAppLockDialog = new GuideAppLockDialog((AppCompatActivity) getActivity());
        icmThreadPool = ServiceLocator2.getInstance().get(TaskExecutor.class);

        //广告
        mMediationMgr = ServiceLocator.getInstance().get(AdManager.class);
        // Registered before initViewPager, whose updateIndicator call asks the ad manager to
        // render.
        mMediationMgr.addListener(mListener);

        //初始化广告size
        Analytics.logEvent("interstitial_result", "main_create");
        Analytics.logEvent("interstitial_exit", "main_create");
        // Logs the native ad width as the screen width in dp minus 32, with a height of 0.
        Analytics.logAdEvent("native_result", "main_create", ScreenUtils2.pxToDp(getActivity(), ScreenUtils2.getScreenWidth(getActivity())) - 32, 0);

        initViewPager();
        initViewSize();


        // When news is enabled, the news fragment is committed synchronously into rel_fragment. A
        // one-shot lifecycle callback then hands its tab layout and the title bar to the nested
        // scroll view.
        if (mICloudConfig.isNewsEnabled()) {
            relFragment.setVisibility(View.VISIBLE);
            BaiduNewsFragment baiduNewsFragment = BaiduNewsFragment.newInstance(
                    ServiceLocator3.getInstance().get(NewsSource.class).getSourceChannels(),
                    mICloudConfig.getNewsChannel());
            getChildFragmentManager().beginTransaction().replace(R.id.rel_fragment, baiduNewsFragment).commitNowAllowingStateLoss();


            getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState);

                    if (f == baiduNewsFragment) {
                        TabLayout mTabLayout = baiduNewsFragment.getView().findViewById(R.id.tab_layout);
                        mNestedScrollView.setRlTitle(rlTitle);
                        mNestedScrollView.setTabLayout(mTabLayout);

                        // Unregisters itself so the wiring happens once.
                        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);

            // On every draw, copies the background's current height into the news container's
            // layout params, keeping the two the same height.
            relBackground.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    if (relBackground != null && relFragment != null) {
                        int backgroundHeight = relBackground.getHeight();
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relFragment.getLayoutParams();
                        lp.height = backgroundHeight;
                        relFragment.setLayoutParams(lp);
                    }
                }
            });
        } else {
            relFragment.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化广告size
     */
    private void initViewPager() {
        // Example: a 360dp-wide screen gives a 335dp ad width.
        mAdWidth = ScreenUtils2.pxToDp(getActivity(), ScreenUtils2.getScreenWidth(getActivity())) - 25;
        mViewPager.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mViewPager != null) {
                            // Removes itself on the first layout pass so the height is computed
                            // once. Example: a pager measured at 240dp gives mAdHeight 180.
                            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mAdHeight =
                                    ScreenUtils2.pxToDp(
                                            getActivity(),
                                            mViewPager.getMeasuredHeight()) - 60;
                        }
                        // Logged even when the pager is null, in which case the previous mAdHeight
                        // is sent.
                        Analytics.logAdEvent("view_ad_main", "main_create", mAdWidth, mAdHeight);
                    }
                });

        // Inflated without attaching, because BannerAdapter adds it to the pager itself.
        mViewClean = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        // Routes the inner circle tap through onViewClicked to its iv_inside_circle case.
        mViewClean.findViewById(R.id.iv_inside_circle).setOnClickListener(this::onViewClicked);
        // Falls back to the context from ServiceLocator4 when the fragment has no activity.
        Context activity = getActivity();
        if (activity == null) {
            activity = ServiceLocator4.getContext();
        }
        mFlAd = new FrameLayout(activity);

        mRelativeLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 10dp margin on every side of the centered ad container.
        int px = ScreenUtils2.dpToPx(getContext(), 10);
        layoutParams.setMargins(px, px, px, px);
        mFlAd.setLayoutParams(layoutParams);
        // With an activity, the ad gets the rounded white drawable plus 5px padding. Otherwise it
        // gets a plain white background.
        if (getActivity() != null) {
            mFlAd.setBackgroundResource(R.drawable.bg_ad_white);
            mFlAd.setPadding(5, 5, 5, 5);
        } else {
            mFlAd.setBackgroundColor(Color.WHITE);
        }
        mRelativeLayout.addView(mFlAd);

        mBannerAdapter = new BannerAdapter();
        mViewPager.setAdapter(mBannerAdapter);
        mViewPager.setPageTransformer(false, new RotatePageTransformer());
        mViewPager.addOnPageChangeListener(mPageChangeCallback = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With two pages, position % 2 is the page index and also the index of the
                // indicator dot. Index 1 is the ad page, so only that page logs a page view.
                int i = position % 2;
                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(i).setSelected(true);
                if (i > 0) {
                    StatsLogger.logPageView("view_ad_main");
                }
            }
        });
        // Starts on the clean page with the first dot selected. The pager's transition duration is
        // set to 1000. updateIndicator then tries to fill the ad page immediately.
        mLlIndicator.getChildAt(0).setSelected(true);
        mViewPager.setCurrentItem(0, false);
        mViewPager.setDuation(1000);
        updateIndicator();
    }

    private void initNewUserPage() {
        iGuideManager = ServiceLocator4.getInstance().get(GuideManager.class);
        
        AppLockManager appLockManager = ServiceLocator4.getInstance().get(AppLockManager.class);

        // For new users only, stores a status bar offset before the guide state is applied.
        if (appLockManager.isNewUser()) {
            Random random = new Random();
            long offset = 0;
            try {
                // random.nextInt(1) always returns 0, so the factor is always 1/100. Example: 2340
                // minus an 80px status bar gives 2260, times 0.01 is 22.6, stored as 22. Any
                // exception leaves the offset at 0.
                offset = (long) ((ScreenMetrics.getHeight(getActivity())
                        - ScreenMetrics.getStatusBarHeight(getActivity())) * ((random.nextInt(1) + 1) / 100.0));
            } catch (Exception e) {

            }
            ServiceLocator4.getInstance().get(AppLockManager.class).setStatusBarOffset(offset);

            // updateNewUserPage ignores its flag and only re-applies the status bar color.
            updateNewUserPage(iGuideManager.isNewUserValue());
        }

        updateDragLabel(iGuideManager.isShowDragLabel());

        // Kept in iGuideListener so onDestroyView can remove it.
        iGuideManager.addListener(iGuideListener = new GuideListener() {
            @Override
            public void onNewUserValueChange(boolean isNewUser) {
                super.onNewUserValueChange(isNewUser);
                updateNewUserPage(isNewUser);
            }

            @Override
            public void onShowDragLabelValueChange(boolean isShow) {
                super.onShowDragLabelValueChange(isShow);
                updateDragLabel(isShow);
            }

            @Override
            public void onStartAnim() {
                super.onStartAnim();

                // Cancels out the next resume's increment. For example, count 1 drops to 0 and the
                // next resume brings it back to only 1, so no auto-advance happens.
                --count;
                updateNewUserPage(iGuideManager.isNewUserValue());
            }
        });
    }

    private void initViewSize() {
        // The cast picks the OnOffsetChangedListener overload for the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> scrolled(appBarLayout, verticalOffset));
    }

    private void scrolled(AppBarLayout appBarLayout, int verticalOffset) {
        // Skips repeated offsets. This is also why scrollToTop's call does nothing when the last
        // offset was already 0.
        if (mLastHeight == verticalOffset) {
            return;
        }
        if (ivHomeUp != null) {
            // The home-up button shows only when the header is fully expanded.
            ivHomeUp.setVisibility(verticalOffset == 0 ? View.VISIBLE : View.INVISIBLE);
        }


        float speed = 1.0f * verticalOffset;
        float total = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the scroll range. scale = 1 - |offset| / (range /
        // 2). Example: range 600 and offset -150 give alpha 0.5 and scale 0.5. Scale reaches 0 at
        // -300.
        float alpha = Math.abs(speed / (total / 2.0f));
        float scale = 1 - alpha;

        mLastHeight = verticalOffset;

        if (mViewPager != null) {
            mViewPager.setScaleX(scale);
            mViewPager.setScaleY(scale);
            // The pager fades by the same factor it shrinks.
            mViewPager.setAlpha(scale);
        }

        // 背景透明度
        if (llTop != null) {
            llTop.setAlpha(scale);
        }


        if (flBottom != null) {
            // Pixels left before full collapse. The bottom area fades out over the last 200: range
            // 600 and offset -500 leave 100, which gives alpha 0.5. Above 200 it stays opaque.
            int tempBottomValue = appBarLayout.getTotalScrollRange() + verticalOffset;
            final int maxValue = 200;
            if (tempBottomValue <= maxValue) {
                float bottomAlpha = (float) (tempBottomValue) / maxValue;
                flBottom.setAlpha(bottomAlpha);
            } else {
                flBottom.setAlpha(1f);
            }
        }


        // 置顶按钮操作
        if (ivTop != null) {
            // The back-to-top button shows only when the header is fully collapsed.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the two flags in the executor's onRun step, then decides in onComplete whether to show
     * a guide dialog.
     */
    private void showDialog() {
        icmThreadPool.execute(new TaskCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (mIsFirstOpen) {
                    mIsFirstOpen = false;
                    if (!isAppLockGuideOpen && mGuideAppLockDialog != null && !mGuideAppLockDialog.isShowing()) {
                        if (mIvRight != null) {
                            // A hidden right icon, meaning no fix items, ends onComplete here, so
                            // the second branch is skipped as well.
                            if (mIvRight.getVisibility() == View.GONE) {
                                return;
                            }
                            // On dismiss, the guide manager is told the dialog has closed.
                            mGuideAppLockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    iGuideManager.onGuideDialogDismiss();
                                }
                            });
                            mGuideAppLockDialog.showGuide(true, false, mFixCount);
                        }
                    }
                }
                // Pending state TYPE2: if cleaning feature 9 is off, the antivirus guide is shown;
                // otherwise the app lock guide is shown. TYPE3 is then written so neither repeats.
                // In the app lock case, TYPE3 is written only when the dialog was actually shown.
                if (!isAppLockGuideOpen
                        && Prefs.getInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE1) == KEY_APP_LOCK_CLEAN_SHOW_TYPE2) {
                    if (!ServiceLocator4.getInstance().get(CleanFeatureFlag.class).isEnabled(9)) {
                        new GuideAntivirusDialog((AppCompatActivity) getActivity(), true).show(true, false);
                        Prefs.putInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE3);
                    } else if (mGuideAppLockDialog != null && !mGuideAppLockDialog.isShowing()) {
                        if (mIvRight != null) {
                            if (mIvRight.getVisibility() == View.GONE) {
                                return;
                            }
                            mGuideAppLockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    iGuideManager.onGuideDialogDismiss();
                                }
                            });
                            mGuideAppLockDialog.showGuide(true, false, mFixCount);
                            Prefs.putInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE3);
                        }
                    }
                }
            }

            @Override
            public void onRun() {
                isFirst = Prefs.getBoolean(KEY_FIRST_USED, false);
                isAppLockGuideOpen = Prefs.getBoolean(KEY_APP_LOCK_OPEN, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMediationMgr != null) {
            mMediationMgr.release("interstitial_exit");
            mMediationMgr.release("view_ad_main");
            mMediationMgr.release("interstitial_exit");
            mMediationMgr.removeListener(mListener);
        }
        if (iGuideManager != null) {
            iGuideManager.removeListener(iGuideListener);
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeCallback);
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIAutoTaskMgr != null) {
            mIAutoTaskMgr.removeListener(mIAutoTaskMgrListener);
        }
        super.onDestroy();
    }

    /**
     * 更新广告指示器
     */
    private void updateIndicator() {
        if (mFlAd == null) {
            return;
        }
        boolean isShow = mMediationMgr.showAdInto("view_ad_main", mFlAd);
        if (isShow) {
            // When the rendered view's class name contains the checked substring, padding becomes
            // 16dp and the side margins become 16dp.
            if (mFlAd.getChildAt(0).getClass().getName().contains("kwad")) {
                mFlAd.setPadding(ScreenUtils2.dpToPx(getActivity(), 16), ScreenUtils2.dpToPx(getActivity(), 16), ScreenUtils2.dpToPx(getActivity(), 16), ScreenUtils2.dpToPx(getActivity(), 16));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFlAd.getLayoutParams();
                lp.leftMargin = ScreenUtils2.dpToPx(getActivity(), 16);
                lp.rightMargin = ScreenUtils2.dpToPx(getActivity(), 16);
                mFlAd.setLayoutParams(lp);
            }
        }
        // With no child, the indicator is hidden and swiping is locked so the empty ad page cannot
        // be reached.
        int childCount = mFlAd.getChildCount();
        mLlIndicator.setVisibility(childCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mViewPager.setNoScroll(childCount > 0 ? false : true);
    }

    @Override
    public void onPause() {
        // Stops a pending auto-advance and dismisses the one-time popup. The popup field is
        // cleared so it is not dismissed twice, and any failure is only printed.
        super.onPause();
        if (mTimer != null) {
            mTimer.stop();
        }
        if (mPopupWindow != null) {
            try {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the fix icon to the view lifecycle on each resume before trying to auto-advance to
        // the ad.
        mIvFix.bindLifecycle(getViewLifecycleOwner());
        updateViewpagerAd();
    }


    private void updateViewpagerAd() {
        // Advances only when count has reached 2, the clean page is showing (even index) and
        // paging is unlocked, which means an ad was rendered. Example: the first resume makes
        // count 1 and nothing happens; returning from another screen makes it 2.
        ++count;
        // 最后一页不刷新广告
        if (mViewPager != null && count >= 2 && mViewPager.getCurrentItem() % 2 != 1 && !mViewPager.isNoScroll()) {
            mTimer = TimerFactory.create();
            // After 500ms, moves from page 0 to page 1 with animation and logs the ad slot size.
            mTimer.schedule(500, 0, tick -> {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                Analytics.logAdEvent("view_ad_main", "main_create", mAdWidth, mAdHeight);
            });
        }
    }

    /**
     * A positive item count shows the icon, starts its wiggle and may show the popup. Zero hides
     * it. The count is kept for the guide dialog.
     */
    private void updateRightIcon(int aroundItems) {
        mFixCount = aroundItems;
        boolean show = aroundItems > 0 ? true : false;
        mIvRight.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            startRightIconAnim();
            showPopupWindow();
        }
    }

    private void showPopupWindow() {
        try {
            // Shown at most once ever. The flag is cleared before the popup is built, so a failed
            // show is not retried. It is anchored top-end with offsets of 7dp and 70dp, and
            // exceptions are swallowed.
            if (Prefs.getBoolean("show_fix_popup", true)) {
                Prefs.putBoolean("show_fix_popup", false);
                View view = View.inflate(getContext(), R.layout.layout_fix_pop, null);
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int screenRight = ScreenUtils2.dpToPx(getContext(), 7);
                int screenTop = ScreenUtils2.dpToPx(getContext(), 70);
                mPopupWindow.showAtLocation(mIvRight, Gravity.END | Gravity.TOP, screenRight, screenTop);
            }
        } catch (Exception ignored) {
        }
    }

    private void startRightIconAnim() {
        // Cancels a running wiggle first so animations never overlap.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIvRight == null) {
            return;
        }
        // Posted so the icon is measured before its center is used as the pivot.
        mIvRight.post(() -> {
            if (mIvRight == null) {
                return;
            }
            // Rotates 0, -30, 0, 30, 0 degrees over 600ms. A repeat count of 2 makes it play three
            // times, 1800ms in total.
            mAnimator = ObjectAnimator.ofFloat(mIvRight, "rotation", 0f, -30f, 0f, 30f, 0f);
            mIvRight.setPivotX(mIvRight.getMeasuredWidth() / 2);
            mIvRight.setPivotY(mIvRight.getMeasuredHeight() / 2);
            mAnimator.setRepeatCount(2);
            mAnimator.setDuration(600);
            mAnimator.start();
        });
    }

    /**
     * Every listed id lands here, and the pager's inner circle is wired to it by hand. Nothing
     * runs until the permission helper calls onGet.
     */
    @OnClick({R.id.tv_boost, R.id.tv_cooler, R.id.tv_clean, R.id.tv_deep_boost,
            R.id.tv_battery, R.id.tv_deep_clean, R.id.tv_private_photo, R.id.tv_notification_app_lock, R.id.tv_video_cleaner,
            R.id.iv_right, R.id.tv_app_manager, R.id.iv_fix, R.id.tv_title,
            R.id.tv_wechat_cleaner, R.id.tv_notification_cleaner, R.id.tv_download_clean, R.id.tv_alike,
            R.id.iv_top,
            R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6,
            R.id.iv_inside_circle})
    public void onViewClicked(View view) {
        PermissionHelper.requestPermissionsFromFragment(this, new PermissionHelper.PermissionResultHandler() {
            @Override
            public void onGet(Activity activity) {
                switch (view.getId()) {
                    case R.id.tv_wechat_cleaner:
                        Analytics2.logEvent("more", "weixin", null);
                        goActivity(WeChatCleanActivity.class, "main");
                        break;
                    case R.id.tv_video_cleaner:
                        Analytics2.logEvent("more", "shortvideo", null);
                        goActivity(VideoCleanActivity.class, "main");
                        break;
                    case R.id.tv_notification_app_lock:
                        EntryStats.logAppLock();
                        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);
                        // With no app lock password set, the setup guide opens. Otherwise
                        // AppLockActivity opens with 4.
                        if (TextUtils.isEmpty(lockController.getPassword())) {
                            AppLockGuideActivity.start(getActivity());
                        } else {
                            AppLockActivity.start(getActivity(), 4);
                        }
                        break;
                    case R.id.tv_private_photo:
                        EntryStats.logPrivatePhoto();
                        PrivatePhotoActivity.launch(getActivity());
                        break;
                    case R.id.tv_battery:
                        EntryStats.logBattery();
                        CourseAnimActivity.start(getActivity(), 3, "main");
                        break;
                    case R.id.tv_deep_clean:
                        EntryStats.logDeepClean();
                        // When isUnderProtection returns true for a feature code,
                        // gotoCourseAnimActivity gets the same code and the method returns without
                        // opening the feature screen. The codes are 0 for clean, 1 for boost, 4
                        // for deep clean and 5 for deep boost.
                        if (isUnderProtection(4)) {
                            gotoCourseAnimActivity(4, "main");
                            return;
                        }
                        goActivity(DeepCleanActivity.class, "main");
                        break;
                    case R.id.tv_cooler:
                        EntryStats.logCooler();
                        CourseAnimActivity.start(getActivity(), 2, "main");
                        break;
                    case R.id.tv_deep_boost:
                        EntryStats.logDeepBoost();
                        if (isUnderProtection(5)) {
                            gotoCourseAnimActivity(5, "main");
                            return;
                        }
                        goActivity(DeepBoostActivity.class, "main");
                        break;
                    case R.id.tv_boost:
                        EntryStats.logBoost();
                        if (isUnderProtection(1)) {
                            gotoCourseAnimActivity(1, "main");
                            return;
                        }
                        goActivity(BoostActivity.class, "main");
                        break;
                    case R.id.tv_clean:
                        EntryStats.logClean();
                        if (isUnderProtection(0)) {
                            gotoCourseAnimActivity(0, "main");
                            return;
                        }
                        goActivity(JunkCleanActivity.class, "main");
                        break;
                    case R.id.iv_inside_circle:
                        ProtectionStats.logJunkClean();
                        // Same check as tv_clean, but it uses the one-argument
                        // gotoCourseAnimActivity and launches through JunkCleanActivity.launch.
                        if (isUnderProtection(0)) {
                            gotoCourseAnimActivity(0);
                            return;
                        }
                        JunkCleanActivity.launch(getActivity(),"main");
                        break;
                    case R.id.tv_app_manager:
                        EntryStats.logAppManager();
                        UninstallAppActivity.start(getActivity());
                        break;
                    case R.id.tv_alike:
                        EntryStats.logAlike();
                        ALikeActivity.start(getActivity());
                        break;
                    case R.id.tv_download_clean:
                        EntryStats.logDownloadClean();
                        DownLoadCleanActivity.start(getActivity());
                        break;
                    case R.id.tv_notification_cleaner:
                        EntryStats.logNotificationCleaner();
                        Intent intent = new Intent(getActivity(), NotificationListActivity.class);
                        intent.putExtra("from","main");
                        startActivity(intent);
                        break;
                    case R.id.iv_fix:
                        ((FixImageView) view).openFixPermission();
                        break;
                    case R.id.iv_right:
                        FixPermissionActivity.start(getContext(),"main");
                        RightIconStats.logFixClick();
                        break;
                    case R.id.tv_title: {
                        // Only a HomeActivity host receives the title tap.
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).onTitleClick();
                        }
                    }
                    break;
                    case R.id.iv_top:
                        scrollToTop();
                        break;
                    // The fl_ cards mirror the text entries but log through ProtectionStats. fl_1
                    // opens boost without the protection check.
                    case R.id.fl_1:
                        ProtectionStats.logBoost();
                        goActivity(BoostActivity.class, "main");
                        break;
                    case R.id.fl_2:
                        ProtectionStats.logDeepClean();
                        ProtectionStats.logDeepCleanEntry();
                        if (isUnderProtection(4)) {
                            gotoCourseAnimActivity(4);
                            return;
                        }
                        goActivity(DeepCleanActivity.class, "main");
                        break;
                    case R.id.fl_3:
                        ProtectionStats.logBattery();
                        CourseAnimActivity.start(getActivity(), 3, "main");
                        break;
                    case R.id.fl_4:
                        ProtectionStats.logCooler();
                        CourseAnimActivity.start(getActivity(), 2, "main");
                        break;
                    case R.id.fl_5:
                        WeChatCleanActivity.launch(getActivity(), "main");
                        Analytics2.logEvent("main", "weixin", null);
                        break;
                    case R.id.fl_6:
                        ProtectionStats.logSecurity();
                        Intent scanIntent = new Intent(getActivity(), SecurityScanActivity.class);
                        scanIntent.putExtra("from","main");
                        startActivity(scanIntent);
                        break;
                }
            }
        });
    }

    /**
     * Created with the fragment, so it already exists when init registers it. An empty list gives
     * 0 and hides the right icon.
     */
    public AutoTaskListener mIAutoTaskMgrListener = new AutoTaskListener() {
        @Override
        public void onFixItemListRefresh(List<FixItem> list) {
            updateRightIcon(list.size());
        }

        @Override
        public void onTaskFinish() {

        }
    };

    /**
     * Ignores isNewUser and re-applies the blue status bar color when an activity is attached. Any
     * failure is only printed.
     */
    private void updateNewUserPage(boolean isNewUser) {
        try {
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.blueMain));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新拖动标签显示
     */
    private void updateDragLabel(boolean isShow) {

        if (tvDragLabel != null) {
            tvDragLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Resets the app bar behavior's offset to 0 to fully expand the header, stops any fling and
     * smooth-scrolls the content to the top. It then runs scrolled with offset 0 so the header
     * views update immediately.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }

        mNestedScrollView.fling(0);
        mNestedScrollView.smoothScrollTo(0, 0);

        scrolled(appBarLayout, 0);
    }

    /**
     * A fixed two-page adapter over prebuilt views. instantiateItem adds the same instance each
     * time, destroyItem removes it, and views match their objects by identity.
     */
    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final View view = position == 0 ? mViewClean : mRelativeLayout;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(position == 0 ? mViewClean : mRelativeLayout);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }
    }
}
