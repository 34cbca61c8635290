/*
 * Shows the chat video files from the collector's last result as a grid of checkable thumbnails.
 * It also offers select-all, delete and save, and keeps a running count and size of the selection.
 * The selected files live in the shared CleanFileContract service. The grid's checkboxes add or
 * remove files there, and selectionListener receives the service's selected list with the changed
 * file, from which it keeps selectedCount and selectedSize and the two labels. Delete removes
 * chosen files from the local list, the grid and storage. Save opens a dialog and requests a media
 * rescan. Destroying the view unregisters the listener and clears the service's selection.
 */
package com.quameza.app.main.file.video;

import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import com.bumptech.glide.Glide;
import app.core.ServiceLocator4;
import app.core.WechatFileCollector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.DeleteDialog;
import com.quameza.app.main.file.dialog.SaveDialog;
import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.List;

public class GridViewFragment extends BaseFragment {

    @BindView(R.id.grid_fragment)
    public GridView gridFragment;

    @BindView(R.id.tv_size_select)
    public TextView tvSelectCount;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.checkbox_all)
    public CheckBox checkboxAll;
    @BindView(R.id.tv_detail_delete)
    public TextView tvDetailDelete;
    @BindView(R.id.tv_detail_save)
    public TextView tvDetailSave;
    @BindView(R.id.lin_bottom)
    public LinearLayout linBottom;
    @BindView(R.id.grid_fragment_null)
    public RelativeLayout gridFragmentNull;

    /**
     * Files from the scan result, shrunk in place on delete; null when there was no result.
     */
    public List<File> files;
    /**
     * Running totals of the current selection. The delete and save buttons do nothing while
     * selectedCount is 0, and every reset path sets both totals back to 0.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;
    public GridAdapter adapter;
    public CleanFileContract cleanService;
    /**
     * Updates totals incrementally. If the service's list is now longer than selectedCount, the
     * changed file was added and its size is added; otherwise it is subtracted. Example: count 2,
     * size 5MB, check a 3MB file, the list size is 3 > 2, so count 3, size 8MB.
     */
    public final CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onVideosChanged(List<File> selectedFiles, File changedFile) {
            // A null list leaves the totals and labels untouched.
            if (selectedFiles == null) return;

            if (selectedFiles.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
                return;
            }

            tvSelectCount.setText(selectedFiles.size() + "");

            // This comparison assumes selectedCount equalled the list size before the change,
            // which is why selectAll, deselectAll, delete and save dismissal all resync it.
            if (selectedFiles.size() > selectedCount) {
                selectedCount++;
                selectedSize += FileUtils.getFileSize(changedFile.getPath());
            } else {
                selectedCount--;
                selectedSize -= FileUtils.getFileSize(changedFile.getPath());
            }

            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
        }
    };

    @Override
    public void onDestroyView() {
        // cleanService is only assigned when there were files, so on the empty view there is
        // nothing to unregister.
        if (cleanService != null) {
            cleanService.removeListener(selectionListener);
            cleanService.clearVideos();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gridview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WechatFileCollector.ScanResult2 result = WechatFileCollector.getInstance().getResult();
        // A null result is handled like an empty file list.
        files = result == null ? null : result.getChatVideoFiles();

        // The empty path returns before the service, the adapter and the click listeners are set
        // up, so those stay null or unset for this view.
        if (files == null || files.size() <= 0) { //若没有文件显示空视图
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }

        cleanService = ServiceLocator4.getInstance().get(CleanFileContract.class);
        // Registering against the view lifecycle owner scopes the listener to this view;
        // onDestroyView also removes it explicitly.
        cleanService.addListener(getViewLifecycleOwner(), selectionListener);

        List<FileItem> fileItems = cleanService.toFileItems(files);

        adapter = new GridAdapter(getContext(), fileItems);
        gridFragment.setAdapter(adapter);
        // Unchecking resets the labels here because deselectAll only clears flags and totals,
        // while selectAll writes the labels itself.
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
            if (selectedCount == 0) return;

            DeleteDialog dialog = DeleteDialog.create(getActivity());
            if (dialog != null) {
                // Only the dialog's positive button deletes; any other result keeps the selection.
                dialog.setListener(index -> {
                    if (DialogInterface.BUTTON_POSITIVE == index) {
                        //数据源
                        List<File> selectedVideos = cleanService.getVideos();
                        // Each selected file is removed from the local list by equality, skipping
                        // null entries; the grid is then rebuilt from what remains.
                        for (int i = 0; i < selectedVideos.size(); i++) {
                            if (selectedVideos.get(i) == null) continue;
                            files.remove(selectedVideos.get(i));
                        }
                        List<FileItem> itemList = cleanService.toFileItems(files);
                        getActivity().runOnUiThread(() -> {
                            adapter.replaceItems(itemList);
                        });
                        //清除selected
                        if (cleanService.getVideos().size() > 0) {
                            cleanService.deleteFiles(selectedVideos);
                            cleanService.clearVideos();
                        }
                        //调adapter的deselectAll
                        adapter.deselectAll();
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedSize = 0;
                    }
                });
                dialog.show();
            }
        });
        tvDetailSave.setOnClickListener(v -> {
            if (selectedCount == 0) return;
            // The dialog receives the selection count narrowed to int.
            SaveDialog dialog = SaveDialog.create(getActivity(), (int) selectedCount);
            if (dialog != null) {
                // The selection is cleared when the dialog is dismissed, not when it opens.
                dialog.setOnDismissListener(dialog1 -> {
                    //调adapter的deselectAll
                    adapter.deselectAll();
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                    selectedCount = 0;
                    selectedSize = 0;
                });
                dialog.show();
            }
            // The rescan runs right after the dialog is shown, with the service's current
            // selection, which is still intact because clearing waits for dismissal.
            if (cleanService.getVideos().size() > 0) {
                cleanService.refreshMediaScan(cleanService.getVideos());
            }
        });
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    /**
     * Binds one grid cell per FileItem. Each item's select flag is kept in step with the service's
     * selection, and the adapter writes to the outer fragment's totals and labels.
     */
    public class GridAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List<FileItem> items;
        public CleanFileContract service;

        /**
         * The list is kept by reference, so replaceItems refills the same list passed in here.
         */
        public GridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
            service = ServiceLocator4.getInstance().get(CleanFileContract.class);
        }

        /**
         * Mutates the existing list in place and redraws the grid.
         */
        public void replaceItems(List<FileItem> newItems) {
            this.items.clear();
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Marks every non-null item selected and empties the service's selection before handing it
         * the file list.
         */
        public void selectAll() {
            service.clearVideos();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) continue;
                items.get(i).setSelect(true);
            }

            // This takes the grid to show every scanned file. The count becomes the item total,
            // and the size the sum over the files still listed.
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);
            service.setVideos(files);

            tvSelectCount.setText(items.size() + "");
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            notifyDataSetChanged();
        }

        /**
         * Clears the item flags, the service's selection and both totals, but leaves the labels to
         * the caller.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) continue;
                items.get(i).setSelect(false);
            }
            service.clearVideos();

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
            // The position doubles as the item id, so ids shift when items are removed.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on each call, so no checkbox listener left over from
            // another position is carried along.
            convertView = inflater.inflate(R.layout.gridview_item, null);

            if (items == null) return convertView;
            final FileItem item = items.get(position);

            img_preview = convertView.findViewById(R.id.img_preview);
            checkBox = convertView.findViewById(R.id.checkbox_gridview);
            tv_file_size = convertView.findViewById(R.id.tv_file_size);
            img_center = convertView.findViewById(R.id.img_center);
            img_center.setVisibility(View.VISIBLE);

            // The checked state is restored before the listener is attached, so redrawing does not
            // add the file to the service again.
            checkBox.setChecked(item.isSelect());
            // A toggle updates the item's flag, redraws the grid, and adds the file to or removes
            // it from the service, which then drives selectionListener.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked) {
                    service.addVideo(item.getFile());
                } else {
                    service.removeVideo(item.getFile());
                }
            });
            Glide.with(context)
                    .load(Uri.fromFile(item.getFile()))
                    .into(img_preview);
            // The label shows the file's size, formatted from its path.
            tv_file_size.setText(FileSizeFormatter.formatPathSize(item.getFile().getPath()));

            img_preview.setOnClickListener((v) -> {
                if (item.getFile() == null) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String type = "video/*";
                    // The player reads the file through the app's FileProvider; a failure to start
                    // one is ignored.
                    intent.setDataAndType(FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, item.getFile()), type);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            });

            return convertView;
        }

        /**
         * These hold only the views of the most recently built cell; each getView call overwrites
         * them.
         */
        public ImageView img_preview;
        public CheckBox checkBox;
        public TextView tv_file_size;
        public ImageView img_center;
    }
}
