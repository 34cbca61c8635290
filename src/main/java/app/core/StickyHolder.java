package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianhuan.master.fastclean.R;

/**
 * Row of a HeaderAdapter; the sticky header reuses a group row holder.
 */
public class StickyHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView size;
    public final ImageView check;

    public StickyHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        size = itemView.findViewById(R.id.tv_size);
        check = itemView.findViewById(R.id.iv_select);
    }
}
