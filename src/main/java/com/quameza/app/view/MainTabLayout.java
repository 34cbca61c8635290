/*
 * Builds a TabLayout's tabs from a ViewPager's FragmentPagerAdapter, one custom tab view per page,
 * in one of two styles picked by useIcon. In icon style the bar is white and 60dp, and each icon
 * is a StateListDrawable that switches by selected state. In the other style the bar is
 * transparent and 85dp, and a TabAnimView attached afterwards swaps icon backgrounds via
 * updateSelectedView. The page holding a BaiduNewsFragment is remembered as newsPosition, with a
 * tip marker that hides once that tab is selected. Tab selections are forwarded to
 * OnTabSelectListener rather than moving the ViewPager.
 */
package com.quameza.app.view;

import app.core.ThemeHelper;
import app.core.ICloudConfig;
import app.core.ScreenUtils2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cm.scene2.ui.simple.BaiduNewsFragment;

import com.quameza.app.main.view.TabAnimView;
import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

/**
 * 主页面tab
 */
public class MainTabLayout extends TabLayout {

    public OnTabSelectListener mListener;
    public ViewPager mViewPager;
    public TabAnimView mTabAnimView;
    /**
     * Per-tab background pairs for the non-icon style: column 0 when unselected, column 1 when
     * selected, rows indexed by tab position.
     */
    public int[][] icon2s;
    /**
     * -1 until attachViewPager finds a news page; showRedPosition does nothing while it is
     * negative.
     */
    public int newsPosition = -1;
    /**
     * Chooses the tab style; it is set by attachViewPager and read afterwards by the tip and
     * TabAnimView methods.
     */
    public boolean mUseIcon = false;
    /**
     * Latched true the first time the news tab is selected, after which showRedPosition never
     * shows the tip again.
     */
    public boolean isHideTips = false;
    public ICloudConfig mICloudConfig;

    public MainTabLayout(Context context) {
        super(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏头条小红点
     */
    private void hideRedMessageTips(Tab tab, int position) {
        // Only the news tab carries a tip, so selecting any other tab leaves the latch untouched.
        if (position != newsPosition) {
            return;
        }

        showOrHideMessageTips(tab, false);
        isHideTips = true;
    }

    /**
     * 显示/隐藏新闻新消息提示
     *
     * @param visibility true, 显示消息提示；false，隐藏消息提示
     */
    private void showOrHideMessageTips(Tab tab, boolean visibility) {
        if (tab == null) {
            return;
        }

        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        // In the non-icon style there is no separate marker: showing the tip swaps the tab's icon
        // background, and hiding leaves the icon as it is.
        if (!mUseIcon) {
            ImageView tabIcon = customView.findViewById(R.id.iv_tab_icon);
            if (visibility) {
                tabIcon.setBackgroundResource(R.drawable.icon_tab_fire_gray_news);
            }
        } else {
            ImageView messageAlert = customView.findViewById(R.id.iv_message_tips);
            int status = visibility ? View.VISIBLE : View.GONE;
            messageAlert.setVisibility(status);
        }
    }

    /**
     * Call after attachViewPager, since tabs and newsPosition are only set there.
     */
    public void showRedPosition() {
        if (isHideTips) {
            return;
        }

        if (newsPosition >= 0) {
            Tab tab = getTabAt(newsPosition);
            showOrHideMessageTips(tab, true);
        }
    }

    public void attachViewPager(ViewPager viewPager) {
        attachViewPager(viewPager, false);
    }

    /**
     * Needs layout params already present on this view, since the height is written into them;
     * tabs are appended, so calling this twice adds a second set.
     */
    public void attachViewPager(ViewPager viewPager, boolean useIcon) {
        if (viewPager == null) return;

        mUseIcon = useIcon;
        int height;
        // The first child's background is cleared as well as the bar's own, so the transparent
        // style shows whatever lies behind.
        if (!mUseIcon) {
            getChildAt(0).setBackgroundColor(0);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));
            setElevation(0);
            height = ScreenUtils2.dp2px(getContext(), 85);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        } else {
            setBackgroundColor(Color.WHITE);
            height = ScreenUtils2.dp2px(getContext(), 60);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
        // The theme colour replaces whichever background either style set above.
        boolean isNewTheme = ThemeHelper.isNewTheme();
        if (isNewTheme) {
            setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.tab_color)
            );
        }
        mViewPager = viewPager;
        // Without an adapter the bar's style is still applied but no tabs or listener are added.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
        if (adapter == null) return;

        // 添加tab
        int tabCount = adapter.getCount();
        Context context = getContext();

