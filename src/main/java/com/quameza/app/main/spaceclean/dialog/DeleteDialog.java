package com.quameza.app.main.spaceclean.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The delete question of the photo and space clean screens: type 0 deletes into the recycle bin
 * or off the device, type 1 deletes from the recycle bin for good.
 */
public class DeleteDialog extends com.quameza.app.main.file.dialog.DeleteDialog {
    public final int type;

    public DeleteDialog(AppCompatActivity activity, int type) {
        super(activity);
        this.type = type;
    }

    public static DeleteDialog createWithType(Activity activity, int type) {
        return new DeleteDialog((AppCompatActivity) activity, type);
    }

    @Override
    public String getDialogTitle() {
        return type == 1 ? "彻底删除文件?" : super.getDialogTitle();
    }
}
