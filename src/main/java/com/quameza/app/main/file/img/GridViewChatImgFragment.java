/*
 * Shows the chat image files from WechatFileCollector's scan result in a grid, lets the user tick
 * images, and deletes or saves the ticked set. The fragment keeps a running count and byte total
 * in selectedCount and selectedSize and shows them in the two text views. selectionListener
 * updates the totals one file at a time, while select-all, deselect-all, delete and dismissing the
 * save dialog set them directly. Selection lives in a CleanFileContract from ServiceLocator4, and
 * the adapter holds its own contract obtained the same way. onDestroyView detaches the listener
 * and clears the selection.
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
import java.util.List;

public class GridViewChatImgFragment extends BaseFragment {

    @BindView(R.id.grid_fragment)
    public GridView    gridFragment;
    @BindView(R.id.tv_size_select)
    public TextView    tvSelectCount;
    @BindView(R.id.tv_select_size)
    public TextView    tvSelectSize;
    @BindView(R.id.checkbox_all)
    public CheckBox    checkboxAll;
    @BindView(R.id.tv_detail_delete)
    public TextView    tvDetailDelete;
    @BindView(R.id.tv_detail_save)
    public TextView    tvDetailSave;
    @BindView(R.id.lin_bottom)
    public LinearLayout linBottom;

    @BindView(R.id.grid_fragment_null)
    public RelativeLayout gridFragmentNull;

    /**
     * Stays null when the scan had no chat images, because onViewCreated returns before creating
     * it; onDestroyView checks for that.
     */
    public CleanFileContract fileManager;
    /**
     * The scan result list itself, not a copy; the delete handler removes the chosen files from
     * it.
     */
    public List<File>              files;
    public FileGridAdapter         adapter;
    /**
     * Both totals are reset to zero together; the delete and save buttons do nothing while
     * selectedCount is 0.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;

    /**
     * Receives the selected list after a change plus the file that changed, and adjusts the totals
     * by that one file rather than summing the whole list again.
     */
    public CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onImagesChanged(List<File> selectedImages, File file) {
            //用于选中文件大小的改变
            if (tvSelectCount == null || tvSelectSize == null)
                return;

            if (selectedImages == null)
                return;

            // An empty list resets everything to zero, whatever the previous totals were.
            if (selectedImages.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            } else {
                tvSelectCount.setText("" + selectedImages.size());
                // Add or remove is inferred by comparing the new list size with the previous
                // count: with selectedCount 2 and a list of 3, the count becomes 3 and the file's
                // size is added; with a list of 1 it becomes 1 and the size is subtracted. This
                // holds only if each callback reports exactly one change.
                if (selectedImages.size() > selectedCount) {  //表示增加了一个
                    selectedCount++;
                    selectedSize = selectedSize + FileUtils.getFileSize(file.getPath());
                } else {  //表示减少了一个
                    selectedCount--;
                    selectedSize = selectedSize - FileUtils.getFileSize(file.getPath());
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
        // fileManager is null when the view was built with no files.
        if (fileManager != null) {
            fileManager.removeListener(selectionListener);
            fileManager.clearImages();
        }
        // Zeroed so a recreated view starts without stale totals.
        selectedCount = 0;
        selectedSize = 0;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getResult may be null, for example before any scan has produced a result.
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();  //取到result对应子类别中的result
        files = scan == null ? null : scan.getChatImageFiles();
        // Empty state: shows the placeholder, greys both buttons and returns before any click or
        // checkbox listener is attached, so the buttons then ignore taps.
        if(null==files || files.size()<=0){
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }

        fileManager = ServiceLocator4.getInstance().create(CleanFileContract.class);
        // Registered against the view's lifecycle owner; onDestroyView also removes it explicitly.
        fileManager.addListener(getViewLifecycleOwner(), selectionListener);

        List<FileItem> fileItems =fileManager.toFileItems(files);
        adapter = new FileGridAdapter(getContext(), fileItems);
        gridFragment.setAdapter(adapter);  //用自定义的adapter

        // Checking calls selectAll, which writes the labels itself; unchecking resets the labels
        // here because deselectAll does not touch them.
        checkboxAll.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (tvSelectCount == null || tvSelectSize == null) {
                return;
            }

            if (checked) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            }
        });

        tvDetailDelete.setOnClickListener((v) -> {
            if (selectedCount == 0) {
                return;
            }

            DeleteDialog dialog = DeleteDialog.create(getActivity());
            if (dialog != null) {
                dialog.setListener(result -> {
                    if (DialogInterface.BUTTON_POSITIVE == result) {
                        //在这里删除选中的内容，并更新界面

                        //取到将要删除的项目
                        List<File> fileList = fileManager.getImages();
                        // Null entries are skipped; each selected file is removed from files by
                        // equals.
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i) != null) {
                                files.remove(fileList.get(i));
                            }
                        }

                        // Adapter items are rebuilt from the shortened files list, so items for
                        // deleted files disappear from the grid.
                        List<FileItem> remaining =fileManager.toFileItems(files);
                        // The adapter update is posted to the UI thread.
                        getActivity().runOnUiThread(() -> {
                            adapter.replaceItems(remaining);
                            //之前的内容都会被删除
                        });

                        // Deletion is requested only when the selection is non-empty, then the
                        // selection is cleared.
                        if(fileManager.getImages().size()>0) {
                            fileManager.deleteFiles(fileList);
                            fileManager.clearImages();
                        }

                        // deselectAll unticks the remaining items and zeroes the counters; the
                        // labels are reset just below.
                        adapter.deselectAll();

                        if (tvSelectCount != null && tvSelectSize != null) {
                            tvSelectCount.setText("0");
                            tvSelectSize.setText("0KB");
                        }

                        selectedCount = 0;
                        selectedSize = 0;

                    }
                });
                dialog.show();
            }
        });

        // Save handler: opens a confirmation dialog sized by the current count and resets the
        // selection when it is dismissed.
        tvDetailSave.setOnClickListener((v) -> {
            if (selectedCount == 0) {
                return;
            }

            //弹框，询问
            SaveDialog dialog = SaveDialog.create(getActivity(), (int) selectedCount);
            if (dialog != null){
                dialog.setOnDismissListener(dialogInterface -> {
                    adapter.deselectAll();
                    if (tvSelectCount != null && tvSelectSize != null) {
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                    }

                    selectedCount = 0;
                    selectedSize = 0;
                });
                dialog.show();
            }

            // The media scan request runs right after the dialog is shown, without waiting for the
            // user's choice, and only when something is selected.
            if(fileManager.getImages().size()>0) {
                this.fileManager.refreshMediaScan(fileManager.getImages());
            }
        });
        // Only reached with a non-empty list: hides the placeholder and shows the grid.
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }


    /**
     * Grid adapter over FileItem rows, each carrying a select flag that drives its checkbox; it
     * reads and writes the fragment's selectedCount, selectedSize, files and label views.
     */
    public class FileGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Context context;
        public List<FileItem> items;
        /**
         * These view fields are overwritten by each getView call, so they refer to the last row
         * built.
         */
        public ImageView previewImage ;  //预览的图片
        public CheckBox checkBox;  //用户是否选择

        public TextView sizeText;   //预览的文件的大小

        public ImageView centerImage;  //中间显示的图片,这里不起作用

        /**
         * A separate field from the fragment's fileManager, created again from ServiceLocator4 in
         * the constructor.
         */
        public CleanFileContract fileManager;

        public FileGridAdapter(Context context, @NonNull List<FileItem> list) {
            // With a null list the constructor returns early and leaves every field null.
            if (list == null) {
                return;
            }
            this.context = context;
            items = list;
            inflater = LayoutInflater.from(context);
            fileManager = ServiceLocator4.getInstance().create(CleanFileContract.class);
        }

        /**
         * Empties the current list and refills it from the given one, then redraws.
         */
        public void replaceItems(List<FileItem> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Clears the selection first so that selectFiles does not add duplicate entries. The
         * count is set from the list size and the size is summed over the files still listed.
         */
        public void selectAll() {
            // Clearing first means setImages starts from an empty selection.
            fileManager.clearImages();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(true);
                }
            }
            selectedCount = items.size();
            selectedSize = FileUtils.getFilesSize(files);

            //把所有的文件编入到selecedFile集合中
            fileManager.setImages(files);

            tvSelectCount.setText("" + items.size());
            tvSelectSize.setText(FileSizeFormatter.format(selectedSize));

            notifyDataSetChanged();
        }

        /**
         * Unticks every item and clears the selection, but leaves the text labels to the caller.
         */
        public void deselectAll() {

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(false);
                }
            }

            fileManager.clearImages();

            selectedSize = 0;
            selectedCount = 0;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the position.
            return i;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; convertView is never reused.
            view = inflater.inflate(R.layout.gridview_item, null);
            if (this.items == null) {
                return view;
            }
            FileItem imageItem = items.get(i);
            previewImage = (ImageView) view.findViewById(R.id.img_preview);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox_gridview);  //复选按钮
            sizeText = (TextView) view.findViewById(R.id.tv_file_size);  //预览文件的大小

            //我们这里没有用到centerImage
            centerImage = (ImageView) view.findViewById(R.id.img_center);
            centerImage.setVisibility(View.GONE);

            // The state is set before the listener is attached, so restoring it does not fire the
            // handler.
            checkBox.setChecked(imageItem.isSelect());

            // A toggle updates the item's flag, redraws the grid and adds or removes the file in
            // the adapter's contract.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                imageItem.setSelect(b);
                notifyDataSetChanged();
                if (b) {
                    fileManager.addImage(imageItem.getFile());  //直接将file传进去  File
                } else {
                    fileManager.removeImage(imageItem.getFile());
                }
            });
            // Glide loads the thumbnail from a file URI.
            Glide.with(context).load(Uri.fromFile(imageItem.getFile())).into(previewImage);
            sizeText.setText(FileSizeFormatter.formatFileSize(imageItem.getFile().getPath()));

            // Tapping the preview opens the image in an external viewer.
            previewImage.setOnClickListener(p ->{
                //校验
                if(null==imageItem.getFile())
                    return;

                // A size of 0 or less is treated as a missing file and shows a toast instead.
                if( FileUtils.getFileSize(imageItem.getFile().getPath())>0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        // The viewer reads the file through the app's FileProvider.
                        Uri uri = FileProvider.getUriForFile(this.context, AppUtils.FILE_PROVIDER_AUTHORITY, imageItem.getFile());
                        intent.setDataAndType(uri, "image/*" );
                        // Lets the receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        this.context.startActivity(intent);

                    } catch (Exception e) {
                        // Any failure building the URI or starting the activity is printed and
                        // swallowed.
                        e.printStackTrace();
                    }
                }else{
                    ToastUtils.show("文件不存在");
                }
            });
            return view;
        }
    }
}
