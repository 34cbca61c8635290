package com.quameza.app.main.spaceclean;

import app.core.AppSizeUtil;
import app.core.BaseActivity;
import app.core.ChildAdapter;
import app.core.FileScanner;
import app.core.FileSizeFormatter;
import app.core.FileUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.dialog.DeleteDialog;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one space clean row ("type" extra, 0..4): select them and delete them off the
 * device.
 */
public class SpaceFileDetailActivity extends BaseActivity {
    public int type;
    public List<IFile> files = new ArrayList<>();
    public ChildAdapter adapter;
    public TextView tvDelete;

    public static void launch(Context context, int type) {
        context.startActivity(new Intent(context, SpaceFileDetailActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_file_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        MyToolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(getResources().getStringArray(R.array.space_file_types)[type]);
        toolbar.setOnClickCloseListener(v -> finish());
        adapter = new ChildAdapter();
        adapter.setItemClickListener(new ChildAdapter.ItemClickListener() {
            @Override
            public void onItemClick(IFile iFile, int pos) {
                onSelectClick(iFile, pos);
            }

            @Override
            public void onSelectClick(IFile iFile, int pos) {
                iFile.setSelect(!iFile.isSelect());
                adapter.notifyItemChanged(pos);
                updateButton();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        tvDelete = findViewById(R.id.tv_delete);
        DeleteDialog dialog = DeleteDialog.createWithType(this, 0);
        dialog.setListener(which -> {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                deleteSelected();
            }
        });
        tvDelete.setOnClickListener(v -> dialog.show());
        updateButton();
        load();
    }

    public void load() {
        new Thread(() -> {
            List<IFile> found = FileScanner.scanImages(type);
            runOnUiThread(() -> {
                files = found;
                adapter.setData(files);
                updateButton();
            });
        }).start();
    }

    public void deleteSelected() {
        for (IFile file : new ArrayList<>(files)) {
            if (file.isSelect() && FileUtils.deleteFile(file.getPath())) {
                AppSizeUtil.deleteMediaByPath(this, file.getPath());
                files.remove(file);
            }
        }
        adapter.notifyDataSetChanged();
        updateButton();
    }

    public void updateButton() {
        long size = 0;
        for (IFile file : files) {
            if (file.isSelect()) size += file.getSize();
        }
        tvDelete.setEnabled(size > 0);
        tvDelete.setText(String.format(getString(R.string.alike_item_delete_select), size > 0 ? FileSizeFormatter.format(size) : ""));
    }
}
