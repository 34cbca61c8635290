/*
 * A progress dialog for saving files to the phone. When its content view is created, it hides both
 * buttons, fetches CleanFileContract from ServiceLocator4 and registers a listener. Each
 * onFileCopied counts one saved item and restarts a HandlerTimer. The timer's tick writes the
 * percentage into the progress bar and dismisses the dialog at 100. onStop unregisters the
 * listener and stops the timer.
 */
package com.quameza.app.main.file.dialog;

import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.PollCallback;
import app.core.ServiceLocator4;
import app.core.HandlerTimer;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.quameza.app.main.base.BaseDialog;
import com.qianhuan.master.fastclean.R;

/**
 * 上层浮层
 */
public class SaveDialog extends BaseDialog {

  @BindView(R.id.notification_drink_progress)
  public ProgressBar notificationDrinkProgress;
  @BindView(R.id.rgp_gender_choose)
  public LinearLayout rgpGenderChoose;
  /**
   * Counts onFileCopied calls so far; it is divided by total to get the percentage.
   */
  public int ticks;
  public AppCompatActivity activity;
  public int total;
  public CleanFileContract adLoader;
  public HandlerTimer task;

  public SaveDialog(AppCompatActivity appCompatActivity, int total) {
    super(appCompatActivity);
    ticks = 0;
    this.activity = appCompatActivity;
    this.total = total;
  }

  public static SaveDialog create(Activity activity, int total) {
    if (activity != null && !activity.isFinishing() && activity instanceof AppCompatActivity) {
      return new SaveDialog((AppCompatActivity) activity, total);
    } else {
      return null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_save;
  }

  @Override
  public String getDialogTitle() {
    return "保存到手机";
  }

  @Override
  public void onContentViewCreated(View contentView) {
    hideCancelButton();
    hideConfirmButton();
    adLoader = ServiceLocator4.getInstance().get(CleanFileContract.class);
    adLoader.addListener(activity, callback);
  }

  public CleanFileListener callback = new CleanFileListener() {

    @Override
    public void onFileCopied() {
      super.onFileCopied();
      ticks++;
      // Only one timer is kept: the previous one is stopped before a new one replaces it.
      if (task != null) {
        task.stop();
      }
      task = new HandlerTimer();
      // Progress is the share of saved items out of the total
      task.start(2000L, 0L, new PollCallback() {
        @Override
        public void onTick(long delta) {
          // Integer division truncates before the round. With total 3, ticks 1 gives 100/3 = 33,
          // and ticks 3 gives 300/3 = 100, which dismisses the dialog.
          int percent = Math.round(ticks * 100 / total);
          notificationDrinkProgress.setProgress(percent);
          if (percent == 100) {
            dismiss();
          }
        }
      });
    }
  };

  @Override
  public void onStop() {
    // adLoader is set only in onContentViewCreated, hence the null check. Removing the listener
    // stops later copy events from reaching this dialog.
    if (adLoader != null) {
      adLoader.removeListener(callback);
    }
    if (task != null) {
      task.stop();
    }
    super.onStop();
  }

}
