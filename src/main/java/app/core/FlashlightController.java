package app.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera's torch.
 */
public class FlashlightController {
    public final Context context;
    public boolean open;

    public FlashlightController(Context context) {
        this.context = context;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        setTorch(true);
    }

    public void close() {
        setTorch(false);
    }

    public final void setTorch(boolean on) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (ids.length > 0) {
                manager.setTorchMode(ids[0], on);
                open = on;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
