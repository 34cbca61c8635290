/*
 * Full-screen guide animation that closes itself. The Lottie animation plays once and then repeats
 * three more times, and the page finishes when the animation ends or when the content area is
 * tapped. The back key does not close the page, because onBackPressed is empty.
 */
package com.quameza.app.main.permission;

import app.core.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.qianhuan.master.fastclean.R;

/**
 * 华为权限引导动画
 */
public class GuideAnimActivity extends BaseActivity {

    /**
     * A null context does nothing. No new-task flag is added, so the caller must pass an activity
     * context.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, GuideAnimActivity.class));
    }

    @Override
    public void initView() {
        LottieAnimationView animationView = findViewById(R.id.anim_view);
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                finish();
            }
        });
        animationView.setRepeatCount(3);
        animationView.playAnimation();

        findViewById(R.id.rel_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.toast_huawei_guide_dialog;
    }

    @Override
    public void onBackPressed() {

    }
}
