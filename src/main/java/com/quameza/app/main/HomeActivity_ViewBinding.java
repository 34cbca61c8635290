/*
 * Wires the home screen's views into a HomeActivity and sends taps on four text links to its
 * onViewClicked, then undoes both in unbind. The constructor looks up each required view in the
 * source tree, casts it where a type is given, and writes it into the activity's fields. It also
 * keeps the four clickable views in its own fields so that unbind can detach their listeners.
 * unbind works once after construction: it clears target first, so a second call throws, and then
 * nulls the activity fields and removes the listeners.
 */
package com.quameza.app.main;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.main.widget.NoScrollViewPager;
import com.quameza.app.view.MainTabLayout;
import com.qianhuan.master.fastclean.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    /**
     * Held only so unbind can remove the click listener set in the constructor; the next three
     * fields serve the same purpose for the other links.
     */
    public View viewRateUs;

    public View viewTermOfService;

    public View viewPrivacy;

    public View viewContactUs;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw when the id is missing or the view has the wrong
        // type, and the message uses the description string. A layout that drops any of these ids
        // therefore fails here, at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MainTabLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // No type is given here, so mainView is stored as a plain View and no cast is checked.
        target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", LottieAnimationView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.tabAnimView = Utils.findRequiredViewAsType(source, R.id.tab_anim_view, "field 'tabAnimView'", TabAnimView.class);
        target.mIvDrawerTop = Utils.findRequiredViewAsType(source, R.id.iv_drawer_top, "field 'mIvDrawerTop'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onViewClicked'");
        viewRateUs = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap calls onViewClicked once. All four links share onViewClicked, which
        // tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_term_of_service, "method 'onViewClicked'");
        viewTermOfService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // The target is read into a local before it is cleared, so the remaining steps can still
        // reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind fail the check above.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.drawerLayout = null;
        target.mainView = null;
        target.llRoot = null;
        target.ivAd = null;
        target.mFlContainer = null;
        target.tabAnimView = null;
        target.mIvDrawerTop = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // captured as target.
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewTermOfService.setOnClickListener(null);
        viewTermOfService = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
    }
}
