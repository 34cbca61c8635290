/*
 * Shows a confirmation dialog before private pictures or videos are permanently deleted or made
 * visible to others. Two static factories build the dialog: showDeleteDialog uses type 1 and
 * showShareDialog uses type 2. BaseDialog then uses getLayoutId, getDialogTitle and
 * onContentViewCreated to fill the layout, the title and the message from the stored type and
 * mediaType.
 */
package com.quameza.app.main.privatephoto.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.qianhuan.master.fastclean.R;

public class PrivatePhotoDeleteDialog extends BaseDialog {

    /**
     * Chooses the message in onContentViewCreated. 1 asks about permanent deletion and 2 asks
     * about making the files visible to others. Any other value leaves the message text as the
     * layout defines it.
     */
    public int type;
    /**
     * Only 2 gives the video title. Every other value gives the picture title.
     */
    public int mediaType;

    public PrivatePhotoDeleteDialog(AppCompatActivity context, int mediaType, int type) {
        super(context);
        this.type = type;
        this.mediaType = mediaType;
    }

    public static PrivatePhotoDeleteDialog showDeleteDialog(Activity activity, int mediaType) {
        // Returns null without showing anything when the activity is missing, finishing or not an
        // AppCompatActivity, so callers must check the result.
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        PrivatePhotoDeleteDialog privatePhotoDeleteDialog = new PrivatePhotoDeleteDialog((AppCompatActivity) activity, mediaType, 1);
        privatePhotoDeleteDialog.show();
        return privatePhotoDeleteDialog;
    }

    public static PrivatePhotoDeleteDialog showShareDialog(Activity activity, int mediaType) {
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        PrivatePhotoDeleteDialog privatePhotoDeleteDialog = new PrivatePhotoDeleteDialog((AppCompatActivity) activity, mediaType, 2);
        privatePhotoDeleteDialog.show();
        return privatePhotoDeleteDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_delete;
    }

    @Override
    public String getDialogTitle() {
        if (mediaType == 2)
            return "视频";
        return "图片";
    }

    @Override
    public void onContentViewCreated(View rootView) {
        setCancelText("稍后");
        setConfirmText("确定");
        setConfirmTextColor(getContext().getResources().getColor(R.color.white));
        setConfirmBackground(getContext().getResources().getDrawable(R.drawable.bg_fun_btn_blue));
        // The message view is looked up by the id rgp_gender_choose in layout_delete.
        TextView textView = findViewById(R.id.rgp_gender_choose);
        switch (type) {
            case 1:
                textView.setText("你确定要永久删除选中的文件吗？");
                break;
            case 2:
                textView.setText("你确定要将选中的文件对其他人可见吗？");
                break;
            default:
                break;
        }
    }
}
