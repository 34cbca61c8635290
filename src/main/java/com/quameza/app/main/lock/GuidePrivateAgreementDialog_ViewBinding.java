/*
 * Binds the title, tips, disagree and agree views of GuidePrivateAgreementDialog by id for
 * ButterKnife, and clears them on unbind. onCreate needs these views bound before it sets the
 * texts and listeners.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GuidePrivateAgreementDialog_ViewBinding implements Unbinder {
  public GuidePrivateAgreementDialog target;

  @UiThread
  public GuidePrivateAgreementDialog_ViewBinding(GuidePrivateAgreementDialog target, View source) {
    this.target = target;

    // Throws if an id is missing from source or has another view type, with the quoted field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePrivateAgreementDialog target = this.target;
    // A repeat unbind throws instead of quietly clearing a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.tvDisagree = null;
    target.tvAgree = null;
  }
}
