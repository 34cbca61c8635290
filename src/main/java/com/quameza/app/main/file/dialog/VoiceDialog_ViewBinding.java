/*
 * Adds VoiceDialog's single TextView to the bindings made by BaseDialog2_ViewBinding. The
 * constructor binds the base views first. On unbind, this field is cleared before the base unbind
 * runs.
 */
package com.quameza.app.main.file.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseDialog2_ViewBinding;
import com.qianhuan.master.fastclean.R;

public class VoiceDialog_ViewBinding extends BaseDialog2_ViewBinding {
  public VoiceDialog target;

  @UiThread
  public VoiceDialog_ViewBinding(VoiceDialog target, View source) {
    super(target, source);

    this.target = target;

    target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceDialog target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgpGenderChoose = null;

    super.unbind();
  }
}
