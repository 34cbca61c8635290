/*
 * Copies each view of a card row into the matching public field of a CardViewHolder, and later
 * clears those fields. The constructor resolves every id inside the source view and checks the
 * view's class. Unbind drops the holder reference and then nulls all eight fields, so the holder
 * no longer keeps the row's views alive.
 */
package com.quameza.app.main.result;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and the first unbind. Unbind uses it as its
   * already-cleared flag.
   */
  public CardViewHolder target;

  @UiThread
  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted text names
    // the failing field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.flIconContainer = Utils.findRequiredViewAsType(source, R.id.fl_icon_container, "field 'flIconContainer'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExecute = Utils.findRequiredViewAsType(source, R.id.tv_execute, "field 'tvExecute'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.item_ad_view, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second unbind fails the check above
    // instead of repeating the work.
    this.target = null;

    target.ivIcon = null;
    target.flIconContainer = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvExecute = null;
    target.mCardView = null;
    target.mConstraintLayout = null;
    target.mFrameLayout = null;
  }
}
