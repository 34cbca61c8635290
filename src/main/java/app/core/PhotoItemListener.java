/*
 * Callback for click and long-click on a photo item, given the item and its list position.
 */
package app.core;

import com.quameza.app.bean.privatephoto.IPhotoItem;

public interface PhotoItemListener {

    void onItemClick(IPhotoItem item, int position);

    void onItemLongClick(IPhotoItem item, int position);

}
