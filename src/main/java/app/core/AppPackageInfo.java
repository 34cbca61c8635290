/*
 * Gives the app name, install time and uninstall action for the package from the inherited
 * getPackageName, passing the caller's Context and that name to PackageUtils.
 */
package app.core;

import android.content.Context;

public class AppPackageInfo extends AppItemEditor implements AppInfoApi {

    @Override
    public String getAppName(Context context) {
        return PackageUtils.getAppName(context, getPackageName());
    }

    @Override
    public void uninstall(Context context) {
        PackageUtils.uninstall(context, getPackageName());
    }

    @Override
    public long getInstallTime(Context context) {
        return PackageUtils.getInstallTime(context, getPackageName());
    }

}
