/*
 * Shows the items of one folder, chosen by its index in the shared PhotoManager, in a four-column
 * grid where taps toggle single items and the toolbar toggles the whole folder. Selection changes
 * are made on the folder bean and mirrored in the confirm button's count and the toolbar label
 * through updateSelectionUi; confirming writes the folder back to the manager at the same index
 * and closes the screen.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import app.core.PhotoItemListener;
import app.core.PhotoManager;
import app.core.SelectPhotoAdapter;
import app.core.ServiceLocator4;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

// Activity选择单个文件夹内的图片
public class SelectPhotoActivity extends BaseActivity {

    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public PhotoManager photoManager;

    public IPrivatePhotoBean currentBean;
    /**
     * Index of the folder in the manager, used both to read it and to write it back on confirm.
     */
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        photoManager = ServiceLocator4.getInstance().create(PhotoManager.class);

        // 获取当前索引
        position = getIntent().getIntExtra("position", 0);
        currentBean = photoManager.getFolderAt(position);
        // With no folder at that index setup stops here, leaving the grid without an adapter and
        // the labels unset.
        if (currentBean == null) {
            return;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);

        // Runs only once currentBean is known to be non-null, which updateSelectionUi needs.
        updateSelectionUi();

        SelectPhotoAdapter adapter = new SelectPhotoAdapter(currentBean.getChildren());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new PhotoItemListener() {
            @Override
            public void onItemClick(IPhotoItem photoBean, int position) {
                if (currentBean != null) {
                    currentBean.selectChild(photoBean, position);
                }
                // Here position is the tapped item's index in the grid, not the folder index
                // field, so only that cell is redrawn.
                adapter.notifyItemChanged(position);
                updateSelectionUi();
            }

            @Override
            public void onItemLongClick(IPhotoItem photoBean, int position) {
            }
        });

        myToolbar.setTitle(currentBean.getFolderName());
        myToolbar.setOnRightClickListener(v -> {
            // Flips between every item of the folder selected and none, then reloads the grid so
            // all cells show the new state.
            boolean isSelected = !currentBean.isSelected();
            currentBean.setSelected(isSelected);
            updateSelectionUi();
            adapter.setData(currentBean.getChildren());
        });
    }

    public final void updateSelectionUi() {
        // Puts the selected count into the confirm text, e.g. with 3 items picked the string
        // resource is formatted with 3.
        tvConfirm.setText(String.format(getString(R.string.select_photo_confirm), currentBean.getSelectChildCount()));
        myToolbar.setRightText(currentBean.isSelected() ? "全不选" : "全选");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (photoManager != null) {
            // Writes the folder, with its selection, back to the manager at the same index it was
            // read from.
            photoManager.setFolderAt(currentBean, position);
        }
        finish();
    }

    public static void start(Context context, int index) {
        // A null context or negative index starts nothing.
        if (context == null || index < 0) {
            return;
        }
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }
}
