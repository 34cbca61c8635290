/*
 * Fills a TabLayout with one custom tab per page of a ViewPager's FragmentPagerAdapter, using
 * selector icons and tab_items titles. A BaiduNewsFragment page gets a fire icon and title, and
 * its index is stored in newsPosition. Selecting a tab switches the ViewPager to that page without
 * animation and hides the news tip marker for good once the news tab is chosen.
 */
package com.quameza.app.view;

import app.core.ICloudConfig;
import app.core.ServiceLocator4;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cm.scene2.ui.simple.BaiduNewsFragment;

import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

/**
 * 主页面tab
 */
public class MainTabLayout2 extends TabLayout {
    public ViewPager mViewPager;
    /**
     * Stays 0 until attachViewPager finds a news page, so showRedPosition targets tab 0 until
     * then.
     */
    public int newsPosition;
    public boolean isHideTips = false;
    public ICloudConfig mICloudConfig;
    /**
     * Created through ServiceLocator4 on the first call and reused afterwards.
     */
    private ICloudConfig getICloudConfig() {
        if (mICloudConfig == null) {
            mICloudConfig = ServiceLocator4.getInstance().createInstance(ICloudConfig.class);
        }
        return mICloudConfig;
    }

    public MainTabLayout2(Context context) {
        super(context);
    }

    public MainTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏头条小红点
     */
    private void hideRedMessageTips(Tab tab, int position) {
        // The tip is hidden and latched off only when the news tab itself is selected.
        if (position != newsPosition) return;

        showOrHideMessageTips(tab, false);
        isHideTips = true;
    }

    /**
     * 显示/隐藏新闻新消息提示
     *
     * @param visibility true, 显示消息提示；false，隐藏消息提示
     */
    private void showOrHideMessageTips(Tab tab, boolean visibility) {
        if (tab == null) return;

        View customView = tab.getCustomView();
        if (customView == null) return;

        ImageView messageAlert = customView.findViewById(R.id.iv_message_tips);
        int status = visibility ? View.VISIBLE : View.GONE;
        messageAlert.setVisibility(status);
    }

    /**
     * Once isHideTips is set, later calls never show the marker again.
     */
    public void showRedPosition() {
        if (isHideTips) return;
        Tab tab = getTabAt(newsPosition);
        showOrHideMessageTips(tab, true);
    }

    public void attachViewPager(ViewPager viewPager) {
        if (viewPager == null) return;

        mViewPager = viewPager;
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
        if (adapter == null) return;

        // 添加tab
        int tabCount = adapter.getCount();
        Context context = getContext();
        // Rows by page position; column 0 is the unselected icon and column 1 the selected one.
        int[][] iconArr = new int[][]{
            new int[]{R.drawable.icon_home, R.drawable.icon_home_lan},
            new int[]{R.drawable.icon_more, R.drawable.icon_more_lan},
            new int[]{R.drawable.icon_more, R.drawable.icon_more_lan},
            new int[]{R.drawable.icon_person, R.drawable.icon_person_lan}
        };

        String[] tabText = context.getResources().getStringArray(R.array.tab_items);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < tabCount; i++) {
            Tab tab = newTab();
            // The inflated layout must contain tv_tab_text, iv_tab_icon and iv_message_tips.
            View itemView = layoutInflater.inflate(R.layout.view_item_tab, null);
            TextView titleTv = itemView.findViewById(R.id.tv_tab_text);
            ImageView iconIv = itemView.findViewById(R.id.iv_tab_icon);
            if (adapter.getItem(i) instanceof BaiduNewsFragment) {
                StateListDrawable fireSld = new StateListDrawable();
                // The entry under select matches an unselected tab; StateListDrawable picks the
                // first match, so it must come before the selected entry.
                int[] select = new int[]{-android.R.attr.state_selected};
                int[] noSelect = new int[]{android.R.attr.state_selected};
                fireSld.addState(select, ContextCompat.getDrawable(context, R.drawable.icon_tab_fire_gray));
                fireSld.addState(noSelect, ContextCompat.getDrawable(context, R.drawable.icon_tab_fire));
                iconIv.setImageDrawable(fireSld);
                titleTv.setText("热门头条");

                // With more than one news page, the last index is kept.
                newsPosition = i;
            } else {
                StateListDrawable modeSld = new StateListDrawable();
                int[] select = new int[]{-android.R.attr.state_selected};
                int[] noSelect = new int[]{android.R.attr.state_selected};
                modeSld.addState(select, ContextCompat.getDrawable(context, iconArr[i][0]));
                modeSld.addState(noSelect, ContextCompat.getDrawable(context, iconArr[i][1]));
                iconIv.setImageDrawable(modeSld);
                titleTv.setText(tabText[i]);
            }
            tab.setCustomView(itemView);
            addTab(tab);
        }

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                int position = tab.getPosition();
                // Passing false jumps to the page without a scroll animation.
                mViewPager.setCurrentItem(position, false);
                hideRedMessageTips(tab, position);
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }
}
