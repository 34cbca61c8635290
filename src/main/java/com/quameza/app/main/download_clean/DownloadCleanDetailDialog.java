/*
 * Shows a dialog with one downloaded file's name, date, size and path, plus an icon chosen from
 * the file's type. Everything is filled once in the constructor from the DownloadFileItem, and the
 * dialog keeps no reference to it.
 */
package com.quameza.app.main.download_clean;

import app.core.DownloadFileItem;
import app.core.FileSizeFormatter;
import com.bumptech.glide.Glide;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class DownloadCleanDetailDialog extends CMDialog {


    @BindView(R.id.tv_file_name)
    public TextView mTvFileName;

    @BindView(R.id.iv_file_icon)
    public ImageView mIvFileIcon;

    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.tv_file_date)
    public TextView mTvFileDate;

    @BindView(R.id.tv_file_path)
    public TextView mTvFilePath;

    public DownloadCleanDetailDialog(AppCompatActivity activity, DownloadFileItem fileItem) {
        super(activity);

        // The layout has to be set before ButterKnife.bind, which looks the fields up in the
        // dialog's window.
        setContentView(R.layout.dialog_download_clean_detail);
        ButterKnife.bind(this);


        mTvFileName.setText(fileItem.getName());


        // Each line formats one value into its string resource; the size goes through
        // FileSizeFormatter first.
        mTvFileDate.setText(String.format(activity.getString(R.string.download_clean_dialog_file_date),
            fileItem.getDate()));


        long fileSize = fileItem.getSize();
        mTvFileSize.setText(String.format(activity.getString(R.string.download_clean_dialog_file_size),
            FileSizeFormatter.format(fileSize)));


        mTvFilePath.setText(String.format(activity.getString(R.string.download_clean_dialog_file_path),
            fileItem.getPath()));


        // the file type picks the icon
        int fileType = fileItem.getType();
        // Types 5, 3 and 4 map to fixed drawables and type 2 goes on to the category check; any
        // other type sets no icon here.
        if (fileType == 5) {

            mIvFileIcon.setImageResource(R.drawable.ic_item_apk);
        } else if (fileType == 3) {

            mIvFileIcon.setImageResource(R.drawable.ic_item_doc);
        } else if (fileType == 4) {

            mIvFileIcon.setImageResource(R.drawable.ic_item_zip);
        } else if (fileType == 2) {

            // categories 6 and 7 show a thumbnail of the file itself
            if (fileItem.getCategory() == 6 ||
                fileItem.getCategory() == 7) {

                try {
                    // Glide loads the file's own content as the image.
                    Glide.with(activity).load(Uri.fromFile(fileItem.getFile())).into(mIvFileIcon);
                } catch (Exception e) {
                    // If starting the load throws, the generic drawable is used instead.
                    e.printStackTrace();

                    mIvFileIcon.setImageResource(R.drawable.ic_item_waw);
                }
            } else {

                mIvFileIcon.setImageResource(R.drawable.ic_item_waw);
            }
        }


    }
}
