/*
 * Lets the user pick images or videos across all folders and hide them. initView reads the media
 * type from the intent, registers a listener with the shared PhotoManager, shows a loading dialog
 * and starts the matching scan; the listener fills the list when the scan reports, and refreshes
 * one group's row and the hide button when that group's selection changes. The toolbar's right
 * button selects or clears everything once the scan has finished, and the hide button hides the
 * selection and closes the screen.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import app.core.LoadingDialogUtils;
import app.core.PhotoManager;
import app.core.PrivatePhotoListener;
import app.core.PrivatePhotoStatistics;
import app.core.SelectedPhotoAdapter;
import app.core.ServiceLocator4;
import app.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.List;

// Activity选择需要加入隐私空间的图片或视频
public class PrivatePhotoSelectedActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.tv_gone)
    public TextView tvGone;


    public PhotoManager photoManager;

    // 默认显示图片
    public int photoType;
    public PrivatePhotoListener photoListener;

    /**
     * Kept as a field so onDestroy can cancel the delayed dismissal posted after loading.
     */
    public Runnable dismissLoadingRunnable = LoadingDialogUtils::dismiss;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo_selected;
    }

    @Override
    public void initView() {
        // A missing extra means images, type 1; any other value scans videos.
        photoType = getIntent().getIntExtra("type", 1);
        photoManager = ServiceLocator4.getInstance().create(PhotoManager.class);
        myToolbar.setTitle(getString(photoType == 1 ? R.string.photo_text : R.string.video_text));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) itemAnimator;
            // With change animations off, an updated row redraws in place without the default
            // cross-fade.
            animator.setSupportsChangeAnimations(false);
        }

        SelectedPhotoAdapter adapter = new SelectedPhotoAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        myToolbar.setOnRightClickListener(v -> {
            // Ignored until the scan has finished; after that each tap flips between all selected
            // and none and reloads the whole list.
            if (photoManager != null && photoManager.isScanned()) {
                photoManager.setAllSelected(!photoManager.isSelected());
                adapter.setData(photoManager.getFolders());
                updateGoneButtonBackground();
            }
        });

        photoListener = new PrivatePhotoListener() {
            @Override
            public void onPhotosLoaded(List<IPrivatePhotoBean> list) {
                adapter.setData(list);

                if (tvGone != null) {
                    // The loading dialog closes 400 ms after the data is set; no dismissal is
                    // posted if the button view is already gone.
                    tvGone.postDelayed(dismissLoadingRunnable, 400);
                }
            }

            @Override
            public void onGroupUpdated(IPrivatePhotoBean currentBean, int currentPosition) {
                adapter.updateGroup(currentBean, currentPosition);
                updateGoneButtonBackground();
            }
        };
        // Registered before the scan starts, so results reported from within scanImages or
        // scanVideos reach the listener.
        photoManager.addListener(this, photoListener);

        LoadingDialogUtils.show(this, "正在加载...");

        if (photoType == 1) {
            photoManager.scanImages();
        } else {
            photoManager.scanVideos();
        }

        // 设置隐藏按钮为灰色背景
        tvGone.setBackgroundResource(R.drawable.bg_btn_gray_private_photo);
    }

    public final void updateGoneButtonBackground() {
        if (tvGone != null && photoManager != null) {
            // Blue while at least one item is selected, gray at zero.
            boolean isSelected = photoManager.getSelectedCount() > 0;
            tvGone.setBackgroundResource(isSelected ?
                    R.drawable.bg_btn_blue_private_photo : R.drawable.bg_btn_gray_private_photo);
        }
    }

    @OnClick(R.id.tv_gone)
    public void onViewClicked() {
        // With nothing selected the tap does nothing, matching the gray button.
        boolean isSelected = photoManager.getSelectedCount() > 0;
        if (!isSelected) {
            return;
        }
        // 隐藏选中的内容
        if (!photoManager.hideSelected(photoType)) {
            // On failure the screen stays open for another try.
            ToastUtils.show(this, "隐藏失败");
            return;
        }
        // Only a successful hide is logged, and the screen then closes.
        PrivatePhotoStatistics.logHide(photoType);
        finish();
    }

    @Override
    public void onDestroy() {
        if (photoManager != null) {
            photoManager.removeListener(photoListener);
        }
        if (tvGone != null) {
            // Cancels a pending dialog dismissal so it does not run after the activity is gone.
            tvGone.removeCallbacks(dismissLoadingRunnable);
        }
        super.onDestroy();
    }

    public static void start(Context context, int photoType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrivatePhotoSelectedActivity.class);
        intent.putExtra("type", photoType);
        context.startActivity(intent);
    }
}
