/*
 * Callbacks for the outcomes of a permission request.
 */
package app.core;

public interface PermissionEvents extends ViewLifecycle {
    void onPermissionGranted();
    void onPermissionDenied();
    void onPermissionNotGranted();
    void onPermissionRationale();
}
