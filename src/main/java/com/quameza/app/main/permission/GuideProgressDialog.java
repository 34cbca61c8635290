/*
 * Dialog that cannot be cancelled and fills a progress bar from 0 to 100 over three seconds. On
 * each animator frame it sets the bar and posts a ProgressRunnable carrying this dialog and the
 * current value onto the bar's queue. setOnFinishCallback stores the callback in a public field,
 * where code holding the dialog can reach it.
 */
package com.quameza.app.main.permission;

import app.core.ProgressRunnable;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class GuideProgressDialog extends CMDialog {

    public Activity activity;
    public OnFinishCallback callback;

    @BindView(R.id.iv_dialog_top_image)
    public ImageView ivDialogTopImage;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public GuideProgressDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_progress);
        ButterKnife.bind(this);

        // Neither an outside touch nor back dismisses it, so the dialog stays up while the bar
        // fills.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        progressBar.setMax(100);
        progressBar.setProgress(0);
        // Values run from 0 to 100 to match setMax(100); for example, halfway through the 3000 ms
        // the bar shows about 50.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);
            progressBar.post(new ProgressRunnable(GuideProgressDialog.this, value));
        });

        animator.start();
    }

    public void setOnFinishCallback(OnFinishCallback callback) {
        this.callback = callback;
    }

    public interface OnFinishCallback {
        void onFinish();
    }
}
