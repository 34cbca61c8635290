/*
 * Hosts three video grid fragments in a pager under a tab strip, and closes when the close icon is
 * tapped. initView builds the pager and its indicator through initTabs. The indicator's titles
 * come from tabTitleList, so their order must match the fragment list's order. A title tap and a
 * page change are kept in step in both directions. The views used here are injected fields, and
 * they must be bound before initView runs because it dereferences them.
 */
package com.quameza.app.main.file.video;

import app.core.BaseActivity;
import app.core.CleanFileContract;
import app.core.CommonNavigator;
import app.core.IndicatorView;
import app.core.LineIndicator;
import app.core.NavigatorAdapter;
import app.core.ServiceLocator4;
import app.core.TitleTextView;
import app.core.TitleView;
import app.core.ViewPagerHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * func：文件详情
 */
public class FileDetailActivity extends BaseActivity {
    /**
     * Tab labels by index: entry i labels the fragment at index i of the list built in initTabs.
     */
    public final static String[] tabTitles = new String[]{"聊天小视频","拍摄的小视频","保存的小视频"};
    /**
     * Arrays.asList gives a fixed-size list backed by tabTitles, so add or remove on it throws.
     * The navigator reads its size as the tab count, and get(index) fails if it is shorter than
     * the fragment list.
     */
    public List<String> tabTitleList = Arrays.asList(tabTitles);
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    /**
     * Builds the pager and the tab indicator and links them. Call it once, after view binding,
     * because it replaces both adapters.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initTabs(){
        // List order fixes page order: 0 is GridViewFragment, 1 GridViewTaskedFragment, 2
        // GridViewSavedFragment, matching tabTitles by index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GridViewFragment());
        fragments.add(new GridViewTaskedFragment());
        fragments.add(new GridViewSavedFragment());

        // With the limit equal to the page count (3), every page kept beside the current one stays
        // alive, so switching tabs does not rebuild a fragment's view.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. getItem
        // hands back the prebuilt instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of a NullPointerException.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }
            @Override
            public IndicatorView getIndicator(Context context) {
                LineIndicator indicator = new LineIndicator(context);
                indicator.setLineColor(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                TitleTextView titleView = new TitleTextView(context);
                titleView.setText(tabTitleList.get(index));
                titleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // The final index captured per title ties each tab to the page at the same
                // position.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager, so that moving to another page also moves the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initTabs();
        // Closing finishes the activity and discards all three pages.
        ivClose.setOnClickListener(v -> finish());
        CleanFileContract cleanService = ServiceLocator4.getInstance().get(CleanFileContract.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }
}
