package com.quameza.app.main.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.SecurityScanView;
import com.qianhuan.master.fastclean.R;

/**
 * Binds SecurityScanActivity's views and forwards clicks on the back images, the fix button and the
 * clipboard and app-lock rows to onViewClicked.
 */
public class SecurityScanActivity_ViewBinding implements Unbinder {
    public SecurityScanActivity target;

    public View[] clickViews;

    @UiThread
    public SecurityScanActivity_ViewBinding(SecurityScanActivity target, View source) {
        this.target = target;

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        };
        target.lottieScan = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'lottieScan'", LottieAnimationView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.imageBackSecurity = Utils.findRequiredViewAsType(source, R.id.image_back_security, "field 'imageBackSecurity'", ImageView.class);
        target.imageBackSecurity2 = Utils.findRequiredViewAsType(source, R.id.image_back_security2, "field 'imageBackSecurity2'", ImageView.class);
        target.tvBottomClick = Utils.findRequiredViewAsType(source, R.id.tv_bottom_click, "field 'tvBottomClick'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.llProtection = Utils.findRequiredViewAsType(source, R.id.ll_protection, "field 'llProtection'", LinearLayout.class);
        target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
        target.llNoAntivirus = Utils.findRequiredViewAsType(source, R.id.ll_no_antivirus, "field 'llNoAntivirus'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.tvAppsize = Utils.findRequiredViewAsType(source, R.id.tv_appsize, "field 'tvAppsize'", TextView.class);
        target.tvStatuDetail = Utils.findRequiredViewAsType(source, R.id.tv_statu_detail, "field 'tvStatuDetail'", TextView.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.linDanger = Utils.findRequiredViewAsType(source, R.id.lin_danger, "field 'linDanger'", LinearLayout.class);
        target.linClipbrd = Utils.findRequiredViewAsType(source, R.id.lin_clipbrd, "field 'linClipbrd'", LinearLayout.class);
        target.linBottomClipbrd = Utils.findRequiredViewAsType(source, R.id.lin_bottom_clipbrd, "field 'linBottomClipbrd'", LinearLayout.class);
        target.linAppLock = Utils.findRequiredViewAsType(source, R.id.lin_app_lock, "field 'linAppLock'", LinearLayout.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.first, "field 'rlFirst'", LinearLayout.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'rlSecond'", RelativeLayout.class);
        target.tvProblemNum = Utils.findRequiredViewAsType(source, R.id.tv_problem_num, "field 'tvProblemNum'", TextView.class);
        target.securityScanListView = Utils.findRequiredViewAsType(source, R.id.security_scan_listview, "field 'securityScanListView'", SecurityScanView.class);
        clickViews = new View[]{source.findViewById(R.id.image_back_security), source.findViewById(R.id.image_back_security2), source.findViewById(R.id.tv_bottom_click), source.findViewById(R.id.lin_clipbrd), source.findViewById(R.id.lin_app_lock)};
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieScan = null;
        target.tvNum = null;
        target.imageBackSecurity = null;
        target.imageBackSecurity2 = null;
        target.tvBottomClick = null;
        target.tvStatus = null;
        target.llProtection = null;
        target.llSafe = null;
        target.llNoAntivirus = null;
        target.llHistory = null;
        target.tvAppsize = null;
        target.tvStatuDetail = null;
        target.linTop = null;
        target.linDanger = null;
        target.linClipbrd = null;
        target.linBottomClipbrd = null;
        target.linAppLock = null;
        target.rlFirst = null;
        target.rlSecond = null;
        target.tvProblemNum = null;
        target.securityScanListView = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
