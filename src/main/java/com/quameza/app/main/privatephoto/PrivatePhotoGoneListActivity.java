/*
 * Shows the hidden images or videos of one folder in a four-column grid and lets the user select
 * some of them to delete or unhide. The folder comes from the shared PhotoManager by the group
 * position and type passed in the intent, and a listener registered with the manager replaces
 * currentBean and the grid data whenever the manager reports the folder changed. A long press or
 * the popup's button switches select mode, which shows the bottom bar with the delete and unhide
 * actions, and the back key leaves select mode before closing the screen.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import app.core.PhotoGridAdapter;
import app.core.PhotoItemListener;
import app.core.PhotoManager;
import app.core.PrivatePhotoListener;
import app.core.PrivatePhotoStatistics;
import app.core.ScreenUtils;
import app.core.ServiceLocator4;
import app.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.qianhuan.master.fastclean.R;

// Activity查看指定文件夹内的隐藏图片列表与视频列表
public class PrivatePhotoGoneListActivity extends BaseActivity {

    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    public PhotoManager photoManager;

    public PopupWindow popupWindow;

    /**
     * The folder on screen; it becomes null if the manager reports a null folder, and the click
     * and toggle paths then do nothing.
     */
    public IPrivatePhotoBean currentBean;
    /**
     * True while items can be picked and the bottom bar is visible.
     */
    public boolean selectMode = false;
    /**
     * Button inside the popup; null until the popup is first shown.
     */
    public TextView selectButton;
    public PrivatePhotoListener photoListener;
    public PhotoGridAdapter photoAdapter;

    // 1为显示隐藏的图片，其他为显示隐藏的视频
    public int photoType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo_gone_list;
    }

    @Override
    public void initView() {
        photoManager = ServiceLocator4.getInstance().create(PhotoManager.class);
        // Registered before the folder is read, so it can fire before photoAdapter exists, hence
        // the null check on the adapter below.
        photoListener = new PrivatePhotoListener() {
            @Override
            public void onGoneBeanChanged(IPrivatePhotoBean list) {
                super.onGoneBeanChanged(list);
                currentBean = list;

                if (photoAdapter != null) {
                    // A null folder clears the grid instead of leaving stale items.
                    photoAdapter.setData(list == null ? null : list.getChildren());
                }
            }
        };
        photoManager.addListener(this, photoListener);

        // 设置当前的列表
        int groupPosition = getIntent().getIntExtra("group_position", 0);
        // Missing extras default to group 0 and type 1, images.
        photoType = getIntent().getIntExtra("photo_type", 1);
        currentBean = photoManager.getFolderOf(groupPosition, photoType);
        // With no folder at that position the screen closes at once; the listener added above is
        // still removed in onDestroy.
        if (currentBean == null) {
            finish();
            return;
        }
        tvTitle.setText(currentBean.getFolderName());

        // 设置显示列表
        photoAdapter = new PhotoGridAdapter(currentBean.getChildren(), groupPosition);
        // The adapter also gets the group position, the same index used to look up the folder.
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemListener(new PhotoItemListener() {
            @Override
            public void onItemClick(IPhotoItem photoBean, int position) {
                // 点击图片后，更新选中列表
                if (currentBean == null) {
                    return;
                }
                // Selection is recorded on the folder bean, not in this activity.
                currentBean.selectChild(photoBean, position);
            }

            @Override
            public void onItemLongClick(IPhotoItem photoBean, int position) {
                // 长按后，进入管理状态
                if (!selectMode) {
                    // Only enters select mode; a long press while already selecting leaves it on.
                    toggleSelectMode();
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * 切换管理模式/取消管理模式
     */
    public final void toggleSelectMode() {
        // Without a folder the mode stays as it is, so callers can toggle without checking first.
        if (currentBean == null) {
            return;
        }
        selectMode = !selectMode;
        if (selectButton != null) {
            // Keeps the popup's label in step when the mode changes from a long press or the back
            // key rather than from the popup.
            selectButton.setText(selectMode ? "取消" : "选择");
        }
        if (popupWindow != null) {
            // The popup is closed whichever way the mode changed, so it never stays open over the
            // new state.
            popupWindow.dismiss();
        }
        if (!selectMode) {
            // Leaving select mode clears the folder's selection, so a later delete or unhide does
            // not act on items picked in an earlier session.
            currentBean.setSelected(false);
        }
        photoAdapter.setSelectMode(currentBean.getChildren(), selectMode);
        rlBottom.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }

    public final void showPopupWindow() {
        try {
            // The popup is built once and reused, with its button wired to toggle select mode; its
            // width is half the screen, e.g. 540 px on a 1080 px wide screen, and its height is
            // the toolbar height.
            if (popupWindow == null) {
                int width = ScreenUtils.getScreenWidth(this) / 2;
                int height = (int) getResources().getDimension(R.dimen.toolbar_height);
                View view = LayoutInflater.from(this).inflate(R.layout.popup_private_photo_gone, null);
                selectButton = view.findViewById(R.id.tv_select);
                popupWindow = new PopupWindow(view, width, height, true);
                // 设置点击屏幕，窗口消失
                popupWindow.setOutsideTouchable(true);
                // 设置窗口中的控件可以点击
                popupWindow.setTouchable(true);

                // 点击选择按钮，切换选择模式
                selectButton.setOnClickListener(v -> toggleSelectMode());
            }
            // Refreshed on every call because the mode may have changed while the popup was
            // hidden.
            selectButton.setText(selectMode ? "取消" : "选择");
            // Tapping the menu icon while the popup is open closes it instead of showing it again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            popupWindow.showAtLocation(clRoot, Gravity.TOP | Gravity.END, 0, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * The delete and unhide actions work only on the selected children of currentBean and report
     * the outcome with a toast.
     */
    @OnClick({R.id.iv_right, R.id.ll_delete, R.id.ll_visible, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right: {
                showPopupWindow();
                break;
            }
            case R.id.ll_delete: {
                if (photoManager == null || currentBean == null) {
                    return;
                }
                // With nothing selected a toast asks the user to pick items first, naming images
                // when photoType is 1 and videos otherwise, and the manager is not called.
                if (currentBean.getSelectChildCount() == 0) {
                    ToastUtils.show(this, "请选择需要删除的" + (photoType == 1 ? "图片" : "视频"));
                    return;
                }
                if (!photoManager.deleteSelected(currentBean, photoType)) {
                    ToastUtils.show(this, "删除失败");
                } else {
                    ToastUtils.show(this, "删除成功");
                }
                break;
            }
            case R.id.ll_visible: {
                if (photoManager == null || currentBean == null) {
                    return;
                }
                if (currentBean.getSelectChildCount() == 0) {
                    ToastUtils.show(this, "请选择需要取消隐藏的" + (photoType == 1 ? "图片" : "视频"));
                    return;
                }
                if (!photoManager.restoreSelected(currentBean, photoType)) {
                    ToastUtils.show(this, "取消隐藏失败");
                } else {
                    ToastUtils.show(this, "取消隐藏成功");
                    // Only a successful unhide is logged, together with the media type.
                    PrivatePhotoStatistics.logUnhide(photoType);
                }
                break;
            }

            case R.id.iv_close: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 如果处于管理模式，那么优先退出管理模式
        if (selectMode && currentBean != null) {
            // The currentBean check matters: with a null folder toggleSelectMode changes nothing,
            // so the back key would otherwise be swallowed for good.
            toggleSelectMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in initView so the manager stops calling into this
        // destroyed activity.
        if (photoManager != null) {
            photoManager.removeListener(photoListener);
        }
        super.onDestroy();
    }

    public static void start(Context context, int groupPosition, int photoType) {
        // A null context or negative group position starts nothing.
        if (context == null || groupPosition < 0) {
            return;
        }
        Intent intent = new Intent(context, PrivatePhotoGoneListActivity.class);
        intent.putExtra("group_position", groupPosition);
        intent.putExtra("photo_type", photoType);
        context.startActivity(intent);
    }
}
