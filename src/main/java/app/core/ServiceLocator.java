/*
 * Registers, in a map inherited from ServiceBase, which implementation classes back each
 * ad-related service interface, and holds app-wide context state for the ad modules. The instance
 * is created lazily under a class lock. init stores the context. Only when
 * NotificationAccessChecker reports the permission does it initialise the native view, stats, ad
 * and SDK modules and launch TransparentActivity. Otherwise, on Android P and later, it sets a
 * WebView data directory suffix instead.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.RestrictTo;

import cm.tt.cmmediationchina.view.TransparentActivity;

import java.util.HashMap;

public class ServiceLocator extends ServiceBase {

    public final Class<?>[] serviceClasses;

    public static ServiceLocator instance;

    public ServiceLocator() {
        (serviceMap = new HashMap<>()).put(AdManager.class, new ServiceEntry(new Class<?>[]{ AdManager2.class }, new Named[]{ null }));
        serviceMap.put(AdInfo.class, new ServiceEntry(new Class<?>[]{ AdSlotConfig.class }, new Named[]{ null }));
        serviceMap.put(AdSlot.class, new ServiceEntry(new Class<?>[]{ AdListParser.class }, new Named[]{ null }));
        serviceMap.put(PricedAdList.class, new ServiceEntry(new Class<?>[] { AdConfigData.class }, new Named[] { null }));
        serviceMap.put(BannerService.class, new ServiceEntry(new Class<?>[] { DefaultBannerService.class }, new Named[] { null }));
        // AdEventListener maps to four implementations, each with a null name because a new Named
        // array holds only nulls; getServiceClasses exposes this same array.
        serviceClasses = new Class<?>[]{ GdtAdapter.class, AdHost.class, KsAdapter.class, BaiduAdProvider.class };
        serviceMap.put(AdEventListener.class, new ServiceEntry(serviceClasses, new Named[serviceClasses.length]));
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public static Context appContext;
    public static Activity currentActivity;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initModules(Context context) {
        NativeViewFactory.init(context);
        StatsModule.init(context);
        AdModule.init(context);
        AdSdkProvider.init(context);
    }

    public static boolean initialized;

    public static void init(Context context) {
        appContext = context;

        // The permission is checked on each init call; when it is missing, this method initialises
        // none of the modules.
        final boolean hasOverlayPerm = NotificationAccessChecker.isGranted(context);
        if (hasOverlayPerm) {
            initModules(context);
            TransparentActivity.launch(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView.setDataDirectorySuffix must run before any WebView is created in the
            // process, or the platform throws.
            WebView.setDataDirectorySuffix(NotificationAccessChecker.getDataDirectorySuffix(context));
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Class<?>[] getServiceClasses() {
        // Returns the array itself, so callers share it with the AdEventListener entry.
        return serviceClasses;
    }
}
