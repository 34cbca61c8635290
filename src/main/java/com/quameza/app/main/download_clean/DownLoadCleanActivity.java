/*
 * Lets the user pick downloaded files to delete across five tabbed pages and deletes them after a
 * confirmation dialog. Each page is a DownloadCleanFragment that reports changes through
 * onSelectionChanged, which reads the selected size from the shared DownloadCleanManager to update
 * the button. The button opens DownloadCleanDialog with the selected count. The dialog's clean
 * callback deletes the selection, starts CourseAnimActivity with the freed size and closes this
 * screen.
 */
package com.quameza.app.main.download_clean;

import app.core.Analytics;
import app.core.BaseActivity;
import app.core.DownloadCleanManager;
import app.core.FileSizeFormatter;
import app.core.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.view.MyToolbar;
import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class DownLoadCleanActivity extends BaseActivity implements DownloadCleanFragment.OnSelectionChangedListener {

    @BindView(R.id.my_toolbar)
    public MyToolbar mMyToolbar;
    @BindView(R.id.view_tab)
    public TabLayout mViewTab;
    @BindView(R.id.view_viewpager)
    public ViewPager mViewViewpager;
    @BindView(R.id.bt_download_clean)
    public Button mBtDownloadClean;

    @BindArray(R.array.download_clean_tab)
    public String[] mTabs;

    public List<Fragment> fragments;
    public DownloadCleanManager cleanManager;
    public DownloadCleanDialog cleanDialog;

    /**
     * Marks this entry point by setting the "from" extra to "tool".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownLoadCleanActivity.class);
        intent.putExtra("from", "tool");
        context.startActivity(intent);
    }

    @Override
    public void onSelectionChanged() {

        // Does nothing until initView has set cleanManager and the button is bound.
        if (cleanManager != null && mBtDownloadClean != null) {
            long cleanSize = cleanManager.getSelectedSize();
            // Example: with 0 bytes selected the button is disabled and its size slot holds an
            // empty string; with 2048 bytes it is enabled and shows FileSizeFormatter's text for
            // 2048.
            if (cleanSize <= 0) {
                mBtDownloadClean.setEnabled(false);
                mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), ""));
            } else {
                mBtDownloadClean.setEnabled(true);
                mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), FileSizeFormatter.format(cleanSize)));
            }
        }
    }

    @Override
    public void initView() {

        fragments = new ArrayList<>();
        // The values 1 to 5 go to newInstance, one per page, in tab order.
        fragments.add(DownloadCleanFragment.newInstance(1));
        fragments.add(DownloadCleanFragment.newInstance(2));
        fragments.add(DownloadCleanFragment.newInstance(3));
        fragments.add(DownloadCleanFragment.newInstance(4));
        fragments.add(DownloadCleanFragment.newInstance(5));

        cleanManager = ServiceLocator.getInstance().create(DownloadCleanManager.class);

        // With this behaviour only the visible page is resumed; the other pages stay started.
        mViewViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Tab titles come from getPageTitle, which reads mTabs.
        mViewTab.setupWithViewPager(mViewViewpager);
        mViewViewpager.setCurrentItem(0);
        // A limit of 5 covers every other page, so no page's view is destroyed when the user
        // switches tabs.
        mViewViewpager.setOffscreenPageLimit(5);

        cleanDialog = new DownloadCleanDialog(this);
        cleanDialog.setListener(() -> {
            if (cleanManager != null) {

                Analytics.log("download", "clean", null);
                // The dialog dismisses itself only on cancel, so the clean path has to dismiss it
                // here.
                cleanDialog.dismiss();
                // The size is read before cleanSelected runs, so the result screen gets the amount
                // that was chosen.
                long cleanSize = cleanManager.getSelectedSize();
                cleanManager.cleanSelected();


                CourseAnimActivity.start(this,
                    8,
                    FileSizeFormatter.format(cleanSize),
                    getFrom());
                finish();

            }
        });

        mBtDownloadClean.setOnClickListener(view -> {
            // Ignores clicks while the button is disabled.
            if (!mBtDownloadClean.isEnabled()) return;

            if (cleanDialog != null && cleanManager != null) {
                int selectedCount = cleanManager.getSelectedCount();
                cleanDialog.setTitleCount(selectedCount);
                cleanDialog.show();
            }
        });

        // Starts with an empty size slot until the first selection change.
        mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_load_clean;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Always 5, as filled in initView.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // mTabs needs an entry for every page position; fewer entries throw
            // ArrayIndexOutOfBoundsException.
            return mTabs[position];
        }
    }
}
