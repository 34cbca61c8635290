package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

/** 开屏广告宿主 */
public interface AdSplashHost extends ViewLifecycle, BaseManager<BoolCallback> {

  /** 展示广告 */
  void showIn(Context context);

  /** 隐藏广告 */
  void dismiss();

  /** 当前宿主所在的容器是否正在显示 */
  boolean isShowing();

  /**
   * 设置广告显示尺寸
   *
   * @param width 要设置的宽度
   * @param height 要设置的高度
   */
  void setSize(int width, int height);

  /**
   * 设置超时时间
   *
   * @param timeout 超时时间
   */
  void setTimeout(int timeout);

  /** 获取当前显示屏幕截图 */
  Bitmap getScreenshot();

  /** 获取被捕获的上一次屏幕截图 */
  Bitmap getCapturedBitmap();

  /**
   * 设置被屏蔽的 Activity class
   *
   * @param blockedClz 被屏蔽的 Activity
   */
  void setBlockedActivity(Class<? extends Activity> blockedClz);

  /**
   * 设置属于白名单的 Activity class
   *
   * @param allowedLaunchClz 允许启动的 Activity
   * @param redirectLaunchClz 重定向跳转目的 Activity
   */
  void setAllowedActivities(
      Class<? extends Activity> allowedLaunchClz, Class<? extends Activity> redirectLaunchClz);
}
