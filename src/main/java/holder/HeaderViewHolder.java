package holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.BaseViewHolder;

/**
 * Holder of a list's header view; it binds nothing.
 */
public class HeaderViewHolder extends BaseViewHolder {
    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
