package com.quameza.app.main.spaceclean;

import app.core.BaseActivity;
import app.core.DbHelper;
import app.core.FileUtils;
import app.core.RecycleGroupViewHolder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.FileBean;
import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.bean.spaceclean.RecycleGroupBean;
import com.quameza.app.main.spaceclean.dialog.DeleteDialog;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The recycle bin: the files that the photo clean moved away (FileBean rows), by day of deletion.
 * Selected files are restored to their place or deleted for good.
 */
public class RecycleActivity extends BaseActivity {
    /** The groups on show; ImageDetailActivity reads its image from them. */
    public static List<RecycleGroupBean> groups = new ArrayList<>();
    public RecyclerView.Adapter<RecycleGroupViewHolder> adapter;

    public static void start(Context context, String from) {
        context.startActivity(new Intent(context, RecycleActivity.class).putExtra("from", from));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    public void initView() {
        MyToolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(getString(R.string.recycle_title));
        toolbar.setOnClickCloseListener(v -> finish());
        adapter = new RecyclerView.Adapter<RecycleGroupViewHolder>() {
            @NonNull
            @Override
            public RecycleGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecycleGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_group, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecycleGroupViewHolder holder, int position) {
                RecycleGroupBean group = groups.get(position);
                holder.bind(group, position);
                holder.dateView.setText(group.getDate());
                holder.selectView.setImageResource(group.isSelect() ? R.drawable.icon_page_selected : R.drawable.icon_page_unselected);
                holder.selectView.setOnClickListener(v -> {
                    group.setSelect(!group.isSelect());
                    group.changeChildSelectState(group.isSelect());
                    notifyItemChanged(position);
                });
                holder.arrowView.setOnClickListener(v -> holder.childList.setVisibility(
                        holder.childList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_restore).setOnClickListener(v -> {
            for (IFile file : selected()) {
                restore(file);
            }
            load();
        });
        DeleteDialog dialog = DeleteDialog.createWithType(this, 1);
        dialog.setListener(which -> {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                for (IFile file : selected()) {
                    remove(file);
                }
                load();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> dialog.show());
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        groups = loadGroups();
        adapter.notifyDataSetChanged();
    }

    /** The rows, newest deletion first, one group per day. */
    public static List<RecycleGroupBean> loadGroups() {
        List<RecycleGroupBean> result = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (FileBean bean : DbHelper.queryOrdered(FileBean.class, "deleteDate", 1, "deletePath")) {
            String date = format.format(new Date(bean.getDeleteDate()));
            RecycleGroupBean group = result.isEmpty() ? null : result.get(result.size() - 1);
            if (group == null || !date.equals(group.getDate())) {
                group = new RecycleGroupBean();
                group.setDate(date);
                result.add(group);
            }
            group.getList().add(bean);
        }
        return result;
    }

    public static List<IFile> selected() {
        List<IFile> files = new ArrayList<>();
        for (RecycleGroupBean group : groups) {
            for (IFile file : group.getList()) {
                if (file.isSelect()) files.add(file);
            }
        }
        return files;
    }

    /** Moves the file back to its place and drops its row. */
    public static void restore(IFile file) {
        new File(file.getPath()).getParentFile().mkdirs();
        if (FileUtils.moveFile(file.getDeletePath(), file.getPath())) {
            FileUtils.deleteFile(file.getDeletePath(), false);
            DbHelper.getDatabase().delete(file);
        }
    }

    /** Deletes the file for good and drops its row. */
    public static void remove(IFile file) {
        FileUtils.deleteFile(file.getDeletePath(), false);
        DbHelper.getDatabase().delete(file);
    }
}
