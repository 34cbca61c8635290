/*
 * A delete-confirmation dialog built on BaseDialog. It supplies the tip layout and the title, and
 * sets the cancel and delete button labels in onContentViewCreated.
 */
package com.quameza.app.main.file.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.qianhuan.master.fastclean.R;

/**
 * 上层浮层
 */
public class DeleteDialog extends BaseDialog {

  public DeleteDialog(AppCompatActivity appCompatActivity) {
    super(appCompatActivity);
  }

  public static DeleteDialog create(Activity activity) {
    // Returns null when the activity is missing, is finishing or is not an AppCompatActivity, so
    // callers must check the result before using it.
    if (activity != null && !activity.isFinishing() && activity instanceof AppCompatActivity) {
      return new DeleteDialog((AppCompatActivity) activity);
    } else {
      return null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_delete_tip;
  }

  @Override
  public String getDialogTitle() {
    return "删除文件?";
  }

  @Override
  public void onContentViewCreated(View contentView) {
    setCancelText("取消");
    setConfirmText("删除");
  }
}
