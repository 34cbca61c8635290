package com.quameza.app.main.spaceclean;

import app.core.BaseActivity;
import app.core.FileScanner;
import app.core.SpaceFileAdapter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Space clean: the five rows of SpaceFileAdapter (pictures, videos, audio, documents, other
 * files), scanned again each time the screen shows.
 */
public class SpaceCleanActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SpaceFileAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpaceCleanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_clean;
    }

    @Override
    public void initView() {
        MyToolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(getString(R.string.space_clean_title));
        toolbar.setOnClickCloseListener(v -> finish());
        WeakHashMap<Integer, List<IFile>> fileGroups = new WeakHashMap<>();
        for (int type = 0; type < 5; type++) {
            fileGroups.put(type, null);
        }
        adapter = new SpaceFileAdapter(this, fileGroups);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(() -> {
            WeakHashMap<Integer, List<IFile>> fileGroups = new WeakHashMap<>(FileScanner.scanTypes(0, 1, 2, 3, 4));
            runOnUiThread(() -> adapter.setFileGroups(fileGroups));
        }).start();
    }
}
