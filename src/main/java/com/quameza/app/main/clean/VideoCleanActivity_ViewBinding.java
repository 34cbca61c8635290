/*
 * Connects VideoCleanActivity to its inflated layout. The constructor looks up each required view
 * by id in source, casts it to the field's type and stores it on the activity. Clicks on the
 * button go through a debouncing listener to onViewClicked. unbind reverses this, clearing every
 * view field and the button's listener, and works once; a second call throws because target is
 * already null.
 */
package com.quameza.app.main.clean;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

public class VideoCleanActivity_ViewBinding implements Unbinder {
  private VideoCleanActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View buttonView;

  @UiThread
  public VideoCleanActivity_ViewBinding(VideoCleanActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'mScanView'", ScanAnimView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked runs
    // once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSymbolDisk = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'", AlignTopTextView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.mScanView = null;
    target.mTvValue = null;
    target.mTvUnit = null;
    target.mTvPath = null;
    target.mRecyclerView = null;
    target.mButton = null;
    target.mTvSymbolDisk = null;
    target.mClRoot = null;
    target.doorBellAnimal = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
