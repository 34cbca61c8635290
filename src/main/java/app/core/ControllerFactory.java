package app.core;

/**
 * Hands out the device controllers.
 */
public class ControllerFactory {
    public static FlashlightController flashlightController;

    public static synchronized FlashlightController getFlashlightController() {
        if (flashlightController == null) {
            flashlightController = new FlashlightController(ServiceRegistry.getContext());
        }
        return flashlightController;
    }
}
