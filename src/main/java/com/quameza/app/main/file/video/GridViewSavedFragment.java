/*
 * Shows the saved videos from the collector's scan result as a thumbnail grid, where the user can
 * tick videos, select or clear all, and delete or save the ticked ones. The ticked files live in
 * fileService's junk-file selection. The fragment keeps its own running count and byte total for
 * the two labels in selectedCount and selectedSize. Ticks reach the service through the adapter's
 * checkboxes, and selectionListener, registered with that service, adjusts the totals when it is
 * called back. The delete and save buttons act only while selectedCount is non-zero, and both
 * paths end by clearing the selection and zeroing the totals and labels.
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
 * Grid of the videos saved in the weixin folder with select, delete and save actions. Only the
 * saved selection of fileService is touched here; the tasked selection belongs to
 * GridViewTaskedFragment.
 */
public class GridViewSavedFragment extends BaseFragment {

    /**
     * GridViewSavedFragment_ViewBinding fills these fields from the layout view of the same id;
     * gridFragment holds the thumbnails and gridFragmentNull is the placeholder shown when there
     * is nothing to list.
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
     * Stays null when the scan has no saved videos, as does fileService; in that case no button or
     * checkbox listener is attached either.
     */
    public SavedGridAdapter adapter;
    public CleanFileContract fileService;
    /**
     * The scan's saved video files; delete drops the deleted entries from this list, and selectAll
     * hands the whole list to the service and sizes it.
     */
    public List<File> files;
    /**
     * Running byte total and count of the current selection. selectionListener, selectAll and
     * deselectAll change them, and delete and save zero them. The delete and save buttons test
     * selectedCount to decide whether to act.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;

    /**
     * Keeps the totals in step with the service's selection one file at a time, comparing the
     * reported size with the previous selectedCount to tell an addition from a removal.
     */
    public CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onJunkFilesChanged(List<File> selectedFiles, File changedFile) {
            if (selectedFiles != null) {
                // An empty selection resets the totals outright instead of subtracting, so the
                // stepwise count starts again from zero.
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
     * Unregisters the listener and empties the saved selection so the shared service keeps no
     * ticks from a view that is gone; fileService is null when no files were found, and then there
     * is nothing to undo.
     */
    @Override
    public void onDestroyView() {
        if (fileService != null) {
            fileService.removeListener(selectionListener);
            fileService.clearJunkFiles();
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

        // The scan result may be absent; files then stays null and the empty placeholder is shown.
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        files = scan == null ? null : scan.getSavedVideoFiles();

        if (files != null && files.size() > 0) {
            fileService = ServiceLocator4.get().getService(CleanFileContract.class);
            // The listener is passed the view's lifecycle owner and is also removed explicitly in
            // onDestroyView.
            fileService.addListener(getViewLifecycleOwner(), selectionListener);
            // Each file becomes a FileItem carrying its own selected flag, which the adapter reads
            // when it draws a cell.
            List<FileItem> fileItems = fileService.toFileItems(files);
            adapter = new SavedGridAdapter(getContext(), fileItems);
            gridFragment.setAdapter(adapter);

            // Checking selects every item; unchecking clears them and also resets the two labels,
            // which deselectAll itself leaves untouched.
            checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                }
            });

            // Delete asks for confirmation first; if DeleteDialog.create returns null, the click
            // does nothing.
            tvDetailDelete.setOnClickListener(v -> {
                if (selectedCount == 0) {
                    return;
                }
                DeleteDialog deleteDialog = DeleteDialog.create(getActivity());
                if (deleteDialog != null) {
                    deleteDialog.setListener(which -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            // The selection is read once and reused: its files are dropped from
                            // files, the grid is rebuilt from what remains, and only then are the
                            // files deleted from storage.
                            List<File> deleteFiles = fileService.getJunkFiles();
                            for (int i = 0; i < deleteFiles.size(); i++) {
                                if (deleteFiles.get(i) == null) {
                                    continue;
                                }
                                files.remove(deleteFiles.get(i));
                            }
                            List<FileItem> getnewList = fileService.toFileItems(files);
                            // The adapter swaps in the rebuilt items on the UI thread so the
                            // deleted cells disappear.
                            getActivity().runOnUiThread(() -> adapter.replaceItems(getnewList));
                            // The selection is read again here. It is cleared right after removal,
                            // so deleteFiles runs only while entries remain.
                            if (fileService.getJunkFiles().size() > 0) {
                                fileService.deleteFiles(deleteFiles);
                                fileService.clearJunkFiles();
                            }
                            // Clears the item flags and totals that remain, leaving the grid, the
                            // labels and the counters all at zero.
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
                // The dialog receives the number of selected files, and dismissing it clears the
                // selection and the totals.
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
                // Runs right after the dialog is shown, before its dismiss listener clears the
                // selection, so it still sees the ticked files.
                if (fileService.getJunkFiles().size() > 0) {
                    fileService.refreshMediaScan(fileService.getJunkFiles());
                }
            });

            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        } else {
            // With nothing to list, the placeholder replaces the grid and both buttons get the
            // grey background; no click listeners are attached here.
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }
    }

    /**
     * Builds one thumbnail cell per FileItem and writes each tick or untick to the service's saved
     * selection; selectAll and deselectAll do the same for every item at once for the fragment.
     */
    public class SavedGridAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List<FileItem> items;
        /**
         * These hold the views of the cell built last; each getView call overwrites them.
         */
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView sizeText;
        public ImageView centerImage;
        public CleanFileContract fileService;

        /**
         * With a null list the constructor returns at once and leaves every field null.
         */
        public SavedGridAdapter(Context context, @NonNull List<FileItem> items) {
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
         * Marks every non-null item selected, takes the count from items.size() and the byte total
         * from files, then hands the whole files list to the service.
         */
        public void selectAll() {
            // The selection is cleared first so that setJunkFiles does not add files twice.
            fileService.clearJunkFiles();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }
                items.get(i).setSelect(true);
            }
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);
            fileService.setJunkFiles(files);
            tvSelectCount.setText(items.size() + "");
            tvSelectSize.setText(FileSizeFormatter.format(selectedSize));
            notifyDataSetChanged();
        }

        /**
         * Clears every flag, the service's saved selection and the totals; the caller is left to
         * reset the labels.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }
                items.get(i).setSelect(false);
            }
            fileService.clearJunkFiles();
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
            // Ids are plain positions, so they shift when replaceItems removes files.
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
            // The initial state is set before the listener is attached, so restoring a tick does
            // not add the file to the selection again.
            checkBox.setChecked(item.isSelect());
            // A tick or untick updates the item's flag, redraws the grid, and then adds the file
            // to or removes it from the service's saved selection.
            checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                item.setSelect(isChecked);
                SavedGridAdapter.this.notifyDataSetChanged();
                if (isChecked) {
                    fileService.addJunkFile(item.getFile());
                } else {
                    fileService.removeJunkFile(item.getFile());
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
