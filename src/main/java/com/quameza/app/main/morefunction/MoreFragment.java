/*
 * Shows a set of tool entries and sends each tap to the matching screen, logging an analytics
 * event first. The ButterKnife fields and the click handler are wired by the companion binding
 * class. onViewCreated calls initViews, which gets the AdManager, registers adListener against the
 * view lifecycle and finds the ad containers; onDestroyView removes the listener again. When an ad
 * with the key native_toolbox finishes loading, it is shown in the ad container and the bottom ad
 * area is made visible. Several tools open CourseAnimActivity with a per-tool index instead of
 * their own screen when isUnderProtection holds for that index.
 */
package com.quameza.app.main.morefunction;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics2;
import app.core.BaseFragment;
import app.core.LockController;
import app.core.MoreEvents;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.privatephoto.PrivatePhotoActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.qianhuan.master.fastclean.R;

public class MoreFragment extends BaseFragment {

  /**
   * Stores the caller's from value in the arguments bundle, so it survives fragment recreation.
   */
  public static MoreFragment newInstance(String from) {
    MoreFragment homeFragment = new MoreFragment();
    Bundle args = new Bundle();
    args.putString("from", from);
    homeFragment.setArguments(args);
    return homeFragment;
  }

  @BindView(R.id.tv_boost) public TextView mTvBoost;
  @BindView(R.id.tv_clean) public TextView mTvClean;
  @BindView(R.id.tv_deep_boost) public TextView mTvDeepBoost;
  @BindView(R.id.tv_battery) public TextView mTvBattery;
  @BindView(R.id.tv_cooler) public TextView mTvCooler;
  @BindView(R.id.tv_deep_clean) public TextView mTvDeepClean;
  @BindView(R.id.tv_notification_cleaner) public TextView mTvNotificationCleaner;
  @BindView(R.id.tv_app_manager) public TextView mTvAppManager;
  @BindView(R.id.tv_wechat_cleaner) public TextView mTvWechatCleaner;
  @BindView(R.id.tv_video_cleaner) public TextView mTvVideoCleaner;
  /**
   * These three are set only in initViews, so they are null until onViewCreated has run.
   */
  public FrameLayout adView;
  public AdManager adLoader;
  public View adBottomView;


  public void initViews(View view) {
    adLoader = ServiceLocator.getInstance().get(AdManager.class);
    // The listener is registered with the view's lifecycle owner, and onDestroyView also removes
    // it explicitly.
    adLoader.addAdListener(getViewLifecycleOwner(), adListener);
    adView = view.findViewById(R.id.ad_view);
    adBottomView = view.findViewById(R.id.ad_bottom);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check covers a view destroyed before initViews ran.
    if (adLoader != null) {
      adLoader.removeAdListener(adListener);
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_more;
  }

  @OnClick({ R.id.tv_clean,R.id.tv_alike,R.id.tv_private_photo, R.id.tv_wechat_cleaner,R.id.tv_space_clean,
      R.id.tv_video_cleaner, R.id.tv_boost, R.id.tv_cooler, R.id.tv_battery,
      R.id.tv_notification_cleaner, R.id.tv_deep_clean, R.id.tv_deep_boost, R.id.tv_app_manager,
      R.id.tv_notification_app_lock, R.id.tv_download_clean})
  public void onViewClicked(View view) {
    // Every tool id here must also appear in the OnClick list above, or taps on it never reach
    // this switch.
    switch (view.getId()) {
      case R.id.tv_clean:
        MoreEvents.logClean();
        // Index 0 is passed both to isUnderProtection and to CourseAnimActivity; when the check
        // fails the plain junk-clean screen opens with from set to tool.
        if (isUnderProtection(0)) {
          CourseAnimActivity.start(getActivity(), 0, "tool");
        } else {
          goActivity(JunkCleanActivity.class, "tool");
        }
        break;
      case R.id.tv_alike:
        MoreEvents.logAlike();
        ALikeActivity.start(getActivity());
        break;
      case R.id.tv_private_photo:
        MoreEvents.logPrivatePhoto();
        PrivatePhotoActivity.start(getActivity());
        break;
      case R.id.tv_space_clean:
        MoreEvents.logSpaceClean();
        SpaceCleanActivity.start(getActivity());
        break;
      case R.id.tv_video_cleaner:
          Analytics2.logEvent("more", "shortvideo", null);
          goActivity(VideoCleanActivity.class, "tool");
        break;
      case R.id.tv_wechat_cleaner:
          Analytics2.logEvent("more", "weixin", null);
        goActivity(WeChatCleanActivity.class, "tool");
        break;
      case R.id.tv_cooler:
        MoreEvents.logCooler();
        // Unlike clean, boost and the deep tools, cooler and battery always go through
        // CourseAnimActivity, with indexes 2 and 3.
        CourseAnimActivity.start(getActivity(), 2, "tool");
        break;

      case R.id.tv_battery:
        MoreEvents.logBattery();
        CourseAnimActivity.start(getActivity(), 3, "tool");
        break;

      case R.id.tv_boost:
        MoreEvents.logBoost();
        if (isUnderProtection(1)) {
          CourseAnimActivity.start(getActivity(), 1, "tool");
        } else {
          goActivity(BoostActivity.class, "tool");
        }
        break;

      case R.id.tv_deep_boost:
        MoreEvents.logDeepBoost();
        if (isUnderProtection(5)) {
          CourseAnimActivity.start(getActivity(), 5, "tool");
        } else {
          goActivity(DeepBoostActivity.class, "tool");
        }
        break;

      case R.id.tv_deep_clean:
        MoreEvents.logDeepClean();
        if (isUnderProtection(4)) {
          CourseAnimActivity.start(getActivity(), 4, "tool");
        } else {
          goActivity(DeepCleanActivity.class, "tool");
        }
        break;

      case R.id.tv_notification_cleaner:
        MoreEvents.logNotificationCleaner();
        // Built by hand so the from extra can be set to tool, matching what goActivity passes to
        // the other tools.
        Intent intent = new Intent(getActivity(), NotificationListActivity.class);
        intent.putExtra("from", "tool");
        startActivity(intent);
        break;

      case R.id.tv_app_manager:
        MoreEvents.logAppManager();
        UninstallAppActivity.start(getActivity());
        break;

      case R.id.tv_download_clean:
        MoreEvents.logDownloadClean();
        DownLoadCleanActivity.start(getActivity());
        break;

      case R.id.tv_notification_app_lock:
        MoreEvents.logAppLock();
        // An empty or null lock password leads to the lock setup guide; otherwise the lock screen
        // opens with the argument 4.
        String lockPassword = ServiceLocator4.getInstance().get(LockController.class).getLockPassword();
        if (TextUtils.isEmpty(lockPassword)) {
          AppLockGuideActivity.start(getActivity());
        } else {
          AppLockActivity.start(getActivity(),4);
        }
        break;

      default:
        break;
    }
  }



  /**
   * Created with the fragment, before initViews, but it only touches adLoader, adView and
   * adBottomView in callbacks that come after registration in initViews.
   */
  public AdListener adListener = new SimpleAdListener() {
    @Override
    public void onAdLoaded(AdInfo adInfo, Object data) {
      super.onAdLoaded(adInfo, data);
      //广告加载
      if (TextUtils.equals(adInfo.getAdKey(), "native_toolbox")) {
        adLoader.showAd("native_toolbox", adView);
        adBottomView.setVisibility(View.VISIBLE);
      }
    }
  };

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews needs the created view for findViewById and a live view lifecycle owner for the
    // listener registration.
    initViews(view);
  }
}
