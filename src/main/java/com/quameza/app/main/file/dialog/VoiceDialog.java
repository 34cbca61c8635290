/*
 * A notice dialog built on BaseDialog2. It reuses the delete tip layout, shows a prompt title, and
 * fills the bound TextView with a message saying that chat audio is encrypted and can't be played.
 */
package com.quameza.app.main.file.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.quameza.app.main.base.BaseDialog2;
import com.qianhuan.master.fastclean.R;

/**
 * 上层浮层
 */
public class VoiceDialog extends BaseDialog2 {

  @BindView(R.id.rgp_gender_choose)
  public TextView rgpGenderChoose;

  public VoiceDialog(AppCompatActivity appCompatActivity) {
    super(appCompatActivity);
  }

  public static VoiceDialog create(Activity activity) {
    if (activity != null && !activity.isFinishing() && activity instanceof AppCompatActivity) {
      return new VoiceDialog((AppCompatActivity) activity);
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
    return "提示";
  }

  @Override
  public void onContentViewCreated(View contentView) {
    // Only the confirm label is changed here; the cancel button keeps whatever BaseDialog2 gives
    // it.
    setConfirmText("好的");
    rgpGenderChoose.setText("由于微信对聊天音频进行加密，暂不支持播放");
  }
}
