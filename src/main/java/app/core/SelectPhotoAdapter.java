package app.core;

import com.quameza.app.bean.privatephoto.IPhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item of one device folder, with no overflow cell; a tap flips the item, then tells the listener.
 */
public class SelectPhotoAdapter extends PhotoSelectAdapter {

    public SelectPhotoAdapter(List<IPhotoItem> list) {
        setData(list);
    }

    public void setOnItemListener(PhotoItemListener listener) {
        setListener(listener);
    }

    public void setData(List<IPhotoItem> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
