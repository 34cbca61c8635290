package app.core;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;

import java.util.List;

/**
 * Events of the PhotoManager; screens override the ones they need.
 */
public abstract class PrivatePhotoListener {
    public void onPhotosLoaded(List<IPrivatePhotoBean> list) {
    }

    public void onGroupUpdated(IPrivatePhotoBean bean, int position) {
    }

    public void onListUpdated(List<IPrivatePhotoBean> list, int type) {
    }

    public void onQueryAllGoneComplete(List<IPrivatePhotoBean> list, int type) {
    }

    public void onItemUpdated(IPrivatePhotoBean bean, int position, int type) {
    }

    public void onTypeChanged(int type) {
    }

    public void onItemRemoved(IPhotoItem item) {
    }

    public void onItemHidden(IPhotoItem item) {
    }

    public void onGoneChanged(int type) {
    }

    public void onGoneBeanChanged(IPrivatePhotoBean bean) {
    }
}
