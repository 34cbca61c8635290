/*
 * Shows the images saved in the weixin folder, taken from the WeChat scan result, as a grid where
 * the user picks files to delete or to pass to the save action. Selection is held in two places:
 * each FileItem's select flag drives the cell checkboxes, while the CleanFileContract service
 * keeps the chosen File list. selectionListener turns the service's change notices into the
 * selectedCount and selectedBytes totals shown in the bottom bar. The select-all box, the delete
 * and save buttons and the cell checkboxes all write to both places, and each one resets the
 * totals and labels itself.
 */
package com.quameza.app.main.file.img;

import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.CleanFileContract;
import app.core.CleanFileListener;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import com.bumptech.glide.Glide;
import app.core.ServiceLocator;
import app.core.WechatFileCollector;
import app.core.ToastUtils;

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
 * Grid of the images saved in the weixin folder, from the WeChat scan result, with select-all,
 * delete and save actions.
 * Selection state lives both in the FileItem flags and in the CleanFileContract service, and the
 * counters here mirror it.
 */
public class GridViewSaveImgFragment extends BaseFragment {
    @BindView(R.id.grid_fragment)
    public GridView gridFragment;
    public ImageGridAdapter adapter;
    public long selectedCount = 0;//选择的个数
    public long selectedBytes = 0;//选择的字节大小；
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
     * Scan-result list backing the grid; the delete handler removes entries from it in place, and
     * selectAll hands this list, not the adapter's items, to the service and to the size total.
     */
    public List<File> files;
    public CleanFileContract fileManager;

    /**
     * Works out the totals by comparing the new selection size with selectedCount: a longer list
     * means file was added, otherwise it was removed. Example: with selectedCount 2, a list of 3
     * raises it to 3 and adds file's size; a later list of 1 lowers it to 2 and subtracts. The
     * count label comes from the list itself and the size label from the running total.
     */
    public CleanFileListener selectionListener = new CleanFileListener() {
        @Override
        public void onOthersChanged(List<File> selectedItems, File file) {
            // Views are null once the binding is cleared, so late notices are ignored.
            if (tvSelectCount == null || tvSelectSize == null || selectedItems == null) {
                return;
            }
            // An empty selection resets both totals outright instead of subtracting file's size.
            if (selectedItems.size() == 0) {
                selectedCount = 0;
                selectedBytes = 0;
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            } else {
                tvSelectCount.setText("" + selectedItems.size());
                if (selectedItems.size() > selectedCount) {
                    selectedCount += 1;
                    selectedBytes += FileUtils.getFileSize(file.getPath());
                } else {
                    selectedCount -= 1;
                    selectedBytes -= FileUtils.getFileSize(file.getPath());

                }
                tvSelectSize.setText(FileSizeFormatter.format(selectedBytes));
            }
        }
    };

    /**
     * The listener is removed before clearOthers, so no change notice sent while clearing reaches
     * this fragment as its views go away; the totals are zeroed so a recreated view starts from
     * nothing.
     */
    @Override
    public void onDestroyView() {

        if (fileManager != null) {
            fileManager.removeListener(selectionListener);
            fileManager.clearOthers();
        }
        selectedCount = 0;
        selectedBytes = 0;
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gridview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no snapshot, files is null, which leads to the empty-state branch.
        WechatFileCollector.ScanResult2 scan = WechatFileCollector.getInstance().getResult();
        this.files = scan == null ? null : scan.getSavedImageFiles();
        // An empty or missing list shows the empty panel, greys both buttons and returns before
        // the service is fetched, so fileManager and adapter stay null and no click handler is
        // set; onDestroyView checks fileManager for this case.
        if (files == null || files.size() <= 0) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }
        fileManager = ServiceLocator.get().getService(CleanFileContract.class);
        // Registered against the view lifecycle owner, and also removed by hand in onDestroyView.
        fileManager.addListener(getViewLifecycleOwner(), selectionListener);

        // The adapter's list is built from files once here; later changes to files reach the grid
        // only through replaceItems.
        List<FileItem> temps = fileManager.toFileItems(files);

        adapter = new ImageGridAdapter(getContext(), temps);
        //给GridView设置适配器
        gridFragment.setAdapter(adapter);

