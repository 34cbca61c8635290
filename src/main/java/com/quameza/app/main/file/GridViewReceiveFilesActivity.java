package com.quameza.app.main.file;

import app.core.BaseActivity;
import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import app.core.ServiceLocator4;
import app.core.WechatFileCollector;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.DeleteDialog;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List of the files received in WeChat (its download folder), in the voice screen's shape:
 * per-item and select-all selection with a running count and size, and deletion after DeleteDialog.
 */
public class GridViewReceiveFilesActivity extends BaseActivity {

    @BindView(R.id.grid_fragment)
    GridView gridFragment;
    @BindView(R.id.tv_size_select)
    TextView tvSelectCount;
    @BindView(R.id.tv_select_size)
    TextView tvSelectSize;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_detail_delete)
    TextView tvDetailDelete;
    @BindView(R.id.grid_fragment_null)
    RelativeLayout gridFragmentNull;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    private ReceiveFilesAdapter adapter;
    private List<File> files;
    private long selectedSize = 0;
    private long selectedCount = 0;
    private CleanFileContract fileService;
    private final CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onDocumentsChanged(List<File> selected, File current) {
            if (tvSelectCount == null || tvSelectSize == null || selected == null) {
                return;
            }
            if (selected.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
                return;
            }
            tvSelectCount.setText("" + selected.size());
            if (selected.size() > selectedCount) {
                selectedCount++;
                selectedSize += FileUtils.getFileSize(current.getPath());
            } else {
                selectedCount--;
                selectedSize -= FileUtils.getFileSize(current.getPath());
            }
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
        }
    };

    @Override
    public void onDestroy() {
        if (fileService != null) {
            fileService.removeListener(selectionListener);
            fileService.clearDocuments();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvBarTitle.setText(R.string.receive_files);
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        files = (scan == null) ? null : scan.getDownloadFiles();
        ivClose.setOnClickListener(v -> finish());
        if (files == null || files.size() <= 0) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }
        fileService = ServiceLocator4.getInstance().get(CleanFileContract.class);
        fileService.addListener(this, selectionListener);
        adapter = new ReceiveFilesAdapter(fileService.toFileItems(files));
        gridFragment.setAdapter(adapter);
        checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            }
        });
        tvDetailDelete.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }
            DeleteDialog dialog = DeleteDialog.create(this);
            if (dialog != null) {
                dialog.setListener(which -> {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        List<File> selectedDeleteFiles = fileService.getDocuments();
                        files.removeAll(selectedDeleteFiles);
                        adapter.replaceItems(fileService.toFileItems(files));
                        fileService.deleteFiles(selectedDeleteFiles);
                        adapter.deselectAll();
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                    }
                });
                dialog.show();
            }
        });
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    class ReceiveFilesAdapter extends BaseAdapter {
        private final List<FileItem> items;

        ReceiveFilesAdapter(List<FileItem> fileItems) {
            items = fileItems;
        }

        public void replaceItems(List<FileItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public void selectAll() {
            fileService.clearDocuments();
            for (FileItem item : items) {
                item.setSelect(true);
            }
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);
            fileService.setDocuments(files);
            tvSelectCount.setText("" + items.size());
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            notifyDataSetChanged();
        }

        public void deselectAll() {
            for (FileItem item : items) {
                item.setSelect(false);
            }
            fileService.clearDocuments();
            selectedCount = 0;
            selectedSize = 0;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_activity_item, null);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210));
            FileItem fileItem = items.get(position);
            ((ImageView) view.findViewById(R.id.img_center)).setImageResource(R.drawable.icon_wechat_file);
            CheckBox checkBox = view.findViewById(R.id.checkbox_gridview);
            checkBox.setChecked(fileItem.isSelect());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                fileItem.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked) {
                    fileService.addDocument(fileItem.getFile());
                } else {
                    fileService.removeDocument(fileItem.getFile());
                }
            });
            ((TextView) view.findViewById(R.id.tv_title)).setText(fileItem.getFile().getName());
            ((TextView) view.findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(fileItem.getFile().lastModified())));
            ((TextView) view.findViewById(R.id.tv_file_size)).setText(FileSizeFormatter.formatFileSize(fileItem.getFile().getPath()));
            return view;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gridview;
    }
}
