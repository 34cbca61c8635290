/*
 * Lists voice files from WechatFileCollector's current result in a grid where each cell can be
 * checked, or tapped to show a VoiceDialog, with a select-all checkbox and a delete button.
 * Checked files live in the CleanFileContract service's audio list through addAudio, removeAudio,
 * setAudios and clearAudios. The activity keeps its own count and byte total in selectedCount and
 * selectedSize. selectionListener moves those totals one file at a time, while selectAll,
 * deselectAll and the delete flow reset or recompute them in one go. With no files the empty view
 * is shown and the service is never fetched, which is why onDestroy checks it for null.
 */
package com.quameza.app.main.file;

import app.core.BaseActivity;
import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import app.core.ServiceLocator4;
import app.core.WechatFileCollector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import cm.lib.view.CMDialog;

import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.DeleteDialog;
import com.quameza.app.main.file.dialog.VoiceDialog;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Grid of chat voice files from the WeChat scan result with per-item and select-all selection and
 * deletion. Selected count and size are tracked locally alongside the service's selection.
 */
public class GridViewChatVoiceActivity extends BaseActivity {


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

    /**
     * Created only in the non-empty branch of initView, so it stays null when there are no files.
     */
    private ChatVoiceAdapter adapter;
    /**
     * Taken from the scan result, shrunk in place by the delete flow, and passed whole to
     * setAudios and getFilesSize by selectAll.
     */
    private List<File> files;
    /**
     * Running byte total of the checked files, paired with selectedCount below; both are the
     * baseline selectionListener compares against.
     */
    private long selectedSize = 0;
    private long selectedCount = 0;

