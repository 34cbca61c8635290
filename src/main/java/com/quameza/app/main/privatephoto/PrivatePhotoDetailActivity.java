/*
 * Shows the hidden items of one type in a full-screen pager, opened at a given index, with a
 * counter and buttons to delete or unhide the current item. initData reads the extras and loads
 * the list from PhotoManager. When the list is non-empty it builds the adapter, clamps the start
 * index and registers a listener; a null or empty list finishes the activity at once. When
 * PhotoManager reports an item removed or hidden, removeItem drops it from the adapter, steps the
 * pager back and refreshes the counter, or finishes the activity when no items remain.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import app.core.PrivatePhotoPagerAdapter;
import app.core.PhotoManager;
import app.core.PrivatePhotoListener;
import app.core.PrivatePhotoStatistics;
import app.core.ServiceLocator4;
import app.core.ToastUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.main.base.BaseDialog;
import com.quameza.app.main.privatephoto.dialog.PrivatePhotoDeleteDialog;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class PrivatePhotoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Stays null when initData finished on an empty list; onViewClicked and removeItem check for
     * this.
     */
    public PrivatePhotoPagerAdapter pagerAdapter;

    public PhotoManager photoService;
    public PrivatePhotoListener photoListener;
    /**
     * Type 1 is named as images, and any other value as videos.
     */
    public int photoType;

    /**
     * position is the page to open and photoType picks the list; initData reads them back with
     * defaults 0 and 1.
     */
    public static void start(Context context, int position, int photoType) {
        if (context == null) return;
        Intent intent = new Intent(context, PrivatePhotoDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("photo_type", photoType);
        context.startActivity(intent);
    }

    public final String getPhotoTypeName() {
        return photoType == 1 ? "图片" : "视频";
    }

    public final void updateProgressText() {
        // The text is built in a posted runnable, after the pager and adapter have settled. tvNum
        // is checked again because unbind can set it to null before the runnable runs. Example:
        // current index 2 of 5 items passes 3 and 5 to picture_progress_info.
        tvNum.post(() -> {
            if (tvNum == null) return;
            int total = pagerAdapter.getCount();
            tvNum.setText(String.format(getString(R.string.picture_progress_info), viewpager.getCurrentItem() + 1, total));
        });
    }

    public final void removeItem(IPhotoItem removeItem) {
        if (removeItem == null || pagerAdapter == null || tvNum == null) return;
        // The index is read before the removal so the pager can step back from it.
        int currentItem = viewpager.getCurrentItem();
        pagerAdapter.removeItem(removeItem);
        int itemCount = pagerAdapter.getCount();
        if (itemCount == 0) {
            finish();
        } else {
            // ViewPager clamps -1 to 0, so a removal at page 0 stays on page 0. Example: viewing
            // index 3 of 5, the removal leaves 4 items and the pager moves to index 2.
            viewpager.setCurrentItem(currentItem - 1);
            updateProgressText();
        }
    }

    @Override
    public void onDestroy() {
        if (photoService != null) {
            photoService.removeListener(photoListener);
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_delete, R.id.ll_visible})
    public void onViewClicked(View view) {
        // Both guards make the clicks do nothing when initData finished early.
        if (pagerAdapter == null) return;

        if (photoService == null) return;
        // The item is captured at tap time, so the dialog acts on that item even if the user
        // swipes before confirming.
        final IPhotoItem item = pagerAdapter.getItem(viewpager.getCurrentItem());

        switch (view.getId()) {
            case R.id.ll_delete:
                BaseDialog deleteDialog = PrivatePhotoDeleteDialog.showDeleteDialog(this, photoType);
                if (deleteDialog != null) {
                    deleteDialog.setListener(which -> {
                        // Only the positive button acts; any other result is ignored.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // This handler only shows a toast. The page disappears only if
                            // PhotoManager then reports the item through onItemRemoved or
                            // onItemHidden.
                            boolean result = photoService.deletePhoto(item, photoType);
                            if (!result) {
                                ToastUtils.show(this, "删除" + getPhotoTypeName() + "失败");
                            } else {
                                ToastUtils.show(this, "删除" + getPhotoTypeName() + "成功");
                            }
                        }
                    });
                }
                break;
            case R.id.ll_visible:
                BaseDialog shareDialog = PrivatePhotoDeleteDialog.showShareDialog(this, photoType);
                if (shareDialog != null) {
                    shareDialog.setListener(which -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            boolean result = photoService.restoreItem(item, photoType);
                            if (!result) {
                                ToastUtils.show(this, "取消隐藏" + getPhotoTypeName() + "失败");
                            } else {
                                ToastUtils.show(this, "取消隐藏" + getPhotoTypeName() + "成功");
                                // The statistic is recorded only after a successful unhide.
                                PrivatePhotoStatistics.trackHide(photoType);
                            }
                        }
                    });
                }
                break;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_photo_detail;
    }

    @Override
    public void initData() {
        int index = getIntent().getIntExtra("position", 0);
        photoType = getIntent().getIntExtra("photo_type", 1);
        photoService = ServiceLocator4.getInstance().getService(PhotoManager.class);
        List<IPhotoItem> iPhotoItemList = photoService.getPhotosOfType(photoType);
        if (iPhotoItemList != null && !iPhotoItemList.isEmpty()) {
            pagerAdapter = new PrivatePhotoPagerAdapter(this, iPhotoItemList);
            viewpager.setAdapter(pagerAdapter);
            // Clamps the start index into the list. Example: position 7 with 5 items opens index
            // 4, and -2 opens index 0.
            if (index < 0) index = 0;
            else if (index >= iPhotoItemList.size()) index = iPhotoItemList.size() - 1;
            viewpager.setCurrentItem(index);
            // The first counter text uses the clamped index.
            tvNum.setText(String.format(getString(R.string.picture_progress_info), index + 1, iPhotoItemList.size()));
            // Both removal and hiding take the item off this pager.
            photoService.addListener(this, photoListener = new PrivatePhotoListener() {
                @Override
                public void onItemRemoved(IPhotoItem item) {
                    super.onItemRemoved(item);
                    removeItem(item);
                }

                @Override
                public void onItemHidden(IPhotoItem item) {
                    super.onItemHidden(item);
                    removeItem(item);
                }
            });
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The counter follows each page selection.
                    updateProgressText();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // There is nothing to show, so the screen closes; no listener was registered in this
            // case.
            finish();
        }
    }

}
