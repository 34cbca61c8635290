/*
 * Shows the private-photo screen as a two-tab pager of PrivatePhotoFragment pages for types 1 and
 * 2, with a top-right popup that toggles a shared select mode. The activity owns the selectMode
 * flag and pushes it to every page through toggleSelectMode, which also clears the PhotoManager
 * selection when the mode turns off. initData has to run first: it fetches the PhotoManager,
 * registers the listener that drives select-mode changes and builds the pages. onDestroy removes
 * that listener.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import app.core.PhotoManager;
import app.core.PrivatePhotoListener;
import app.core.ScreenUtils;
import app.core.ServiceLocator4;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab)
    public TabLayout tabLayout;

    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;

    /**
     * The same list instance goes to the pager adapter, so its order sets the tab order: index 0
     * is type 1 and index 1 is type 2.
     */
    public List<PrivatePhotoFragment> fragments;

    /**
     * True while the pages show selection controls. Change it only through toggleSelectMode so the
     * pages, the popup label and the selection stay in step.
     */
    public boolean selectMode;
    /**
     * Built on the first showMorePopup call and reused after that; selectText is the toggle label
     * inside it and stays null until then.
     */
    public PopupWindow morePopup;

    public TextView selectText;

    public PhotoManager photoService;
    public PrivatePhotoListener photoListener;

    /**
     * A null context is ignored, so no activity is started.
     */
    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, PrivatePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Flips the mode, closes the popup and relabels it. When the new mode is off it clears the
     * PhotoManager selection; turning the mode on keeps the current selection. Every page then
     * gets the new mode, and pages whose views are not bound yet ignore it.
     */
    public final void toggleSelectMode() {
        selectMode = !selectMode;
        if (morePopup != null) {
            morePopup.dismiss();
        }
        if (selectText != null) {
            selectText.setText(selectMode ? "取消" : "选择");
        }

        if (photoService != null && !selectMode) {
            photoService.clearSelection();
        }

        if (fragments != null && !fragments.isEmpty()) {
            for (PrivatePhotoFragment fragment : fragments) {
                fragment.setSelectMode(selectMode);
            }
        }
    }

    public final void showMorePopup() {
        try {
            if (morePopup == null) {
                // The popup is half the screen width and one toolbar height tall. It is created
                // focusable and touchable outside, so a tap outside it closes it.
                int w = ScreenUtils.getScreenWidth(this) / 2;
                int h = (int) getResources().getDimension(R.dimen.toolbar_height);
                View popupView = LayoutInflater.from(this).inflate(R.layout.popup_private_photo_gone, null);
                selectText = popupView.findViewById(R.id.tv_select);
                morePopup = new PopupWindow(popupView, w, h, true);
                morePopup.setOutsideTouchable(true);
                selectText.setOnClickListener(v -> toggleSelectMode());
            }
            // The label is refreshed on every call because the listener can change the mode while
            // the popup is hidden.
            selectText.setText(selectMode ? "取消" : "选择");
            // The more button works as a toggle: a second tap closes a popup that is already open.
            if (morePopup.isShowing()) {
                morePopup.dismiss();
            } else {
                morePopup.showAtLocation(clRoot, Gravity.END | Gravity.TOP, 0, 0);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // In select mode, Back only clears the selection and keeps the activity open; selectMode
        // itself is left as it is.
        if (selectMode && photoService != null) {
            photoService.clearSelection();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removes the same listener instance that initData registered.
        if (photoService != null) {
            photoService.removeListener(photoListener);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_close, R.id.iv_more, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_more:
                showMorePopup();
                break;
            case R.id.iv_help:
                PrivatePhotoHelpActivity.start(this);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_album;
    }

    @Override
    public void initData() {
        // The listener is stored in photoListener so onDestroy can remove exactly this instance.
        photoService = ServiceLocator4.getInstance().getService(PhotoManager.class);
        photoService.addListener(this, photoListener = new PrivatePhotoListener() {
            @Override
            public void onListUpdated(List<IPrivatePhotoBean> newList, int type) {
                super.onListUpdated(newList, type);
                // A new list ends select mode: if the mode is on, toggling turns it off and clears
                // the selection.
                if (selectMode) {
                    toggleSelectMode();
                }
            }

            @Override
            public void onTypeChanged(int type) {
                super.onTypeChanged(type);
                // Only type 1 toggles the mode and any other value is ignored. Example:
                // onTypeChanged(1) while the mode is off turns it on.
                if (type != 1) {
                    return;
                }
                toggleSelectMode();
            }
        });
        fragments = new ArrayList<>();

        // The array needs at least two entries: titles[0] and titles[1] label the type 1 and type
        // 2 tabs.
        String[] titles = getResources().getStringArray(R.array.private_photo_tab_items);
        fragments.add(PrivatePhotoFragment.newInstance(1, titles[0]));
        fragments.add(PrivatePhotoFragment.newInstance(2, titles[1]));
        PrivatePhotoPagerAdapter pagerAdapter = new PrivatePhotoPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves the fragments that were built in advance, straight from the shared list. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
     */
    public class PrivatePhotoPagerAdapter extends FragmentStatePagerAdapter {

        public List<PrivatePhotoFragment> fragments;
        public String[] titles;

        public PrivatePhotoPagerAdapter(FragmentManager fm, List<PrivatePhotoFragment> fragments, String[] titles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            try {
                // A position outside the list is caught and its stack trace printed, and the
                // method then returns null.
                return fragments.get(position);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title index matches the fragment index in the list.
            return titles[position];
        }
    }


}
