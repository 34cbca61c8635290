/*
 * Base step of a permission request chain. It shares one params object with a normal and a special
 * delegate. finish() either starts the next task in the chain or, when there is none, gathers the
 * final granted and denied lists and reports them.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequestBase implements PermissionTask {
  public PermissionParams requestParams;
  public ShapeAnimatorFactory normalDelegate;

  public SpecialDelegate specialDelegate;
  public PermissionTask delegate;

  public PermissionRequestBase(PermissionParams requestParams) {
    this.requestParams = requestParams;
    normalDelegate = new ShapeAnimatorFactory(requestParams, this);
    specialDelegate = new SpecialDelegate(this.requestParams, this);
  }

  /**
   * The denied list merges denied, permanently denied and unresolved permissions. Background
   * location is checked last, live, and goes to granted or denied. Success means an empty denied
   * list; the callback receives a copy of the granted permissions, and with no callback the result
   * is dropped.
   */
  @Override
  public void finish() {
    if (delegate != null) {
      delegate.request();
    } else {
      List<String> deniedList = new ArrayList<String>();
      deniedList.addAll(requestParams.deniedPermissions);
      deniedList.addAll(requestParams.permanentlyDeniedPermissions);
      deniedList.addAll(requestParams.unresolvedPermissions);
      if (requestParams.requestBackgroundLocation) {
        if (PermissionUtils.isGranted(requestParams.context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
          requestParams.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        } else {
          deniedList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
      }
      if (requestParams.requestCallback != null) {
        requestParams.requestCallback.onResult(
            deniedList.isEmpty(), new ArrayList<String>(requestParams.grantedPermissions), deniedList);
      }
    }
  }

  @Override
  public ShapeAnimatorFactory getNormalDelegate() {
    return normalDelegate;
  }

  @Override
  public SpecialDelegate getSpecialDelegate() {
    return specialDelegate;
  }
}
