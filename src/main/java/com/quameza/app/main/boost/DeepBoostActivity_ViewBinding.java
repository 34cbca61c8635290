/*
 * Binds and releases the eight views of DeepBoostActivity. The constructor looks up each view by
 * id in source with a required lookup, which throws if the view is absent or not of the declared
 * type and uses the quoted field name in its message. unbind may run only once: it clears target
 * before nulling the fields, and a second call throws.
 */
package com.quameza.app.main.boost;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class DeepBoostActivity_ViewBinding implements Unbinder {
    public DeepBoostActivity target;

    @UiThread
    public DeepBoostActivity_ViewBinding(DeepBoostActivity target, View source) {
        this.target = target;

        // Every lookup here is required, unlike the row binding's plain spacer lookup, so a layout
        // missing any of these ids fails at bind time.
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", Button.class);
        target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanView'", ScanAnimView.class);
        target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepBoostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw instead of nulling the
        // fields again.
        this.target = null;

        target.tvValue = null;
        target.tvSymbolPercent = null;
        target.recyclerView = null;
        target.button = null;
        target.scanView = null;
        target.flItemContainer = null;
        target.clRoot = null;
        target.doorBellAnimal = null;
    }
}
