/*
 * Shows one tab of the private-photo screen: the hidden items of a single type, in a vertical
 * list. The tab also has an empty state, a tip the user can dismiss, an add button and a bottom
 * bar that deletes or unhides the selected items. onCreate reads the type from the arguments.
 * onViewCreated then builds the adapter, registers a PhotoManager listener that ignores events for
 * other types, and asks PhotoManager to load this type's items. Results arrive through that
 * listener: they fill the adapter, and updateList switches the list, empty view, tip and finger
 * hint. The activity sets the select mode through setSelectMode, and onDestroyView removes the
 * listener.
 */
package com.quameza.app.main.privatephoto;

import app.core.AppLogger;
import app.core.BaseFragment;
import app.core.PhotoManager;
import app.core.PrivatePhotoGridAdapter;
import app.core.PrivatePhotoListener;
import app.core.PrivatePhotoStatistics;
import app.core.ServiceLocator4;
import app.core.ToastUtils;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.main.base.BaseDialog;
import com.quameza.app.main.privatephoto.dialog.PrivatePhotoDeleteDialog;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class PrivatePhotoFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.tv_add)
    public TextView tvAdd;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_tips)
    public RelativeLayout llTips;
    @BindView(R.id.iv_finger)
    public ImageView ivFinger;
    /**
     * Built in onViewCreated and null before that.
     */
    public PrivatePhotoGridAdapter mAdapter;
    /**
     * Taken from the arguments and used in the delete and unhide toasts.
     */
    public String typeTitle;
    public int photoType;
    public PhotoManager photoService;
    public PrivatePhotoListener photoListener;

    /**
     * Type and title go into the arguments, which the framework keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static PrivatePhotoFragment newInstance(int photoType, String title) {

        Bundle args = new Bundle();
        PrivatePhotoFragment fragment = new PrivatePhotoFragment();
        args.putInt("photo_type", photoType);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public final void updateList(List<IPrivatePhotoBean> data) {
        // Returns early if the views are not bound or onViewCreated has not set photoService yet.
        if (llTips == null) return;
        if (photoService == null) return;

        boolean needTips = photoService.shouldShowTips(photoType);

        boolean listIsEmpty = data == null || data.isEmpty();

        // The tip needs both PhotoManager's consent and a non-empty list. Example: needTips true
        // with 3 items shows the tip; with 0 items the tip is hidden and the empty view and finger
        // hint appear instead.
        llTips.setVisibility(needTips && !listIsEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(listIsEmpty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(listIsEmpty ? View.VISIBLE : View.GONE);
        Drawable drawable;
        // Type 1 gets the image placeholder and any other type gets the video one, drawn above the
        // empty text.
        if (photoType == 1) {
            drawable = getResources().getDrawable(R.drawable.icon_default_private_image);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_default_private_video);
        }
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        ivFinger.setVisibility(listIsEmpty ? View.VISIBLE : View.GONE);

        // An empty list leaves nothing to select, so the selection is cleared.
        if (listIsEmpty && photoService != null) {
            photoService.clearSelection();
        }

    }

    public void setSelectMode(boolean selectMode) {
        // Does nothing until onViewCreated has built the adapter and the views are bound; the mode
        // is not stored here.
        if (rlBottom == null || mAdapter == null) return;

        // The bottom action bar and the add button are never visible together.
        rlBottom.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        mAdapter.setSelectMode(selectMode);
        tvAdd.setVisibility(selectMode ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_private_photo;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the page falls back to type 1 and a fixed title.
        if (bundle == null) {
            photoType = 1;
            typeTitle = "图片";
            return;
        }
        // getInt returns 0 when the key is missing.
        photoType = bundle.getInt("photo_type");
        typeTitle = bundle.getString("title");
        AppLogger.log(PrivatePhotoFragment.class.getSimpleName(), "onCreate mPhotoType=" + photoType);
    }


    @Override
    public void onDestroyView() {
        // Paired with addListener in onViewCreated, so each view lifetime has exactly one
        // registration.
        if (photoService != null) {
            photoService.removeListener(photoListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        AppLogger.log(PrivatePhotoFragment.class.getSimpleName(), "onViewCreated mPhotoType=" + photoType);
        mAdapter = new PrivatePhotoGridAdapter(photoType);
        recyclerView.setAdapter(mAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops a row from cross-fading when updateItem rebinds it
        // in place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        photoService = ServiceLocator4.getInstance().getService(PhotoManager.class);
        photoService.addListener(this, photoListener = new PrivatePhotoListener() {
            @Override
            public void onListUpdated(List<IPrivatePhotoBean> newList, int type) {
                super.onListUpdated(newList, type);
                // Both tabs register with the same PhotoManager, so each callback drops events
                // whose type differs from this page.
                if (type != photoType) return;
                if (mAdapter != null) {
                    mAdapter.setItems(newList);
                }
            }

            @Override
            public void onGoneChanged(int type) {
                super.onGoneChanged(type);
                if (type != photoType) return;
                if (photoService != null) {
                    AppLogger.log(PrivatePhotoFragment.class.getSimpleName(), "onGonePrivatePhotoChange");
                    // A change in this type's hidden items starts a fresh load.
                    photoService.loadItemsOfType(photoType);
                }
            }

            @Override
            public void onQueryAllGoneComplete(List<IPrivatePhotoBean> mGonePhotoList, int type) {
                super.onQueryAllGoneComplete(mGonePhotoList, type);
                // The log line runs before the type filter, so results for every type are logged.
                AppLogger.log(PrivatePhotoFragment.class.getSimpleName(), "onQueryAllGonePrivatePhotoComplete type=" + type + ",listSize=" + (mGonePhotoList == null ? 0 : mGonePhotoList.size()));

                if (type != photoType) return;
                if (mAdapter != null) {
                    mAdapter.setGoneItems(mGonePhotoList);
                }
                // updateList runs even when the adapter is null, so the visibility still follows
                // the result.
                updateList(mGonePhotoList);
            }

            @Override
            public void onItemUpdated(IPrivatePhotoBean item, int position, int newPosItemType) {
                super.onItemUpdated(item, position, newPosItemType);
                // Filtered by the item's new type; position is the adapter row that gets rebound.
                if (newPosItemType != photoType) return;
                if (mAdapter != null) {
                    mAdapter.updateItem(item, position);
                }
            }
        });
        // The load is requested only after the listener is in place, so a result delivered during
        // this call still reaches the page.
        photoService.loadItemsOfType(photoType);
    }


    @OnClick({R.id.iv_close, R.id.tv_add, R.id.ll_delete, R.id.ll_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (photoService == null) return;
                // Tells PhotoManager the tip was shown for this type, then hides the tip at once.
                photoService.markTipsShown(photoType);
                llTips.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                // 添加更多图片到隐私相册
                PrivatePhotoStatistics.trackAddEntry(photoType);
                PrivatePhotoSelectedActivity.start(getContext(), photoType);
                break;
            case R.id.ll_delete:
                //删除
                if (photoService == null) return;
                if (getActivity() == null) return;
                int selectedCount = photoService.getSelectedCountOf(photoType);
                // With nothing of this type selected, the user only gets a toast and no dialog
                // opens.
                if (selectedCount == 0) {
                    ToastUtils.show(getActivity(), "请选择需要删除的文件");
                    return;
                }
                BaseDialog deleteDialog = PrivatePhotoDeleteDialog.showDeleteDialog(getActivity(), photoType);
                if (deleteDialog != null) {
                    deleteDialog.setListener(which -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Runs only on confirm and deletes the selected hidden items of this
                            // type; this handler does not refresh the list itself.
                            boolean result = photoService.deleteSelectedGoneOfType(photoType);
                            if (!result) {
                                ToastUtils.show(getActivity(), "删除" + typeTitle + "失败");
                            } else {
                                ToastUtils.show(getActivity(), "删除" + typeTitle + "成功");
                            }
                        }
                    });
                }

                break;

            case R.id.ll_visible:
                if (photoService == null) return;
                if (getActivity() == null) return;
                int selectedCount2 = photoService.getSelectedCountOf(photoType);
                // Same guard as for delete: with nothing selected only a toast is shown.
                if (selectedCount2 == 0) {
                    ToastUtils.show(getActivity(), "请选择需要取消隐藏的文件");
                    return;
                }
                BaseDialog shareDialog = PrivatePhotoDeleteDialog.showShareDialog(getActivity(), photoType);
                if (shareDialog != null) {
                    shareDialog.setListener(which -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Unhides the selected items of this type; the statistic is recorded
                            // only when this succeeds.
                            boolean result = photoService.restoreSelectedOfType(photoType);
                            if (!result) {
                                ToastUtils.show(getActivity(), "取消隐藏" + typeTitle + "失败");
                            } else {
                                ToastUtils.show(getActivity(), "取消隐藏" + typeTitle + "成功");
                                PrivatePhotoStatistics.trackHide(photoType);
                            }
                        }
                    });
                }


                break;
        }
    }


}
