/*
 * View holder for photo items that only passes the item view to BaseViewHolder.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

public class PhotoViewHolder extends BaseViewHolder {
    public PhotoViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
