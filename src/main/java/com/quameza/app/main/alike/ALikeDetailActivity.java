package com.quameza.app.main.alike;

import app.core.BaseActivity;
import app.core.CleanCallback;
import app.core.FileAdapter;
import app.core.FileSizeFormatter;
import app.core.PhotoCleanManager;
import app.core.ServiceLocator4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.dialog.DeleteDialog;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.List;

/**
 * The similar-photo groups: each group's photos with their select marks (all but the first are
 * chosen when recommendation is on); the chosen ones move to the recycle bin.
 */
public class ALikeDetailActivity extends BaseActivity {
    public PhotoCleanManager cleanManager;
    public List<IFile> groups;
    public RecyclerView recyclerView;
    public TextView tvDelete;
    public CleanCallback listener;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ALikeDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_file_detail;
    }

    @Override
    public void initView() {
        MyToolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(getString(R.string.alike_item_img));
        toolbar.setOnClickCloseListener(v -> finish());
        cleanManager = ServiceLocator4.getInstance().create(PhotoCleanManager.class);
        groups = cleanManager.getFilesByType("alike");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_group, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(
                        String.valueOf(groups.get(position).getChildList().size()));
                RecyclerView childList = holder.itemView.findViewById(R.id.rv_child_item);
                childList.setLayoutManager(new GridLayoutManager(ALikeDetailActivity.this, 3));
                FileAdapter adapter = new FileAdapter(groups.get(position).getChildList(), "alike");
                adapter.setPosition(position);
                adapter.setListener(new FileAdapter.OnItemActionListener() {
                    @Override
                    public void onItemSelect(IFile filedata, int itemPosition) {
                    }

                    @Override
                    public void onAlikeSelect(IFile fileData, int itemPosition, int groupPosition) {
                        cleanManager.selectItem("alike", itemPosition, groupPosition);
                    }
                });
                childList.setAdapter(adapter);
            }

            @Override
            public int getItemCount() {
                return groups == null ? 0 : groups.size();
            }
        });
        listener = new CleanCallback() {
            @Override
            public void onSelectChanged(long size, int selectCount) {
                refresh();
            }

            @Override
            public void onCleaned(long size) {
                refresh();
            }
        };
        cleanManager.addListener(this, listener);
        tvDelete = findViewById(R.id.tv_delete);
        DeleteDialog dialog = DeleteDialog.createWithType(this, 0);
        dialog.setListener(which -> {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                cleanManager.deleteSelected("alike");
                refresh();
            }
        });
        tvDelete.setOnClickListener(v -> dialog.show());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        recyclerView.getAdapter().notifyDataSetChanged();
        long size = cleanManager.getAlikeSelectedSize();
        tvDelete.setEnabled(cleanManager.getAlikeSelectedCount() > 0);
        tvDelete.setText(String.format(getString(R.string.alike_item_delete_select), size > 0 ? FileSizeFormatter.format(size) : ""));
    }
}