        //checkBox 全选
        checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                adapter.selectAll();
            } else {
                // deselectAll zeros the totals but leaves the labels, so they are reset here.
                adapter.deselectAll();
                tvSelectCount.setText("0");
                tvSelectSize.setText("0KB");
            }
        });
        tvDetailDelete.setOnClickListener(v -> {
            // selectedCount, not the service list, is the guard, so nothing happens with no
            // selection.
            if (selectedCount == 0) {
                return;
            }
            DeleteDialog dialog = DeleteDialog.create(getActivity());
            if (dialog != null) {
                dialog.setListener(result -> {
                    //删除弹框
                    if (DialogInterface.BUTTON_POSITIVE == result) {
                        //（1）删除 files 中的数据，
                        List<File> items = fileManager.getOthers();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) != null) {
                                files.remove(items.get(i));
                            }
                        }
                        List<FileItem> temp = fileManager.toFileItems(files);
                        //（2）更新 adapter
                        getActivity().runOnUiThread(() -> {
                            adapter.replaceItems(temp);
                        });
                        //（3）删除手机中的图片
                        if (fileManager.getOthers().size() > 0) {
                            // Deletes the removed files from the phone before the selection is
                            // cleared.
                            fileManager.deleteFiles(items);
                            fileManager.clearOthers();
                        }
                        adapter.deselectAll();
                        tvSelectCount.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedBytes = 0;
                    }
                });
                dialog.show();
            }
        });

        tvDetailSave.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }
            // The count is narrowed to int for the dialog; checkboxes, labels and totals are reset
            // only when the dialog is dismissed.
            SaveDialog dialog = SaveDialog.create(getActivity(), (int) selectedCount);
            if (dialog != null) {
                dialog.setOnDismissListener(dialogInterface -> {
                    adapter.deselectAll();
                    tvSelectCount.setText("0");
                    tvSelectSize.setText("0KB");
                    selectedCount = 0;
                    selectedBytes = 0;
                });
                dialog.show();
            }
            //保存选中的图片
            if (fileManager.getOthers().size() > 0) {
                fileManager.refreshMediaScan(fileManager.getOthers());
            }
        });

        // Only reached with a non-empty list, after every handler is set.
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    //将图片文件列表显示到GridView中
    public class ImageGridAdapter extends BaseAdapter {

        //上下文对象
        public Context context;
        /**
         * These hold the views of the most recently bound cell; each getView call overwrites them,
         * so they do not stay tied to any one position.
         */
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView sizeText;
        public ImageView centerImage;
        public List<FileItem> items;
        public LayoutInflater inflater;
        public CleanFileContract fileManager;

        /**
         * With null items the constructor returns before setting any field, leaving context,
         * items, inflater and fileManager null.
         */
        public ImageGridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);

            fileManager = ServiceLocator.get().getService(CleanFileContract.class);
        }

        /**
         * Clears and refills the list given to the constructor, so the adapter keeps the same list
         * instance.
         */
        public void replaceItems(List<FileItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        //用户点击全选，引起相册界面所有条目被选择，但有可能会有被用户取消选择的条目
        public void selectAll() {

            // The service list is cleared, then replaced by the whole files list in one call, so
            // the totals are set directly rather than built from listener deltas. Example: with 5
            // items, selectedCount becomes 5 and the count label reads "5".
            fileManager.clearOthers();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(true);
                }
            }
            selectedCount = items.size();
            selectedBytes = FileUtils.getFilesSize(files);
            fileManager.setOthers(files);

            tvSelectCount.setText("" + items.size());
            tvSelectSize.setText(FileSizeFormatter.format(selectedBytes));
            notifyDataSetChanged();
        }

        //用户点击全不选，引起相册界面的条目全部被取消选择
        public void deselectAll() {

            // Leaves the count and size labels alone; every caller resets them.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(false);
                }
            }
            fileManager.clearOthers();
            selectedCount = 0;
            selectedBytes = 0;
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
            // The position doubles as the id, so ids shift when replaceItems changes the list.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            //每次重新构建GridView要显示的条目
            convertView = inflater.inflate(R.layout.gridview_item, null);
            if (items == null) {
                return convertView;
            }
            // The item is captured by the click lambdas below, so they act on this position's file
            // even after the adapter's view fields move to another cell.
            final FileItem item = items.get(position);
            //获取ImageView和CheckBox组件
            previewImage = (ImageView) convertView.findViewById(R.id.img_preview);
            checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_gridview);
            sizeText = (TextView) convertView.findViewById(R.id.tv_file_size);

            centerImage = (ImageView) convertView.findViewById(R.id.img_center);
            centerImage.setVisibility(View.GONE);
            // The checked state is set before the listener is attached, so restoring it calls
            // neither addOther nor removeOther.
            checkBox.setChecked(item.isSelect());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Updates only the flag and the service list; the totals change through the
                // fragment's selectionListener, and notifyDataSetChanged rebinds every visible
                // cell.
                item.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked) {
                    fileManager.addOther(item.getFile());
                } else {
                    fileManager.removeOther(item.getFile());
                }
            });
            //使用图片加载库加载图片
            Glide.with(context)
                    .load(Uri.fromFile(item.getFile()))
                    .into(previewImage);
            sizeText.setText(FileSizeFormatter.formatPath(item.getFile().getPath()));

            //注册ImageView的点击事件
            previewImage.setOnClickListener(v -> {
                if (item.getFile() == null) {
                    return;
                }

                // Opens the viewer only when FileUtils.getFileSize reports more than zero;
                // otherwise a toast says the file does not exist.
                if (FileUtils.getFileSize(item.getFile().getPath()) > 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The viewer reads the file through the app's FileProvider; any failure is
                        // only logged.
                        Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, item.getFile());
                        intent.setDataAndType(uri, "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("文件不存在");
                }
            });

            return convertView;
        }
    }
}
