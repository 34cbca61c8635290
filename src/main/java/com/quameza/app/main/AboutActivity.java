/*
 * Shows the about screen with the app name, the version prefixed with "v" and the contact text
 * under a colored status bar, and turns rapid taps on the logo into hidden actions. The logo
 * listener keeps clickCount and lastClickTime across taps. A fifth counted tap toasts the build
 * details, and an eighth turns on local logging and restarts the count.
 */
package com.quameza.app.main;

import app.core.ActivityRouter;
import app.core.ApiConfig;
import app.core.BaseActivity;
import app.core.PackageUtils;
import app.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.qianhuan.master.fastclean.R;

import java.text.MessageFormat;

/**
 * description ：关于我页面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.iv_app_logo)
    public ImageView mIvAppLogo;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.tv_app_version)
    public TextView mTvAppVersion;
    @BindView(R.id.tv_about_us)
    public TextView mTvAboutUs;

    /**
     * Number of taps that each came within one second of the previous tap; the first tap after a
     * pause is not counted.
     */
    public int clickCount = 0;
    public long lastClickTime = 0;

    /**
     * Starts whatever class ActivityRouter resolves for AboutActivity rather than naming the class
     * directly.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ActivityRouter.resolveClass(context, AboutActivity.class));
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain,null));
        String version = PackageUtils.getVersionName(this);
        mTvAppName.setText(getString(com.qq.e.R.string.app_name));
        mTvAppVersion.setText(String.format("v%s", version));
        mTvAboutUs.setText(String.format("%s\n%s", getText(R.string.contact_us), "support@mail.example"));

        // 连续点击图标：第5次显示应用信息，第8次打开本地log
        mIvAppLogo.setOnClickListener(view -> {
            long currentTime = System.currentTimeMillis();
            // Example: taps at 0, 400, 800, 1200, 1600 and 2000 ms give counts 0, 1, 2, 3, 4 and
            // 5, so the sixth quick tap shows the app info. A gap of 1000 ms or more resets the
            // count to 0.
            if (currentTime - lastClickTime < 1000) {
                clickCount++;
                if (clickCount == 5) {
                    showAppInfo();

                } else if (clickCount == 8) {
                    showDebugLog();
                    clickCount = 0;
                }
            } else {
                clickCount = 0;
            }
            lastClickTime = currentTime;
        });
    }

    public final void showDebugLog() {
        ApiConfig.setLocalLogOn(true);
        ToastUtils.showShortToast(this, "本地log已打开");
    }

    public final void showAppInfo() {
        //appName, packageName, serverUrl
        String format = MessageFormat.format("app:{0}\napplicationId:{1}\nserver:{2}", "clean_q4_white_blueHWCampaign_1", "com.example.cleaner", "server.example");
        ToastUtils.showLongToast(format);
    }
}
