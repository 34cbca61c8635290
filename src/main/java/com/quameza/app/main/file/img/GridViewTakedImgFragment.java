/*
 * Shows the image files from the collector's latest scan result as a grid of thumbnails, where the
 * user can tick single items, select all, delete the selection after a confirm dialog, or save it.
 * Which files are selected is held by the shared CleanFileContract view model (addScreenshot,
 * removeScreenshot, setScreenshots, clearScreenshots). The count and size totals are kept here and
 * updated by selectionListener, by the adapter's selectAll and deselectAll, and by the delete and
 * save flows. onViewCreated sets up the adapter and listeners only when the scan has at least one
 * file, and onDestroyView detaches the listener and empties the shared selection.
 */
package com.quameza.app.main.file.img;

import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import com.bumptech.glide.Glide;
import app.core.ServiceLocator4;
import app.core.ToastUtils;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the taken images (wx_camera) from the WeChat scan result, with select-all, delete and save
 * actions. The running selection totals are kept here, apart from the view model's list.
 */
public class GridViewTakedImgFragment extends BaseFragment {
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
     * Stays null when the scan had no files, because the adapter is built only in the non-empty
     * branch of onViewCreated.
     */
    public ThumbnailAdapter adapter;
    /**
     * Sum of the selected files' sizes as returned by FileUtils.getFileSize, shown through
     * FileSizeFormatter.format; every clearing path sets it back to 0.
     */
    public long selectedSize = 0;
    /**
     * Mirror of the view model's selection size; selectionListener moves it by one per call, and
     * selectAll sets it to the item count.
     */
    public long selectedCount = 0;
    public CleanFileContract viewModel;
    /**
     * Backing list of scanned images; the delete flow removes the deleted files from it and
     * rebuilds the adapter items from what is left.
     */
    public List<File> files;
    /**
     * Receives the view model's current selection and the file just added or removed, and works
     * out the direction by comparing the list size with selectedCount. For example, with
     * selectedCount 2, a list of 3 means addFile was added, so the count becomes 3 and its size is
     * added; a list of 1 means a removal, so the count drops to 1 and its size is subtracted.
     */
    public CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onScreenshotsChanged(List<File> list, File addFile) {
            // The views may already be unbound when the callback arrives; in that case nothing is
            // updated.
            if (tvSelectCount == null || tvSelectSize == null || list == null) {
                return;
            }
            // An empty selection resets both counters at once, so addFile is not read in this
            // branch.
            if (list.size() == 0) {
                selectedCount = selectedSize = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            } else {
                // The count label uses the list size directly rather than selectedCount.
                tvSelectCount.setText(list.size() + "");
                if (list.size() > selectedCount) {
                    selectedCount++;
                    selectedSize += FileUtils.getFileSize(addFile.getPath());
                } else {
                    selectedCount--;
                    selectedSize -= FileUtils.getFileSize(addFile.getPath());
                }
                tvSelectSize.setText(FileSizeFormatter.format(selectedSize));
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gridview;
    }

    @Override
    public void onDestroyView() {
        // viewModel is null when the scan had no files, since it is only looked up in the
        // non-empty branch.
        if (viewModel != null) {
            viewModel.removeListener(selectionListener);
            viewModel.clearScreenshots();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no scan result, an empty list is used, which leads to the empty-state layout below.
        final WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        files = null == scan ? new ArrayList<>() : scan.getImageFiles();
        if (files != null && files.size() > 0) {
            viewModel = ServiceLocator4.getInstance().get(CleanFileContract.class);
            // The listener is tied to the view lifecycle owner and is also removed explicitly in
            // onDestroyView.
            viewModel.addListener(getViewLifecycleOwner(), selectionListener);
            final List<FileItem> items = viewModel.toFileItems(files);
            adapter = new ThumbnailAdapter(getContext(), items);
            gridFragment.setAdapter(adapter);

            // Checking selects every item. Unchecking also zeroes the labels here, because
            // deselectAll resets the counters but not the text views.
            checkboxAll.setOnCheckedChangeListener((compoundButton, isSelected) -> {
                if (isSelected) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                }
            });
            tvDetailDelete.setOnClickListener((view1 -> {
                // With nothing selected, no dialog is shown.
                if (selectedCount == 0) {
                    return;
                }
                DeleteDialog dialog = DeleteDialog.create(getActivity());
                if (dialog != null) {
                    dialog.setListener(result -> {
                        if (DialogInterface.BUTTON_POSITIVE == result) {
                            // The local list shadows the field, so this.files is the backing list.
                            // The selected files are removed from it by equality before the grid
                            // is rebuilt.
                            final List<File> files = viewModel.getScreenshots();
                            for (int i = 0; i < files.size(); i++) {
                                if (files.get(i) != null) {
                                    this.files.remove(files.get(i));
                                }
                            }

                            final List<FileItem> update = viewModel.toFileItems(this.files);
                            // The adapter's list is replaced on the UI thread.
                            getActivity().runOnUiThread(() -> adapter.updateItems(update));
                            // deleteFiles runs only while the selection is still non-empty, and
                            // before clearScreenshots empties it.
                            if (viewModel.getScreenshots().size() > 0) {
                                viewModel.deleteFiles(files);
                                viewModel.clearScreenshots();
                            }

                            // The selection, labels and counters are reset after a confirmed
                            // delete, whether or not any files were passed to deleteFiles.
                            adapter.deselectAll();
                            tvSelectCount.setText("0");
                            tvSelectSize.setText("0KB");
                            selectedCount = 0;
                            selectedSize = 0;
                        }
                    });
                    dialog.show();
                }
            }));
            tvDetailSave.setOnClickListener((view12) -> {
                if (selectedCount == 0) {
                    return;
                }
                // The dialog receives the selected count, cast to int.
                SaveDialog dialog = SaveDialog.create(getActivity(), (int) selectedCount);
                if (dialog != null) {
                    // Any dismissal of the save dialog clears the selection and zeroes the
                    // counters and labels.
                    dialog.setOnDismissListener(dialog1 -> {
                        adapter.deselectAll();
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedSize = 0;
                    });
                    dialog.show();
                }
                // This runs right after show() returns, which does not block, so the selection is
                // still filled when it is passed to refreshMediaScan.
                if (viewModel.getScreenshots().size() > 0) {
                    viewModel.refreshMediaScan(viewModel.getScreenshots());
                }
            });
            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        } else {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            // Empty state: both buttons are greyed out, and no click listeners are set on them in
            // this branch.
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }
    }

    /**
     * Binds each FileItem to a thumbnail cell. Each checkbox forwards ticks to the view model,
     * which this adapter fetches from ServiceLocator4 itself.
     */
    public class ThumbnailAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List<FileItem> items;
        public ImageView imageView;
        public CheckBox checkBox;
        public TextView fileSize;
        public CleanFileContract viewModel;
        public ImageView centerImg;

        /**
         * With a null list the constructor returns early and leaves all fields unset.
         */
        public ThumbnailAdapter(final Context context, @NonNull List<FileItem> filesItems) {
            if (filesItems == null) {
                return;
            }
            this.context = context;
            items = filesItems;
            inflater = LayoutInflater.from(context);
            viewModel = ServiceLocator4.getInstance().get(CleanFileContract.class);
        }

        /**
         * Clears and refills the same list instance the adapter was built with; if fileItems were
         * that same list, clear() would empty it before addAll.
         */
        public void updateItems(List<FileItem> fileItems) {
            items.clear();
            items.addAll(fileItems);
            notifyDataSetChanged();
        }

        /**
         * Clear first, so setScreenshots replaces the selection instead of adding to it. The
         * counters sum the current items' file sizes.
         */
        public void selectAll() {
            viewModel.clearScreenshots();
            long size = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(true);
                    size += FileUtils.getFileSize(items.get(i).getFile().getPath());
                }
            }
            selectedCount = items.size();
            selectedSize = size;
            viewModel.setScreenshots(files);