    private CleanFileContract fileService;
    private CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onAudiosChanged(List<File> selected, File current) {
            // Ignores null lists and callbacks that arrive while the count and size labels are not
            // bound.
            if (tvSelectCount == null || tvSelectSize == null || selected == null) {
                return;
            }
            // An empty list resets both totals and labels without touching current.
            if (selected.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
                return;
            }
            tvSelectCount.setText("" + selected.size());
            // 判断是选中还是取消选中：比较当前选中数量与之前记录的数量
            if (selected.size() > selectedCount) {  // 选中
                selectedCount++;
                selectedSize += FileUtils.getFileSize(current.getPath());
            } else { // 取消选中
                selectedCount--;
                selectedSize -= FileUtils.getFileSize(current.getPath());
            }
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
        }
    };

    @Override
    public void onDestroy() {
        // fileService is set only when files existed. Removing the listener and clearing the audio
        // list keeps this grid's selection from outliving the activity.
        if (fileService != null) {
            fileService.removeListener(selectionListener);
            fileService.clearAudios();
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        tvBarTitle.setText(getResources().getString(R.string.chat_voice));

        // The result is read once here, so the grid shows what it held at this moment.
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        // No scan result is treated as an empty list with size 0.
        files = (scan == null) ? null : scan.getVoiceFiles();
        ivClose.setOnClickListener(v -> finish());
        // Empty case: shows the placeholder and greys the delete button. No click or check
        // listeners are set, so checkboxAll and tvDetailDelete do nothing.
        if (files == null || files.size() <= 0) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        } else {
            // 初始化服务并注册监听器
            fileService = ServiceLocator4.getInstance().get(
                    CleanFileContract.class);
            fileService.addListener(this, selectionListener);

            // The service converts the files to items; the adapter fetches the same service type
            // again from ServiceLocator4 for its own calls.
            List<FileItem> fileItems = fileService.toFileItems(files);
            adapter = new ChatVoiceAdapter(this, fileItems);
            gridFragment.setAdapter(adapter);
            // Checking the box replaces the service list with every file through selectAll;
            // unchecking clears all items and resets both labels.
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
                // The local count, not the service list, decides whether the dialog opens.
                if (selectedCount == 0) {
                    return;
                }
                DeleteDialog dialog = DeleteDialog.create(this);
                // When DeleteDialog.create returns null, the click has no effect.
                if (dialog != null) {
                    dialog.setListener(which -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            // The service list is read once. Each non-null entry is removed from
                            // files, the remaining files are converted and swapped into the
                            // adapter, and only then are the selected files passed to deleteFiles.
                            // Example: 5 files with 2 selected leave 3 cells before the 2 are
                            // deleted.
                            List<File> selectedDeleteFiles = fileService.getAudios();
                            for (int i = 0; i < selectedDeleteFiles.size(); i++) {
                                if (selectedDeleteFiles.get(i) != null) { // 非null才移除
                                    this.files.remove(selectedDeleteFiles.get(i)); // 从当前列表移除
                                }
                            }
                            List<FileItem> fileItem = fileService.toFileItems(this.files);
                            runOnUiThread(() -> {
                                adapter.replaceItems(fileItem);
                            });
                            if (fileService.getAudios().size() > 0) { // 有选中的才删除
                                fileService.deleteFiles(selectedDeleteFiles);
                                fileService.clearAudios(); // 清理列表重置选中
                            }
                            // deselectAll also clears the service list and zeroes the totals, but
                            // it does not touch the labels, so they are reset here.
                            adapter.deselectAll(); //取消全选&重置其它信息
                            tvSelectCount.setText("0");
                            tvSelectSize.setText("0KB");
                            selectedCount = 0;
                            selectedSize = 0;
                        }
                    });
                    dialog.show();
                }
            });
            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        }
    }

    //列表适配器
    class ChatVoiceAdapter extends BaseAdapter {
        /**
         * Filled by toFileItems; replaceItems clears and refills this same list rather than
         * swapping the reference.
         */
        private List<FileItem> items;
        private LayoutInflater inflater;
        private Context context;
        /**
         * Overwritten by every getView call, so these always point at the most recently built
         * cell.
         */
        private ImageView centerImage;
        private RelativeLayout mainBackground;
        private TextView titleText;
        private TextView timeText;
        private CheckBox checkBox;
        private TextView fileSizeText;
        private CleanFileContract fileService;

        /**
         * With a null list the constructor returns before setting any field.
         */
        public ChatVoiceAdapter(Context context, @NonNull List<FileItem> fileItems) {
            if (fileItems == null) {
                return;
            }
            this.context = context;
            this.items = fileItems;
            inflater = LayoutInflater.from(context);
            fileService = ServiceLocator4.getInstance().get(CleanFileContract.class);
        }


        /**
         * Clears and refills the current list, then redraws; each cell's check state comes from
         * the new items' flags.
         */
        public void replaceItems(List<FileItem> items1) {
            items.clear();
            items.addAll(items1);
            notifyDataSetChanged();
        }


        /**
         * Empties the service list, flags every item, then passes the whole files list to
         * setAudios. The count is the item count and the size is recomputed with getFilesSize, so
         * later per-file listener updates start from these totals.
         */
        public void selectAll() {
            fileService.clearAudios();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(true);
                }
            }
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);

            fileService.setAudios(files);
            tvSelectCount.setText("" + items.size());
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            notifyDataSetChanged();
        }

        /**
         * Unflags every item, empties the service list and zeroes both totals; callers set the
         * labels.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(false);
                }
            }
            fileService.clearAudios();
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
            // The position serves as the id, so ids change when replaceItems reorders or removes
            // items.
            return position;
        }

        /**
         * A new cell is inflated on every call instead of reusing convertView, so each cell gets
         * fresh views and a fresh checkbox listener. The height is fixed at 210 pixels.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.gridview_activity_item, null);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210));
            if (items == null) {
                return view;
            }
            final FileItem fileItem = items.get(position);
            if (fileItem == null) {
                return view;
            }
            mainBackground = view.findViewById(R.id.rl_main_bg);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            checkBox = view.findViewById(R.id.checkbox_gridview);
            fileSizeText = view.findViewById(R.id.tv_file_size);
            centerImage = view.findViewById(R.id.img_center);
            centerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_yinpin));
            // The saved state is applied before the listener is attached, so restoring it does not
            // call addAudio or removeAudio.
            checkBox.setChecked(fileItem.isSelect());
            // A user toggle stores the flag on the item and redraws the grid, then adds the file
            // to or removes it from the service list.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                fileItem.setSelect(isChecked);
                notifyDataSetChanged();// 重要：触发UI刷新
                // 重要：更新选中文件列表
                if (isChecked) {
                    fileService.addAudio(fileItem.getFile());
                } else {
                    fileService.removeAudio(fileItem.getFile());
                }
            });
            titleText.setText(fileItem.getFile().getName());
            // The date is formatted as year-month-day from the file's last-modified time, in the
            // device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(fileItem.getFile().lastModified());
            String time = formatter.format(date);
            timeText.setText(time);
            fileSizeText.setText(FileSizeFormatter.formatFileSize(fileItem.getFile().getPath()));
            // Tapping the cell body shows a VoiceDialog built only from the activity; the file is
            // not passed to it.
            mainBackground.setOnClickListener(v -> {
                CMDialog dialog = VoiceDialog.create(GridViewChatVoiceActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
            });
            return view;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gridview;
    }
}
