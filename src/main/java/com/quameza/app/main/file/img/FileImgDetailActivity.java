/*
 * A screen with three image tabs: a view pager holds one grid fragment per tab, and a
 * MagicIndicator shows the tab titles. initView builds the tabs and makes the close icon finish
 * the activity. initTabs sets the pager adapter first. It then gives a CommonNavigator an adapter
 * that makes a title view per tab and a line indicator, installs the navigator, and binds
 * indicator and pager last.
 */
package com.quameza.app.main.file.img;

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

public class FileImgDetailActivity extends BaseActivity {

  /**
   * The order of these titles must match the order in which initTabs adds fragments, because tab
   * index i shows titles.get(i) over fragments.get(i).
   */
  public static final String[] TAB_TITLES = new String[]{"浏览的图片", "下载的图片", "收藏的图片"};
  @BindView(R.id.magic_indicator)
  public MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  public NoScrollViewPager viewPager;
  @BindView(R.id.iv_close)
  public ImageView ivClose;
  public List<String> titles = Arrays.asList(TAB_TITLES);

  /**
   * initTabs is marked as needing API level M, so its caller carries the same mark.
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void initView() {
    initTabs();
    ivClose.setOnClickListener(view -> finish());

    CleanFileContract adLoader = ServiceLocator4.getInstance()
        .get(CleanFileContract.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_file_detail;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public final void initTabs() {
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new GridViewChatImgFragment());
    fragments.add(new GridViewTakedImgFragment());
    fragments.add(new GridViewSaveImgFragment());

    // 加载Fragment
    viewPager.setOffscreenPageLimit(fragments.size());
    // The offscreen limit just above equals the page count, so no page is dropped while switching.
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible fragment, and the others stay
    // started.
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

    // 初始化指示器
    magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setScrollPivotX(0.15f);
    commonNavigator.setAdapter(new NavigatorAdapter() {
      @Override
      public int getCount() {
        // Returns 0 if titles is null, so the navigator then shows no titles.
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IndicatorView getIndicator(Context context) {
        LineIndicator indicator = new LineIndicator(context);
        indicator.setLineColor(Color.parseColor("#ffffff"));
        return indicator;
      }

      @Override
      public TitleView getTitleView(Context context, final int index) {
        TitleTextView simplePagerTitleView = new TitleTextView(context);
        simplePagerTitleView.setText(titles.get(index));
        // Unselected titles use white at about half opacity (alpha 0x80); the selected title is
        // full white.
        simplePagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title moves the pager to that page. ViewPagerHelper below keeps the
            // indicator in step when the pager moves.
            viewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }
    });

    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }
}
