/*
 * Shows toasts through the application context, with each toast passed through
 * ToastHelper.hookToastHandler before it is shown. The short-text methods reuse one shared toast
 * and are synchronized, so concurrent callers never create two. The other methods make a new toast
 * on every call. It also detects EMUI 8 or later and opens the permission settings pages with a
 * guide toast, and the show methods swallow failures instead of passing them to callers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quameza.app.view.AutoSwitchLayout;
import com.qianhuan.master.fastclean.R;

public class ToastUtils {

  /**
   * Created by the first short toast and reused afterwards, so new text replaces the visible
   * message instead of queuing another toast.
   */
  public static Toast currentToast = null;

  /**
   * Only the first character after "EmotionUI_" is read. "EmotionUI_8.0.0" gives '8' and true,
   * while "EmotionUI_10.0" gives '1' and false. Any parse or split failure yields false.
   */
  public static boolean isEmui8OrLater() {
    boolean res = false;
    try {
      // 华为8.x
      if (RomUtils.isEmui()) {
        String emui = RomUtils.getEmuiVersion();
        if (emui.contains("EmotionUI_")) {
          String emuiVer = emui.split("_")[1];
          if (!StringUtils.isEmpty(emuiVer)) {
            int top = Integer.parseInt(String.valueOf(emuiVer.charAt(0)));
            if (top >= 8) {
              res = true;
            }
          }
        }
      }
    } catch (Exception e) {

    }
    return res;
  }

  /**
   * A BadTokenException is ignored silently; other failures are printed and the toast is skipped.
   */
  public static synchronized void showToast(int resId) {
    try {
      if (null == currentToast) {
        currentToast = Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT);
        ToastHelper.hookToastHandler(currentToast);
      } else {
        currentToast.setText(resId);
      }
      currentToast.show();
    } catch (WindowManager.BadTokenException e) {
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressLint("ShowToast")
  public static synchronized void showToastText(String text) {
    try {
      if (null == currentToast) {
        currentToast = Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT);
        ToastHelper.hookToastHandler(currentToast);
      } else {
        currentToast.setText(text);
      }
      currentToast.show();
    } catch (Exception e) {
    }
  }

  /**
   * 显示自定义Toast
   *
   * @param context Context
   * @param guideType 表示显示的是哪类提示
   */
  public static void showGuideToast(Context context, int guideType) {
    try {
      LayoutInflater inflater =
          (LayoutInflater) AppContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.toast_guide_dialog, null);
      AutoSwitchLayout autoSwitchLayout = (AutoSwitchLayout) layout.findViewById(R.id.auto_switch);
      autoSwitchLayout.setRepeatCount(3);
      autoSwitchLayout.startAnim();
      if (guideType == 273) {
        TextView tvTip = (TextView) layout.findViewById(R.id.tv_tip);
        tvTip.setText(
            String.format(
                AppContext.getContext().getResources().getString(R.string.deep_clean_guide_tip_text2),
                AppContext.getContext().getResources().getString(com.qq.e.R.string.app_name)));
      } else if (guideType == 274) {
        TextView tvTip = (TextView) layout.findViewById(R.id.tv_tip);
        tvTip.setText(
            String.format(
                AppContext.getContext().getResources().getString(R.string.app_lock_custom_toast_hint),
                AppContext.getContext().getResources().getString(com.qq.e.R.string.app_name)));
      } else if (guideType == 275) {
        TextView tvTip = (TextView) layout.findViewById(R.id.tv_tip);
        tvTip.setText(
            String.format(
                AppContext.getContext()
                    .getResources()
                    .getString(R.string.notification_custom_toast_hint),
                AppContext.getContext().getResources().getString(com.qq.e.R.string.app_name)));
      }
      Toast toastStart = new Toast(AppContext.getContext());
      ToastHelper.hookToastHandler(toastStart);
      toastStart.setView(layout);
      toastStart.setDuration(Toast.LENGTH_LONG);
      toastStart.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
      toastStart.show();
    } catch (WindowManager.BadTokenException e) {
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A new toast is made on each call, so it queues instead of replacing the shared short toast.
   */
  public static void showLongToast(String message) {
    try {
      Toast toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG);
      ToastHelper.hookToastHandler(toast);
      toast.show();
    } catch (WindowManager.BadTokenException e) {
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The toast is built on the application context; the activity argument does not affect it.
   */
  public static void showShortToast(Activity activity, String message){
    try {
      Toast toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
      ToastHelper.hookToastHandler(toast);
      toast.show();
    } catch (WindowManager.BadTokenException e) {
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Other names the callers use for the members above.
  public static void show(String text) { showToastText(text); }

  public static void show(int resId) { showToast(resId); }

  public static void show(Activity activity, String text) { showShortToast(activity, text); }

  /**
   * Opens the usage-access settings, or the overlay settings once usage access is granted, for
   * a result with guideType as request code, and shows that type's guide toast over them.
   */
  public static void requestPermissionSettings(Activity activity, int guideType) {
    // checkOpNoThrow avoids an exception on a denied op, and only MODE_ALLOWED counts as granted.
    AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
    boolean usageGranted = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
        activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    Intent intent = usageGranted
        ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))
        : new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    // If no activity can be started, the method returns without showing the guide toast.
    try {
      activity.startActivityForResult(intent, guideType);
    } catch (Exception e) {
      return;
    }
    showGuideToast(activity, guideType);
  }
}
