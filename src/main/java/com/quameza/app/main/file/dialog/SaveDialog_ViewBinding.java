/*
 * Extends the base dialog binding with SaveDialog's progress bar and LinearLayout. The constructor
 * lets the base class bind its views first and then binds these two. unbind clears these two, then
 * hands over to the base unbind.
 */
package com.quameza.app.main.file.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.qianhuan.master.fastclean.R;

public class SaveDialog_ViewBinding extends BaseDialog_ViewBinding {
  public SaveDialog target;

  @UiThread
  public SaveDialog_ViewBinding(SaveDialog target, View source) {
    super(target, source);

    this.target = target;

    target.notificationDrinkProgress = Utils.findRequiredViewAsType(source, R.id.notification_drink_progress, "field 'notificationDrinkProgress'", ProgressBar.class);
    target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaveDialog target = this.target;
    // Calling unbind twice throws here, before the base unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationDrinkProgress = null;
    target.rgpGenderChoose = null;

    super.unbind();
  }
}