        // Rows are indexed by page position: columns 0 and 1 are the unselected and selected icons
        // for the icon style, column 2 the unselected background for the other style.
        int[][] iconArr = new int[][]{
            new int[]{
                R.drawable.icon_home,
                R.drawable.icon_home_lan,
                R.drawable.icon_home_b,
                R.drawable.icon_home_b2},
            new int[]{R.drawable.icon_more, R.drawable.icon_more_lan,
                R.drawable.icon_more_b, R.drawable.icon_more_b},
            new int[]{R.drawable.icon_more, R.drawable.icon_more_lan,
                R.drawable.icon_more_b, R.drawable.icon_more_b2},
            new int[]{R.drawable.icon_person,
                R.drawable.icon_person_lan,
                R.drawable.icon_home_b,
                R.drawable.icon_home_b2}
        };
        icon2s = new int[][]{
            new int[]{
                R.drawable.icon_home_b,
                R.drawable.icon_home_b2},
            new int[]{R.drawable.icon_more_b, R.drawable.icon_more_b2},
            new int[]{R.drawable.icon_more_b, R.drawable.icon_more_b2},
        };
        String[] tabText = context.getResources().getStringArray(R.array.tab_items);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < tabCount; i++) {
            Tab tab = newTab();
            View itemView;
            // The two styles inflate different tab layouts; both must contain tv_tab_text and
            // iv_tab_icon.
            itemView = layoutInflater.inflate(useIcon ? R.layout.view_item_tab : R.layout.view_item_tab_b, null);
            if (!useIcon) {
                tab.view.setBackgroundColor(0);
                itemView.setBackgroundColor(0);
            }

            TextView titleTv = itemView.findViewById(R.id.tv_tab_text);
            ImageView iconIv = itemView.findViewById(R.id.iv_tab_icon);

            // The news page gets the fire icon and a fixed title instead of its entries from
            // iconArr and tab_items.
            if (adapter.getItem(i) instanceof BaiduNewsFragment) {
                StateListDrawable fireSld = new StateListDrawable();

                if (useIcon) {
                    // The entry under select carries a negated state, so it matches an unselected
                    // tab; StateListDrawable takes the first matching entry, so this order decides
                    // which icon shows.
                    int[] select = new int[]{-android.R.attr.state_selected};
                    int[] noSelect = new int[]{android.R.attr.state_selected};
                    fireSld.addState(select, ContextCompat.getDrawable(context, R.drawable.icon_tab_fire_gray));
                    fireSld.addState(noSelect, ContextCompat.getDrawable(context, R.drawable.icon_tab_fire));
                    iconIv.setImageDrawable(fireSld);
                } else {
                    // Only the unselected state is registered here; the selected look comes from
                    // updateSelectedView once a TabAnimView is attached.
                    int[] select = new int[]{-android.R.attr.state_selected};
                    fireSld.addState(select, ContextCompat.getDrawable(context, R.drawable.icon_tab_fire_gray_b));
                    iconIv.setBackground(fireSld);
                }
                titleTv.setText("热门头条");

                // If several pages are news pages, the last one wins.
                newsPosition = i;
            } else {
                StateListDrawable modeSld = new StateListDrawable();
                if (useIcon) {
                    int[] select = new int[]{-android.R.attr.state_selected};
                    int[] noSelect = new int[]{android.R.attr.state_selected};
                    modeSld.addState(select, ContextCompat.getDrawable(context, iconArr[i][0]));
                    modeSld.addState(noSelect, ContextCompat.getDrawable(context, iconArr[i][1]));
                    iconIv.setImageDrawable(modeSld);
                } else {
                    int[] select = new int[]{-android.R.attr.state_selected};
                    modeSld.addState(select, ContextCompat.getDrawable(context, iconArr[i][2]));
                    iconIv.setBackground(modeSld);
                }
                titleTv.setText(tabText[i]);
            }

            tab.setCustomView(itemView);
            addTab(tab);
        }

        // Only hides the news tip and reports the position; moving the ViewPager is left to the
        // listener.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                int position = tab.getPosition();
                hideRedMessageTips(tab, position);
                if (mListener == null) return;
                mListener.onSelect(position);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * 绑定 tab 动画 View
     */
    public void attachTabAnimView(TabAnimView tabAnimView) {
        // Applies only to the non-icon style and only after attachViewPager has set mViewPager.
        if (mUseIcon) return;
        if (tabAnimView == null) return;

        if (mViewPager == null) {
            return;
        }

        FragmentPagerAdapter adapter = (FragmentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        int tabCount = adapter.getCount();
        mTabAnimView = tabAnimView;
        mTabAnimView.setTabNum(tabCount);
        mTabAnimView.setVisibility(View.VISIBLE);
        mTabAnimView.setOnSelectedListener(new TabAnimView.OnTabSelectedListener() {
            @Override
            public void onSelected(int position) {
                updateSelectedView(position, true);
            }

            @Override
            public void onUnSelected(int position) {
                updateSelectedView(position, false);
            }
        });

        // Marks the pager's current tab as selected right away, since the TabAnimView has not
        // reported a selection yet.
        int selectedPos = mViewPager.getCurrentItem();
        updateSelectedView(selectedPos, true);
    }

    /**
     * 根据选中状态刷新view
     */
    private void updateSelectedView(int position, boolean isSelected) {
        Tab tab = getTabAt(position);
        if (tab == null) {
            return;
        }

        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        ImageView tabIcon = customView.findViewById(R.id.iv_tab_icon);
        if (tabIcon == null) {
            return;
        }

        FragmentPagerAdapter adapter = (FragmentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        // A news page at position 1 uses the fire backgrounds; a news page anywhere else falls
        // through to icon2s like other tabs.
        if (adapter.getItem(position) instanceof BaiduNewsFragment) {
            // 头条位置
            if (position == 1) {
                // 选中
                if (isSelected) {
                    tabIcon.setBackgroundResource(R.drawable.icon_tab_fire_gray_b2);
                } else {
                    tabIcon.setBackgroundResource(R.drawable.icon_tab_fire_gray_b);
                }
                return;
            }
        }

        // 获取其它位置资源
        int resId = icon2s[position][isSelected ? 1 : 0];
        // Column 1 of the row is used when selected and column 0 otherwise; e.g. position 0
        // selected gives icon_home_b2.
        tabIcon.setBackgroundResource(resId);
    }

    public void setListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * A position with no tab gives null, which is passed to selectTab as is.
     */
    public void select(int position) {
        Tab tab = getTabAt(position);
        selectTab(tab);
    }

    public interface OnTabSelectListener {
        /**
         * @param position 选择position index
         */
        void onSelect(int position);
    }
}