            tvSelectCount.setText(items.size() + "");
            tvSelectSize.setText(FileSizeFormatter.format(selectedSize));
            notifyDataSetChanged();


        }

        /**
         * Unticks every item and clears the shared selection and the counters; the labels are left
         * for the callers to reset.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(false);
                }
            }
            viewModel.clearScreenshots();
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
        public View getView(int position, View convertView, ViewGroup no) {
            // A new cell is inflated on every call and convertView is never reused, which is why
            // the ViewHolder lint warning is suppressed; the imageView, checkBox, fileSize and
            // centerImg fields end up holding the views of the last cell built.
            View view = inflater.inflate(R.layout.gridview_item, null);
            if (items == null) {
                return view;
            }
            final FileItem fileItem = items.get(position);
            imageView = (ImageView) view.findViewById(R.id.img_preview);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox_gridview);
            fileSize = (TextView) view.findViewById(R.id.tv_file_size);
            centerImg = (ImageView) view.findViewById(R.id.img_center);
            centerImg.setVisibility(View.GONE);
            // The checked state is restored before the listener is attached, so restoring it does
            // not call addScreenshot.
            checkBox.setChecked(fileItem.isSelect());
            checkBox.setOnCheckedChangeListener((compoundButton, isSelected) -> {
                fileItem.setSelect(isSelected);
                // Redraws every cell each time any checkbox changes.
                notifyDataSetChanged();
                if (isSelected) {
                    viewModel.addScreenshot(fileItem.getFile());
                } else {
                    viewModel.removeScreenshot(fileItem.getFile());
                }
            });
            Glide.with(context)
                    .load(Uri.fromFile(fileItem.getFile()))
                    .into(imageView);
            fileSize.setText(FileSizeFormatter.formatFileSize(fileItem.getFile().getPath()));

            // Tapping a thumbnail opens an external image viewer through a FileProvider URI with
            // read permission granted; a file whose size is not above 0 shows a toast instead.
            imageView.setOnClickListener(v -> {
                if (fileItem.getFile() == null) {
                    return;
                }
                long fileSize = FileUtils.getFileSize(fileItem.getFile().getPath());
                if (fileSize > 0) {
                    try {
                        Intent it = new Intent();
                        //设置intent的Action属性
                        it.setAction(Intent.ACTION_VIEW);
                        // 转换 uri
                        Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, fileItem.getFile());
                        it.setDataAndType(uri, "image/*");
                        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("文件不存在");
                }
            });
            return view;
        }
    }
}
