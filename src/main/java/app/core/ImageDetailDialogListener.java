/*
 * Dialog result listener for ImageDetailActivity: a result of -1 makes the activity's image
 * manager run onConfirm, and any other result is ignored.
 */
package app.core;

import com.quameza.app.main.base.BaseDialog;
import com.quameza.app.main.spaceclean.ImageDetailActivity;

public class ImageDetailDialogListener implements BaseDialog.ResultListener {
    public final ImageDetailActivity activity;

    public ImageDetailDialogListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resId) {
        if (resId == -1) {
            ImageDetailActivity.getImageManager(activity).onConfirm();
        }
    }
}
