/*
 * Shows how much space a photo cleanup scan finds and lets the user open one screen per category.
 * initView gets a PhotoCleanManager from the ServiceLocator, prepares it and starts a scan. It
 * then registers a callback whose every event calls updateViews to redraw the total, the per-type
 * sizes and up to four preview thumbnails of the "alike" groups. Taps on the category rows go to
 * onViewClicked, which opens AlikeItemActivity with a type string, ALikeDetailActivity or
 * RecycleActivity. onPause removes the callback and releases the manager only when the activity is
 * finishing.
 */
package com.quameza.app.main.alike;

import app.core.AppSizeUtil;
import app.core.BaseActivity;
import app.core.CleanCallback;
import app.core.FileSizeFormatter;
import com.bumptech.glide.Glide;
import app.core.PhotoCleanManager;
import app.core.ServiceLocator;
import app.core.StatsReporter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.RecycleActivity;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class ALikeActivity extends BaseActivity {

    // 扫描
    public CleanCallback scanListener;
    /**
     * Created in initView and released in onPause when finishing; updateViews returns early while
     * it is null.
     */
    public PhotoCleanManager cleanManager;

    // 相似照片
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_photo_find_unit)
    public TextView mTvPhotoFindUnit;
    @BindView(R.id.tv_photo_find_size)
    public TextView mTvPhotoFindSize;
    @BindView(R.id.tv_alike_item_img_size)
    public TextView mTvAlikeItemImgSize;
    @BindView(R.id.rl_item_img)
    public RelativeLayout mRlItemImg;
    @BindView(R.id.tv_alike_item_dim_size)
    public TextView mTvAlikeItemDimSize;
    @BindView(R.id.rl_item_dim)
    public RelativeLayout mRlItemDim;
    @BindView(R.id.tv_alike_item_cache_size)
    public TextView mTvAlikeItemCacheSize;
    @BindView(R.id.rl_item_cache)
    public RelativeLayout mRlItemCache;
    // 截图清理
    @BindView(R.id.tv_alike_item_screen_size)
    public TextView mTvAlikeItemScreenSize;
    @BindView(R.id.rl_item_screen)
    public RelativeLayout mRlItemScreen;

    @BindView(R.id.iv_img1)
    public ImageView mIvImg1;
    @BindView(R.id.iv_img2)
    public ImageView mIvImg2;
    @BindView(R.id.iv_img3)
    public ImageView mIvImg3;
    @BindView(R.id.iv_img4)
    public ImageView mIvImg4;
    @BindView(R.id.ll_img_list)
    public LinearLayout mLlImgList;
    @BindView(R.id.rel_alike_img)
    public RelativeLayout mRelAlikeImg;
    @BindView(R.id.ll_alike_item)
    public LinearLayout mLlAlikeItem;
    @BindView(R.id.view_progressbar)
    public ProgressBar mViewProgressbar;
    @BindView(R.id.tv_photo_count)
    public TextView mTvPhotoCount;
    @BindView(R.id.rl_img_alike)
    public RelativeLayout mRlImgAlike;
    @BindView(R.id.alike_progressbar)
    public ProgressBar alikeProgressbar;

    /**
     * Opens this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ALikeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alike;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // prepare runs before scan, and the listener below is registered only after the scan has
        // been started.
        cleanManager = ServiceLocator.getInstance().create(PhotoCleanManager.class);
        cleanManager.prepare();
        cleanManager.scan();
        // Every event just redraws through refreshUi. onDeleteSize and onDeleteFiles also run the
        // base CleanCallback behaviour first, while the other overrides skip it.
        scanListener = new CleanCallback() {
            @Override
            public void onDeleteSize(long deleteSize) {
                super.onDeleteSize(deleteSize);
                refreshUi(ALikeActivity.this);
            }

            @Override
            public void onDeleteFiles(List<IFile> deleteList) {
                super.onDeleteFiles(deleteList);
                refreshUi(ALikeActivity.this);
            }

            @Override
            public void onFilesFound(List<IFile> list) {
                refreshUi(ALikeActivity.this);
            }

            @Override
            public void onScanFinished() {
                // The spinner is hidden here as well as in updateViews, so it disappears even when
                // updateViews returns early on a null view.
                if (alikeProgressbar != null) {
                    alikeProgressbar.setVisibility(View.GONE);
                }
                refreshUi(ALikeActivity.this);
            }

            @Override
            public void onCleanStarted() {
                refreshUi(ALikeActivity.this);
            }

            @Override
            public void onCleanFinished() {
                refreshUi(ALikeActivity.this);
            }
        };

        // The same instance is later passed to removeListener in onPause, so this field must not
        // be reassigned while registered.
        cleanManager.addListener(this, scanListener);

        // Tapping the thumbnail strip opens the same detail screen as the rl_item_img row.
        mLlImgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALikeDetailActivity.start(ALikeActivity.this);
            }
        });
    }

    /**
     * Static entry point used by the callback; it forwards to updateViews on the given activity.
     */
    public static void refreshUi(ALikeActivity activity) {
        activity.updateViews();
    }

    /**
     * Reads every size from the manager again on each call, so it can run any number of times. It
     * returns without changing anything while the manager or any of the checked views is null, as
     * they are after unbind.
     */
    public final void updateViews() {
        if (cleanManager == null
                || mTvPhotoFindSize == null
                || mTvAlikeItemCacheSize == null
                || mTvAlikeItemDimSize == null
                || mLlImgList == null
                || mTvAlikeItemImgSize == null) {
            return;
        }
        // The splitSize result is used as the number at index 0 and the unit at index 1, shown in
        // two separate text views.
        String[] size = AppSizeUtil.splitSize(cleanManager.getTotalSize());
        mTvPhotoFindSize.setText(String.valueOf(size[0]));
        mTvPhotoFindUnit.setText(String.valueOf(size[1]));
        // Each row's size comes from getSizeByType using the same type string that onViewClicked
        // passes to AlikeItemActivity, so the two must stay in step. The screen row uses "shorts",
        // the dim row "dim" and the cache row "cache".
        long den = cleanManager.getSizeByType("shorts");
        mTvAlikeItemScreenSize.setText(FileSizeFormatter.format(den));
        // Once any result is drawn, the category list is shown and the top progress bar is hidden.
        mLlAlikeItem.setVisibility(View.VISIBLE);
        mViewProgressbar.setVisibility(View.GONE);
        String cache = FileSizeFormatter.format(cleanManager.getSizeByType("cache"));
        mTvAlikeItemCacheSize.setText(cache);
        long dim = cleanManager.getSizeByType("dim");
        mTvAlikeItemDimSize.setText(FileSizeFormatter.format(dim));
        List<IFile> iFiles = cleanManager.getFilesByType("alike");

        // A null or empty "alike" list hides the preview strip. Otherwise each list entry is a
        // group whose getChildList holds its images.
        if (iFiles != null && iFiles.size() != 0) {
            if (alikeProgressbar != null) {
                alikeProgressbar.setVisibility(View.GONE);
            }
            mRelAlikeImg.setVisibility(View.VISIBLE);
            mLlImgList.setVisibility(View.VISIBLE);
            // With two or more groups, the first two images of group 0 fill slots 1–2 and the
            // first two of group 1 fill slots 3–4. A group with fewer than two children leaves its
            // slots unchanged. The count label then reads "99+" whatever the real number is.
            if (iFiles.size() >= 2) {
                // Any exception while reading children or starting a load is swallowed, so the
                // size labels below still update.
                try {
                    if (iFiles.get(0).getChildList().size() > 1) {
                        String imgPath1 = iFiles.get(0).getChildList().get(0).getPath();
                        String imgPath2 = iFiles.get(0).getChildList().get(1).getPath();
                        Glide.with(this).load(imgPath1).into(mIvImg1);
                        Glide.with(this).load(imgPath2).into(mIvImg2);
                    }

                    if (iFiles.get(1).getChildList().size() > 1) {
                        String imgPath1 = iFiles.get(1).getChildList().get(0).getPath();
                        String imgPath2 = iFiles.get(1).getChildList().get(1).getPath();
                        Glide.with(this).load(imgPath1).into(mIvImg3);
                        Glide.with(this).load(imgPath2).into(mIvImg4);
                    }
                } catch (Exception ignored) {
                }
                mTvPhotoCount.setText("99+");
            } else {
                // With exactly one group, its children fill the four slots in order, and null
                // entries are skipped without using a slot. For example, children [a, null, b, c,
                // d, e] put a, b, c and d in slots 1–4, show mRlImgAlike when d is placed, and
                // leave e undrawn. An empty child list loads nothing.
                List<IFile> fileList = iFiles.get(0).getChildList();

                int position = 0;
                for (int i = 0; i < fileList.size(); i++) {
                    IFile iFile = fileList.get(i);
                    if (iFile == null) {
                        continue;
                    }
                    if (position == 0) {
                        Glide.with(ALikeActivity.this).load(iFile.getPath()).into(mIvImg1);
                    } else if (position == 1) {
                        Glide.with(ALikeActivity.this).load(iFile.getPath()).into(mIvImg2);
                    } else if (position == 2) {
                        Glide.with(ALikeActivity.this).load(iFile.getPath()).into(mIvImg3);
                    } else if (position == 3) {
                        Glide.with(ALikeActivity.this).load(iFile.getPath()).into(mIvImg4);
                        mRlImgAlike.setVisibility(View.VISIBLE);
                    }
                    position++;
                }
            }
        } else {
            mLlImgList.setVisibility(View.GONE);
            mRelAlikeImg.setVisibility(View.GONE);
        }
        // The "alike" row size is set in every branch, including when there are no groups.
        long allBytes = cleanManager.getSizeByType("alike");

        mTvAlikeItemImgSize.setText(FileSizeFormatter.format(allBytes));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleanup is tied to finishing, so a pause for another screen keeps the scan and its
        // listener alive. The listener is removed before the manager is released.
        if (isFinishing()) {
            if (cleanManager != null) {
                cleanManager.removeListener(scanListener);
                cleanManager.release();
            }
        }
    }

    @OnClick({R.id.tv_alike_right, R.id.rl_item_img, R.id.rl_item_dim, R.id.rl_item_cache, R.id.rl_item_screen})
    public void onViewClicked(View view) {
        // tv_alike_right is the only bound id without its own case, so it is the click that
        // reaches default.
        switch (view.getId()) {
            case R.id.rl_item_cache:
                StatsReporter.reportItemClick("cache");
                AlikeItemActivity.start(this, "cache");
                break;
            case R.id.rl_item_dim:
                StatsReporter.reportItemClick("dim");
                AlikeItemActivity.start(this, "dim");
                break;
            // This row opens the detail screen directly and reports no click event, unlike the
            // other three rows.
            case R.id.rl_item_img:
                ALikeDetailActivity.start(this);
                break;
            case R.id.rl_item_screen:
                StatsReporter.reportItemClick("shorts");
                AlikeItemActivity.start(this, "shorts");
                break;
            default:
                // 垃圾回收站
                StatsReporter.reportClick("recycle");
                RecycleActivity.start(this, "alike");
        }
    }
}
