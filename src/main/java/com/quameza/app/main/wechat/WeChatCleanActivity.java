package com.quameza.app.main.wechat;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.CleanAdapter;
import app.core.FileSizeFormatter;
import app.core.PermissionUtil;
import app.core.ServiceLocator2;
import app.core.TaskCallback;
import app.core.TaskExecutor;
import app.core.WechatFileCollector;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.bean.wechat.IWeChatItem;
import com.quameza.app.bean.wechat.WeChatResultChildBean;
import com.quameza.app.bean.wechat.WeChatResultGroupBean;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.file.GridViewChatVoiceActivity;
import com.quameza.app.main.file.GridViewReceiveFilesActivity;
import com.quameza.app.main.file.img.FileImgDetailActivity;
import com.quameza.app.main.file.video.FileDetailActivity;
import com.quameza.app.view.MyToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WeChat clean: scans the WeChat folders with WechatFileCollector, lists a junk group (mini
 * program cache, selected) and a chat-files group (not selected), and deletes the selected rows.
 * A chat-files row opens the screen of its files: images and videos (chat, taken and saved),
 * voice, received files.
 */
public class WeChatCleanActivity extends BaseActivity {
    public final List<WeChatResultGroupBean> groups = new ArrayList<>();
    public final List<IWeChatItem> rows = new ArrayList<>();
    public final Map<IWeChatItem, Class<?>> screens = new HashMap<>();
    public RecyclerView recyclerView;
    public Button button;

    public static void launch(Activity activity, String from) {
        activity.startActivity(new Intent(activity, WeChatCleanActivity.class).putExtra("from", from));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean;
    }

    @Override
    public void initView() {
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getString(R.string.wechat_clean_text));
        toolbar.setOnClickCloseListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        button = findViewById(R.id.button);
        button.setEnabled(false);
        button.setText(R.string.text_scanning);
        button.setOnClickListener(v -> clean());
        if (!PermissionUtil.requestScanPermission(this)) {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && !PermissionUtil.requestScanPermission(this)) {
            startScan();
        }
    }

    public void startScan() {
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(new TaskCallback() {
            WechatFileCollector.ScanResult2 result;

            @Override
            public void onRun() {
                result = WechatFileCollector.getInstance().scan(WeChatCleanActivity.this);
            }

            @Override
            public void onComplete() {
                showResult(result);
            }
        });
    }

    public void showResult(WechatFileCollector.ScanResult2 result) {
        WeChatResultGroupBean junk = group(R.string.wechat_junk_title, true);
        child(junk, R.string.wechat_mini_app_cache, null, result.getMiniAppCacheSize(), result.getMiniAppCacheFiles());
        WeChatResultGroupBean chat = group(R.string.wechat_chat_title, false);
        child(chat, R.string.wechat_chat_image, FileImgDetailActivity.class, result.getChatImageSize() + result.getImageSize() + result.getSavedImageSize(),
                result.getChatImageFiles(), result.getImageFiles(), result.getSavedImageFiles());
        child(chat, R.string.wechat_chat_video, FileDetailActivity.class, result.getChatVideoSize() + result.getMp4Size() + result.getSavedVideoSize(),
                result.getChatVideoFiles(), result.getMp4Files(), result.getSavedVideoFiles());
        child(chat, R.string.wechat_chat_voice, GridViewChatVoiceActivity.class, result.getVoiceSize(), result.getVoiceFiles());
        child(chat, R.string.wechat_download, GridViewReceiveFilesActivity.class, result.getDownloadSize(), result.getDownloadFiles());
        rows.clear();
        for (WeChatResultGroupBean group : groups) {
            rows.add(group);
            rows.addAll(group.getChildBeanList());
        }
        adapter.notifyDataSetChanged();
        updateButton();
    }

    public WeChatResultGroupBean group(int title, boolean select) {
        WeChatResultGroupBean group = new WeChatResultGroupBean();
        group.setTitle(getString(title));
        group.setSelect(select);
        groups.add(group);
        return group;
    }

    @SafeVarargs
    public final void child(WeChatResultGroupBean group, int title, Class<?> screen, long size, List<File>... lists) {
        List<File> files = new ArrayList<>();
        for (List<File> list : lists) {
            if (list != null) {
                files.addAll(list);
            }
        }
        WeChatResultChildBean child = new WeChatResultChildBean();
        child.setTitle(getString(title));
        child.setFiles(files);
        child.setSize(size);
        screens.put(child, screen);
        child.setSelect(group.isSelect());
        group.addChildBeanList(child);
        group.setSize(group.getSize() + size);
    }

    public long getSelectedSize() {
        long size = 0;
        for (WeChatResultGroupBean group : groups) {
            for (WeChatResultChildBean child : group.getChildBeanList()) {
                if (child.isSelect()) {
                    size += child.getSize();
                }
            }
        }
        return size;
    }

    public void updateButton() {
        long size = getSelectedSize();
        button.setEnabled(size > 0);
        button.setText(getString(R.string.download_clean_button, FileSizeFormatter.format(size)));
    }

    public void clean() {
        long size = getSelectedSize();
        for (WeChatResultGroupBean group : groups) {
            for (WeChatResultChildBean child : group.getChildBeanList()) {
                if (child.isSelect()) {
                    child.clean();
                }
            }
        }
        WechatFileCollector.getInstance().clear();
        CourseAnimActivity.start(this, 6, FileSizeFormatter.format(size), getFrom());
        finish();
    }

    public final RecyclerView.Adapter<CleanAdapter.RowHolder> adapter = new RecyclerView.Adapter<CleanAdapter.RowHolder>() {
        @NonNull
        @Override
        public CleanAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CleanAdapter.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CleanAdapter.RowHolder holder, int position) {
            IWeChatItem item = rows.get(position);
            holder.title.setText(item.getTitle());
            holder.size.setText(FileSizeFormatter.format(item.getSize()));
            holder.check.setImageResource(item.isSelect() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
            holder.itemView.setOnClickListener(v -> {
                if (screens.get(item) != null) {
                    startActivity(new Intent(WeChatCleanActivity.this, screens.get(item)));
                }
            });
            holder.check.setOnClickListener(v -> {
                item.setSelect(!item.isSelect());
                if (item instanceof WeChatResultGroupBean) {
                    ((WeChatResultGroupBean) item).changeChildStatus(item.isSelect());
                } else {
                    for (WeChatResultGroupBean group : groups) {
                        if (group.getChildBeanList().contains(item)) {
                            group.changeStatusFromChild((WeChatResultChildBean) item);
                        }
                    }
                }
                notifyDataSetChanged();
                updateButton();
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };
}
