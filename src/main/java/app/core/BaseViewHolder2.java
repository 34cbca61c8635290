package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of BaseRecyclerAdapter rows (and of its header view). */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
