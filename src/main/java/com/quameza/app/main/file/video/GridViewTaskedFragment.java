/*
 * Shows the scan's mp4 files as a thumbnail grid, where the user can tick files, select or clear
 * all, and delete or save the ticked ones. The ticked files live in fileService's apk selection,
 * read through getApks and changed through addApk, removeApk, setApks and clearApks. The fragment
 * keeps a running count and byte total for the labels in selectedCount and selectedSize.
 * selectionListener, registered with the service, adjusts these totals when it is called back.
 * Delete and save act only while selectedCount is non-zero, and each ends by clearing the
 * selection and zeroing the totals and labels.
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

/**
 * Same as the saved grid, but it works only on the taken-video selection and the taken videos (wx_camera) of the scan.
 */
public class GridViewTaskedFragment extends BaseFragment {

    /**
     * The generated view binding fills these fields from the layout view of the same id;
     * gridFragmentNull is the placeholder shown instead of the grid when there is nothing to list.
     */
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
     * Stays null when the scan has no mp4 files, as does fileService, and then no button or
     * checkbox listener is attached.
     */
    public TaskedGridAdapter adapter;
    public CleanFileContract fileService;
    /**
     * The scan's mp4 files; delete drops the deleted entries from this list, and selectAll sizes
     * the whole list and passes it to setApks.
     */
    public List<File> files;
    /**
     * Running byte total and count of the apk selection. selectionListener, selectAll and
     * deselectAll change them, and delete and save zero them. The two buttons check selectedCount
     * before acting.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;

    /**
     * Follows the apk selection one file at a time, comparing the reported size with the previous
     * selectedCount to decide whether changedFile was added or removed.
     */
    public CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onApksChanged(List<File> selectedFiles, File changedFile) {
            if (selectedFiles != null) {
                // An empty selection zeroes the totals directly, so later stepwise updates start
                // from zero.
                if (selectedFiles.size() == 0) {
                    selectedCount = 0;
                    selectedSize = 0;
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                } else {
                    tvSelectCount.setText(selectedFiles.size() + "");
                    // A grown selection means the changed file was added, otherwise it was removed
                    if (selectedFiles.size() > selectedCount) {
                        selectedCount = selectedCount + 1;
                        selectedSize = selectedSize + FileUtils.getFileSize(changedFile.getPath());
                    } else {
                        selectedCount = selectedCount - 1;
                        selectedSize = selectedSize - FileUtils.getFileSize(changedFile.getPath());
                    }
                    tvSelectSize.setText(FileSizeFormatter.format(selectedSize));
                }
            }
        }
    };

    /**
     * Unregisters the listener and empties the apk selection so the shared service holds no ticks
     * after the view is gone; fileService is null when the scan had no files.
     */
    @Override
    public void onDestroyView() {
        if (fileService != null) {
            fileService.removeListener(selectionListener);
            fileService.clearApks();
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

        // The scan result may be absent; files then stays null and the placeholder is shown.
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        files = scan == null ? null : scan.getMp4Files();

        if (files != null && files.size() > 0) {
            fileService = ServiceLocator4.get().getService(CleanFileContract.class);
            // The listener is passed the view's lifecycle owner and is also removed explicitly in
            // onDestroyView.
            fileService.addListener(getViewLifecycleOwner(), selectionListener);
            // Each file becomes a FileItem with its own selected flag, which the adapter reads for
            // the cell's checkbox.
            List<FileItem> fileItems = fileService.toFileItems(files);
            adapter = new TaskedGridAdapter(getContext(), fileItems);
            gridFragment.setAdapter(adapter);

            // Checking selects every item; unchecking clears them and resets the labels, which
            // deselectAll does not touch.
            checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                }
            });

            // Delete needs confirmation; if DeleteDialog.create returns null, nothing happens.
            tvDetailDelete.setOnClickListener(v -> {
                if (selectedCount == 0) {
                    return;
                }
                DeleteDialog deleteDialog = DeleteDialog.create(getActivity());
                if (deleteDialog != null) {
                    deleteDialog.setListener(which -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            // The selection is read once: its files leave files, the grid is
                            // rebuilt from what remains, and then the same list is deleted from
                            // storage.
                            List<File> deleteFiles = fileService.getApks();
                            for (int i = 0; i < deleteFiles.size(); i++) {
                                if (deleteFiles.get(i) == null) {
                                    continue;
                                }
                                files.remove(deleteFiles.get(i));
                            }
                            List<FileItem> getnewList = fileService.toFileItems(files);
                            // The rebuilt items are swapped into the adapter on the UI thread so
                            // the deleted cells vanish.
                            getActivity().runOnUiThread(() -> adapter.replaceItems(getnewList));
                            // The selection is cleared right after deleteFiles, so deletion
                            // happens only while it holds entries.
                            if (fileService.getApks().size() > 0) {
                                fileService.deleteFiles(deleteFiles);
                                fileService.clearApks();
                            }
                            // Leaves flags, totals and labels all at zero after the deletion.
                            adapter.deselectAll();
                            tvSelectCount.setText("0");
                            tvSelectSize.setText("0KB");
                            selectedCount = 0;
                            selectedSize = 0;
                        }
                    });
                    deleteDialog.show();
                }
            });

            tvDetailSave.setOnClickListener(v -> {
                if (selectedCount == 0) {
                    return;
                }
                // The dialog receives the number of selected files; its dismiss listener clears
                // the selection and totals.
                SaveDialog saveDialog = SaveDialog.create(getActivity(), (int) selectedCount);
                if (saveDialog != null) {
                    saveDialog.setOnDismissListener(dialog -> {
                        adapter.deselectAll();
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedSize = 0;
                    });
                    saveDialog.show();
                }
                // Runs right after the dialog is shown, ahead of the dismiss listener that clears
                // the selection, so the ticked files are still there.
                if (fileService.getApks().size() > 0) {
                    fileService.refreshMediaScan(fileService.getApks());
                }
            });

            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        } else {
            // With nothing to list, the placeholder replaces the grid and the buttons turn grey;
            // no click listeners are set.
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }
    }


    /**
     * Builds one thumbnail cell per FileItem and writes each tick or untick to the service's apk
     * selection; selectAll and deselectAll do this for every item at once for the fragment.
     */
    public class TaskedGridAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List<FileItem> items;
        /**
         * These hold the views of the cell built last and are overwritten by every getView call.
         */
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView sizeText;
        public ImageView centerImage;
        public CleanFileContract fileService;

        /**
         * With a null list the constructor returns at once and leaves every field null.
         */
        public TaskedGridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
            fileService = ServiceLocator4.get().getService(CleanFileContract.class);
        }

        /**
         * Empties and refills the existing list in place, then redraws the grid.
         */
        public void replaceItems(List<FileItem> fileItems) {
            this.items.clear();
            this.items.addAll(fileItems);
            notifyDataSetChanged();
        }

        /**
         * Flags every non-null item, takes the count from items.size() and the byte total from
         * files, then passes the whole files list to setApks.
         */
        public void selectAll() {
            // The selection is cleared before setApks so no file is added twice.
            fileService.clearApks();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }
                items.get(i).setSelect(true);
            }
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);
            fileService.setApks(files);
            tvSelectCount.setText(items.size() + "");
            tvSelectSize.setText(FileSizeFormatter.format(selectedSize));
            notifyDataSetChanged();
        }

        /**
         * Clears every flag, the apk selection and the totals; callers reset the labels
         * themselves.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }
                items.get(i).setSelect(false);
            }
            fileService.clearApks();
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
            // Ids are plain positions, so they shift once replaceItems removes files.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View gridView = inflater.inflate(R.layout.gridview_item, null);

            if (items == null) {
                return gridView;
            }
            FileItem item = items.get(position);
            previewImage = gridView.findViewById(R.id.img_preview);
            checkBox = gridView.findViewById(R.id.checkbox_gridview);
            sizeText = gridView.findViewById(R.id.tv_file_size);
            centerImage = gridView.findViewById(R.id.img_center);

            centerImage.setVisibility(View.VISIBLE);
            // The tick is restored before the listener exists, so drawing a cell never re-adds its
            // file to the selection.
            checkBox.setChecked(item.isSelect());
            // A tick or untick updates the item's flag, redraws the grid, then adds the file to or
            // removes it from the apk selection.
            checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                item.setSelect(isChecked);
                TaskedGridAdapter.this.notifyDataSetChanged();
                if (isChecked) {
                    fileService.addApk(item.getFile());
                } else {
                    fileService.removeApk(item.getFile());
                }
            });

            // Glide loads the thumbnail from the file's Uri into the preview image.
            Glide.with(context).load(Uri.fromFile(item.getFile())).into(previewImage);
            sizeText.setText(FileSizeFormatter.formatPath(item.getFile().getPath()));
            // Tapping the preview opens the video in another app; an item without a file is
            // ignored.
            previewImage.setOnClickListener(v -> {
                if (item.getFile() == null) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The player reads the file through the app's FileProvider; a failure to start
                    // one is ignored.
                    intent.setDataAndType(FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, item.getFile()), "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            });
            return gridView;
        }
    }

}
