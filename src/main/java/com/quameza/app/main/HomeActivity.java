/*
 * Runs the main tabbed screen: a pager with a home page, a news page when cloud config enables it,
 * and a tools page, plus a drawer, ads, an update check and a chain of back-press steps. onCreate
 * fills fragments before it sets the adapter and calls handleIntent, which reads fragments.size().
 * Shared fields link the callbacks. currentPage, kept by the pager listener, gates canShowAd and
 * back handling. canShowMainAd follows resume and pause. animationBackPending lets a popup's ad
 * request wait until adListener sees that ad load. onDestroy detaches the listeners registered in
 * onCreate.
 */
package com.quameza.app.main;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.AnimStatistics;
import app.core.AnimatorUtils;
import app.core.AppContextHolder;
import app.core.AppExitHelper;
import app.core.AppUtils;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.DeviceCheck;
import app.core.DownloadApi;
import app.core.FragmentInjector;
import app.core.FragmentLifecycleListener;
import app.core.FragmentTracker;
import app.core.ICloudConfig;
import app.core.ImageLoader2;
import app.core.LockStatusService;
import app.core.NewsSource;
import app.core.PermissionEvents;
import app.core.PermissionFlags;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.Prefs;
import app.core.RateManager;
import app.core.ResultHandler;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.ServiceManager;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.StringUtils;
import app.core.TabStatistics;
import app.core.TextConsumer;
import app.core.ToastUtils;
import app.core.UpdateListener;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cm.scene2.ui.simple.BaiduNewsFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.morefunction.MoreFragment;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.pop_scene.ScenePopActivity;
import com.quameza.app.main.update.UpdateAppDialog;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.main.widget.NoScrollViewPager;
import com.quameza.app.main.widget.RateUsDialog;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MainTabLayout;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeActivity extends BaseActivity {
  @BindView(R.id.drawer_layout)
  public DrawerLayout drawerLayout;

  @BindView(R.id.tab_layout)
  public MainTabLayout tabLayout;

  @BindView(R.id.view_pager)
  public NoScrollViewPager viewPager;

  @BindView(R.id.fl_container)
  public FrameLayout mFlContainer;

  @BindView(R.id.iv_ad)
  public LottieAnimationView ivAd;

  @BindView(R.id.ll_root)
  public RelativeLayout llRoot;

  @BindView(R.id.main_view)
  public View mainView;

  @BindView(R.id.tab_anim_view)
  public TabAnimView tabAnimView;

  @BindView(R.id.iv_drawer_top)
  public ImageView mIvDrawerTop;
  /**
   * Time of the last back press that showed the exit hint; a second press within two seconds of it
   * exits.
   */
  public long lastBackPressTime = 0;
  /**
   * Holds showAd's result for the exit interstitial; once it is true, a quick second press returns
   * false and leaves the key to the default handling.
   */
  public boolean exitAdShown = false;
  public AdManager adLoader;
  /**
   * Set by popupListener when it cannot show the animation-back interstitial at once, so that
   * onAdLoaded shows that ad when it arrives. Cleared when that ad or the main interstitial is
   * shown.
   */
  public boolean animationBackPending = false;
  /**
   * Required by showMainInterstitial; set on resume and cleared on pause and after the main
   * interstitial is shown.
   */
  public boolean canShowMainAd = false;
  public ScenePopActivity scenePop;
  public ResultHandler resultHandler;
  /**
   * Index of the selected pager page, written by the pager listener and handleIntent; page 0 is
   * home.
   */
  public int currentPage = 0;
  public FragmentTracker popManager;
  public UpdateListener updateListener;
  public DownloadApi updateManager;
  /**
   * Closing the exit interstitial finishes the screen. Loaded ads are routed by type to the native
   * slot, the main-interstitial check, or a pending animation-back request.
   */
  public AdListener adListener = new SimpleAdListener() {
    @Override
    public void onAdClosed(AdInfo adInfo, Object o) {
      super.onAdClosed(adInfo, o);
      if (adInfo != null && adInfo.getAdType().equals("interstitial_exit")) {
        exitApp();
      }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo, Object o) {
      super.onAdLoaded(adInfo, o);
      if (adInfo.getAdType().equals("view_ad_icon")) {
        adLoader.showNativeAd("view_ad_icon", mFlContainer);
      }
      if (adInfo.getAdType().equals("interstitial_main")) {
        showMainInterstitial();
      }
      if (adInfo.getAdType().equals("interstitial_animation_back")) {
        if (animationBackPending) {
          animationBackPending = false;
          adLoader.showAd(HomeActivity.this, "interstitial_animation_back", "main");
        }
      }
    }
  };
  /**
   * Ads may show only on the home page while no scene popup is open; popupListener clears scenePop
   * when the popup is dismissed.
   */
  public final boolean canShowAd() {
    return (scenePop == null || !scenePop.isShowing()) && currentPage == 0;
  }

  /**
   * The listener acts only on status 1 with a bean whose update type is 1 or 2, and type 2 is
   * shown only when canUpdateNow allows it. markUpdateShown runs before the dialog opens.
   */
  public final void initUpdate() {
    updateManager = ServiceLocator4.getInstance().getService(DownloadApi.class);
    updateListener = (bean, status) -> {
      if (status == 1 && bean != null) {
        int type = bean.getUpdatetype();
        if (type == 1 || type == 2) {
          if (bean.getUpdatetype() == 2 && !updateManager.canUpdateNow()) {
            return;
          }
          updateManager.markUpdateShown();
          new UpdateAppDialog(this, bean).show();
        }
      }
    };
    updateManager.setUpdateListener(this, updateListener);
    updateManager.checkUpdate(1);
  }

  /**
   * Returns true when the press is consumed. The steps run in order: leave a non-home tab for
   * home; offer rate-us; show the "back" popup when cloud config has pending items, or the
   * antivirus guide otherwise, both skipped once rate-us was shown; finally require a double press
   * within two seconds. Example: a press at 10000 ms shows the hint, a press at 11500 exits, and a
   * press at 12500 would show the hint again.
   */
  public boolean handleBackPress() {
    if (currentPage != 0) {
      tabLayout.getTabAt(0).select();
      return true;
    }

    RateManager rateManager = ServiceLocator4.getInstance().getService(RateManager.class);
    if (rateManager.shouldRateUs()) {
      // Stays true for the life of this activity, so later presses skip both popups below.
      rateUsShown = true;
      RateUsDialog.showRateUs(this);
      return true;
    } else {
      ICloudConfig config = ServiceLocator4.getInstance().getService(ICloudConfig.class);
      if (!config.getPendingItems().isEmpty()) {
        if (!rateUsShown && popManager.tryShow("back")) {
          return true;
        }
      } else {
        //引导开锁屏
        if (!rateUsShown && rateManager.shouldShowGuide()) {
          new GuideAntivirusDialog(this, true).show(true, false);
          return true;
        }
      }
    }

    long now = System.currentTimeMillis();
    if (now - lastBackPressTime > DateUtils.SECOND_IN_MILLIS * 2) {
      ToastUtils.showShortToast(this, getString(R.string.next_to_exit));
      lastBackPressTime = now;
      return true;
    } else {
      if (!exitAdShown) {
        StatsLogger.logEvent("interstitial_exit");
        // exitApp runs right after the ad request, whether or not an ad was shown.
        exitAdShown = adLoader.showAd(this, "interstitial_exit", "main");
        exitApp();
        return true;
      }
    }
    // Reached only when the exit ad was already shown and the press came within two seconds, so
    // onKeyDown passes the key on.
    return false;
  }

  /**
   * A null intent keeps currentPage. "lock" jumps to the last page and ignores page_index; every other
   * case uses page_index, default 0.
   */
  public final void handleIntent(Intent intent) {
    tabLayout.showRedPosition();
    if (intent != null) {
      String from = intent.getStringExtra("from");
      if (!StringUtils.isEmpty(from) && "lock".equals(from)) {
        // The tools page is last: index 2 with the news page, 1 without it.
        currentPage = fragments.size() - 1;
        viewPager.setCurrentItem(currentPage);
        return;
      }

      // A notification-manager origin opens the notification list but does not return, so
      // page_index still picks the page.
      if (!StringUtils.isEmpty(from) && "NotificationManger".equals(from)) {
        Intent intent1 = new Intent(HomeActivity.this, NotificationListActivity.class);
        intent1.putExtra("from", "notification");
        startActivity(intent1);

      }


      currentPage = intent.getIntExtra("page_index", 0);
    }
    viewPager.setCurrentItem(currentPage);
  }

  public void openDrawer() {
    drawerLayout.openDrawer(Gravity.START);
  }

  /**
   * Runs on every resume. It plays a looping Lottie animation only when cloud config enables it
   * and gives a non-empty ad URL, and a click opens that URL in WebViewActivity.
   */
  public final void loadAdAnimation() {
    ICloudConfig cloudConfig = ServiceLocator4.getInstance().getService(ICloudConfig.class);
    if (cloudConfig.isAnimAdEnabled()
            && !TextUtils.isEmpty(cloudConfig.getAdUrl())) {
      // nextInt(6) + 1 picks a number from 1 to 6, which selects one of the asset folders ad/anim1
      // through ad/anim6.
      int anim = new Random().nextInt(6) + 1;
      ivAd.setImageAssetsFolder("ad/anim" + anim + "/images");
      ivAd.setAnimation("ad/anim" + anim + "/data.json");
      ivAd.setRepeatCount(ValueAnimator.INFINITE);
      ivAd.playAnimation();

      // The start record and the click record are both keyed by the chosen number.
      AnimStatistics.recordStart(anim + "");
      ivAd.setOnClickListener(view -> {
        WebViewActivity.start(this, cloudConfig.getAdUrl(), "福利");
        AnimStatistics.recordEnd(anim + "");
      });

    }
  }

  /**
   * Home switches at once; any other tab switches only after permissions are granted, and a
   * rationale or a denial selects tab 0 again.
   */
  @SuppressLint("CheckResult")
  public final void selectTab(int position) {
    if (position == 0) {
      switchPage(position);
      return;
    }
    //检查权限  有权限就切换  没权限就重新申请
    PermissionHelper.requestPermissionsFromActivity(HomeActivity.this, new PermissionHelper.PermissionResultHandler() {
      @Override
      public void onGet(Activity activity) {
        super.onGet(activity);
        switchPage(position);
      }

      @Override
      public void onRation(Activity activity) {
        super.onRation(activity);
        tabLayout.select(0);
      }

      @Override
      public void onDenied(Activity activity) {
        super.onDenied(activity);
        tabLayout.select(0);
      }
    });
  }

  /**
   * Moves without smooth scrolling, then tells tabAnimView the new position and whether that page
   * is the news fragment. Returns early if the pager or the adapter is missing.
   */
  public final void switchPage(int position) {
    if (viewPager == null) {
      return;
    }
    viewPager.setCurrentItem(position, false);

    FragmentPagerAdapter fragmentPagerAdapter = (FragmentPagerAdapter) viewPager.getAdapter();
    if (fragmentPagerAdapter == null) {
      return;
    }
    Fragment fragment = fragmentPagerAdapter.getItem(position);

    if (tabAnimView != null) {
      tabAnimView.selectTab(position, fragment instanceof BaiduNewsFragment);
    }
  }

  /**
   * Math.random() lies in [0, 1), so a rate of 0.3 passes about 30% of the time, 0 never passes
   * and 1 always does. The ad also needs a loader, canShowAd() and canShowMainAd, and clearing the
   * flag afterwards stops a second showing until the next resume.
   */
  public final void showMainInterstitial() {
    animationBackPending = false;
    ICloudConfig cloudConfig = ServiceLocator4.getInstance().getService(ICloudConfig.class);
    float rate = cloudConfig.getInterstitialRate();
    boolean rating = (float) Math.random() < rate;
    if (rating && adLoader != null && canShowAd() && canShowMainAd) {
      adLoader.showAd(this, "interstitial_main", "main");
      canShowMainAd = false;
    }
  }

  /**
   * Increments the persisted "intoHome" counter on each create, and asks AppWidgetInfoReceiver to
   * pin the widget when it reports that one should be shown.
   */
  public final void recordHomeVisit() {
    int count = Prefs.getInt("intoHome", 0);
    Prefs.putInt("intoHome", ++count);
    boolean shouldShowWidget = AppWidgetInfoReceiver.shouldShowWidget(this, false);
    if (shouldShowWidget) {
      AppWidgetInfoReceiver.tryPinWidget(this);
    }
  }

  /**
   * Asks the exit helper to show its exit ad only when isAdReady is false, then finishes in either
   * case.
   */
  public void exitApp() {
    if (!ServiceManager.getInstance().getService(AppExitHelper.class).isAdReady()) {
      ServiceManager.getInstance().getService(AppExitHelper.class).showExitAd();
    }
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1000 with RESULT_OK reaches resultHandler, and only after onCreate has
    // fetched it.
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK && resultHandler != null) {
      resultHandler.handleResult();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hands the support fragment manager to the lifecycle listener before any fragment is added.
    ServiceLocator4.getInstance().getService(FragmentLifecycleListener.class).registerFragmentManager(this, getSupportFragmentManager());
    final Intent intent = getIntent();
    Analytics.sendResult("native_toolbox", "main_create", ScreenUtils2.computeValue(this, ScreenUtils2.getCurrentValue(this)), 0);
    // The loader and its listener are set before the splash ad and the icon preload, so their load
    // callbacks reach adListener.
    adLoader = ServiceLocator.getInstance().getService(AdManager.class);
    adLoader.setAdListener(this, adListener);
    adLoader.showAd(this, "page_ad_main", "splash");
    adLoader.preload("view_ad_icon", "main_create");

    if (tabLayout != null) {
      tabLayout.setVisibility(View.VISIBLE);
      tabLayout.setListener(position -> {
        selectTab(position);
      });
    }

    // Page order is home, then news when cloud config enables it, then tools, giving indices 0, 1
    // and 2, or 0 and 1.
    fragments.add(MainFragment.newInstance("home"));
    // On regular screens the root background matches pageChangeListener, which uses blueMain for
    // every page unless the screen is large.
    if (!DeviceCheck.isLargeScreen()) {
      llRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.blueMain));
    }
    ICloudConfig cloudConfig = ServiceLocator4.getInstance().getService(ICloudConfig.class);
    if (cloudConfig.isHotEnabled()) {
      NewsSource baiduApiProvider = ServiceLocator3.getInstance().getService(NewsSource.class);
      int[] uid = baiduApiProvider.getSourceId();

      BaiduNewsFragment baiduNewsFragment = BaiduNewsFragment.newInstance(uid, cloudConfig.getNewsCategory());
      // The news fragment is injected with the fragment manager before it joins the list.
      ServiceLocator4.getInstance().getService(FragmentInjector.class).inject(baiduNewsFragment, getSupportFragmentManager());
      fragments.add(baiduNewsFragment);
    }

    fragments.add(MoreFragment.newInstance("home"));
    viewPager = findViewById(R.id.view_pager);
    // Only the visible fragment is resumed, and the adapter shares the same fragments list with
    // this activity.
    viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    viewPager.addOnPageChangeListener(pageChangeListener);
    tabLayout.attachViewPager(viewPager, true);
    tabLayout.attachTabAnimView(tabAnimView);

    // Must run after the list is filled, because the "lock" path uses fragments.size().
    handleIntent(intent);

    // A limit of 2 keeps every page, at most three, alive around whichever page is selected.
    viewPager.setOffscreenPageLimit(2);
    resultHandler = ServiceLocator4.getInstance().getService(ResultHandler.class);
    popManager = ServiceLocator4.getInstance().getService(FragmentTracker.class);
    popManager.addConsumer(this, popupListener);
    // If the main interstitial is already loaded, it is tried now with canShowMainAd briefly true
    // and then blocked. Otherwise the flag stays true so onAdLoaded can show the ad later, and the
    // page show is logged.
    if (adLoader.isLoaded("interstitial_main")) {
      canShowMainAd = true;
      showMainInterstitial();
      canShowMainAd = false;
    } else {
      canShowMainAd = true;
      popManager.logPageShow("main_create");
    }

    ImageLoader2.loadResource(this, mIvDrawerTop, R.drawable.bg_cehualan);

    initUpdate();
    recordHomeVisit();
  }

  public boolean rateUsShown = false;
  /**
   * onText handles ad requests: a loaded animation-back ad is shown now, and anything else marks
   * animationBackPending. onKeyValue opens a scene popup only for the types main, animation and
   * back, and dismissing the popup clears scenePop.
   */
  public TextConsumer popupListener = new TextConsumer() {
    @Override
    public void onText(String text) {
      if (adLoader == null || StringUtils.isEmpty(text)) {
        return;
      }
      if (text.equals("interstitial_animation_back")
              && adLoader.isLoaded(text)) {
        animationBackPending = false;
        adLoader.showAd(HomeActivity.this, "interstitial_animation_back", "main");
      } else {
        animationBackPending = true;
      }
    }

    @Override
    public void onKeyValue(String key, String type) {
      if (StringUtils.isEmpty(type)) {
        return;
      }
      if ("main".equals(type)
              || "animation".equals(type)
              || "back".equals(type)) {
        scenePop = ScenePopActivity.create(HomeActivity.this, key, type);
        scenePop.setOnDismissListener(dialog -> {
          scenePop = null;
        });
      }
    }
  };

  /**
   * When the loader exists, removes the ad and update listeners and clears five named ad slots. It
   * then tears down the popup manager, cancels the ad animation and detaches the page listener
   * before the base teardown.
   */
  @Override
  public void onDestroy() {
    if (adLoader != null) {
      adLoader.removeListener(adListener);
      adLoader.clearAd("interstitial_result");
      adLoader.clearAd("page_ad_main");
      adLoader.clearAd("native_result");
      adLoader.clearAd("view_me");
      adLoader.clearAd("native_toolbox");
      updateManager.removeListener(updateListener);
    }
    if (popManager != null) {
      popManager.destroy();
      popManager.removeListener(popupListener);
    }

    AnimatorUtils.cancelAnimation(ivAd);
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPress()) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Blocks the main interstitial while the screen is not in the foreground.
    canShowMainAd = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    canShowMainAd = true;
    // Enables the lock feature and restarts the ad animation on each resume.
    AppContextHolder.getInstance().getService(LockStatusService.class).setLockEnabled(true);
    loadAdAnimation();
  }

  @Override
  public void onStop() {
    super.onStop();
    // On stop, any denied permission from the required set fires the denied-permission event.
    List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(HomeActivity.this, PermissionFlags.requiredPermissions);
    if (deniedPermissions.size() > 0) {
      AppContextHolder.getInstance().getService(PermissionEvents.class).onPermissionDenied();
    }
  }

  @OnClick({
          R.id.tv_contact_us,
          R.id.tv_privacy,
          R.id.tv_term_of_service,
          R.id.tv_rate_us
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_contact_us:
        AboutActivity.start(this);
        break;
      case R.id.tv_privacy:
        AppUtils.openPrivacy(this);
        break;
      case R.id.tv_term_of_service:
        AppUtils.openTerms(this);
        break;
      case R.id.tv_rate_us:
        RateUsDialog.showRateUs(this);
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_home;
  }

  /**
   * Sets the status bar per page: home on a large screen uses bg_main_color, and every other case
   * uses blueMain.
   */
  public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
      if (index == 0 && DeviceCheck.isLargeScreen()) {
        applyStatusBarColor(R.color.bg_main_color);
      } else {
        applyStatusBarColor(R.color.blueMain);
      }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
  };

  @Override
  public void initView() {
    drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
      }

      @Override
      public void onDrawerOpened(@NonNull View drawerView) {
        // Making the opened drawer clickable keeps taps from reaching the content behind it.
        drawerView.setClickable(true);
      }

      @Override
      public void onDrawerClosed(@NonNull View drawerView) {

      }

      @Override
      public void onDrawerStateChanged(int newState) {

      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Logs the tab by fragment type, and position 0 always counts as main. If the lookup
        // throws, the position alone decides, and 2 means news only when cloud config enables it.
        try {
          //统计
          Fragment fragment = fragments.get(position);
          if (fragment instanceof MainFragment || position == 0) {
            TabStatistics.logTab("main");
          } else if (fragment instanceof MoreFragment) {
            TabStatistics.logTab("toolbox");
          } else if (fragment instanceof BaiduNewsFragment) {
            TabStatistics.logTab("hot");
          } else {
            TabStatistics.logTab("me");
          }
        } catch (Exception e) {
          e.printStackTrace();
          //统计
          switch (position) {
            case 0:
              TabStatistics.logTab("main");
              break;
            case 1:
              TabStatistics.logTab("toolbox");
              break;
            case 2:
              if (ServiceLocator4.getInstance().getService(ICloudConfig.class).isHotEnabled()) {
                TabStatistics.logTab("hot");
              } else {
                TabStatistics.logTab("me");
              }
              break;
            case 3:
              TabStatistics.logTab("me");
              break;
          }
        }

        // Keeps the tab selection and currentPage in step with both swipes and programmatic moves.
        tabLayout.getTabAt(position).select();
        currentPage = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }
  public List<Fragment> fragments = new ArrayList<>();

  /**
   * Hides fragments instead of removing them: destroyItem hides a fragment without calling super,
   * so it stays in the manager, and instantiateItem shows it again. Commits allow state loss, and
   * any failure is ignored.
   */
  public static class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
      super(fm, behavior);
      this.fragments = fragments;
      this.fragmentManager = fm;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      Fragment fragment = fragments.get(position);
      try {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
      } catch (Exception e) {
      }
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      try {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
      } catch (Exception e) {
      }
      return fragment;
    }
  }
}
