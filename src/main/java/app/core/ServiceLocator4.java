package app.core;

import java.util.HashMap;

/**
 * Locator of the app's own managers.
 */
public class ServiceLocator4 extends ServiceRegistry {

    public ServiceLocator4() {
        (bindings = new HashMap<>()).put(ICloudConfig.class, new Binding(new Class<?>[]{AdConfig4.class}, new Named[]{null}));
        bindings.put(AdRule.class, new Binding(new Class<?>[]{AdRule.class}, new Named[]{null}));
        bindings.put(PhotoManager.class, new Binding(new Class<?>[]{PrivatePhotoManager.class}, new Named[]{null}));
        bindings.put(CleanFileContract.class, new Binding(new Class<?>[]{CleanFileHolder.class}, new Named[]{null}));
        bindings.put(NotificationBuilder.class, new Binding(new Class<?>[]{CleanNotifier.class}, new Named[]{null}));
        bindings.put(CleanManager.class, new Binding(new Class<?>[]{NotificationPresenter.class}, new Named[]{null}));
        bindings.put(FixManager.class, new Binding(new Class<?>[]{FixManagerImpl.class}, new Named[]{null}));
        bindings.put(EventMonitor.class, new Binding(new Class<?>[]{EventMonitor.class}, new Named[]{null}));
        bindings.put(EventHandler.class, new Binding(new Class<?>[]{EventHandler.class}, new Named[]{null}));
        bindings.put(BoostManager.class, new Binding(new Class<?>[]{BoostManagerImpl.class}, new Named[]{null}));
        bindings.put(CleanFeatureFlag.class, new Binding(new Class<?>[]{CleanFeatureFlag.class}, new Named[]{null}));
        bindings.put(FragmentTracker.class, new Binding(new Class<?>[]{FragmentTracker.class}, new Named[]{null}));
        bindings.put(LockController.class, new Binding(new Class<?>[]{LockManager.class}, new Named[]{null}));
        bindings.put(LockStatusService.class, new Binding(new Class<?>[]{LockStatusService.class}, new Named[]{null}));
        bindings.put(AntivirusState.class, new Binding(new Class<?>[]{AntivirusState.class}, new Named[]{null}));
        bindings.put(AppListProvider.class, new Binding(new Class<?>[]{com.quameza.app.core.appmanager.AppMgr.class}, new Named[]{null}));
        bindings.put(AppInfoApi.class, new Binding(new Class<?>[]{AppPackageInfo.class}, new Named[]{null}));
        bindings.put(AppSettings.class, new Binding(new Class<?>[]{AppSettings.class}, new Named[]{null}));
        bindings.put(DownloadCleanManager.class, new Binding(new Class<?>[]{DownloadCleanManager.class}, new Named[]{null}));
        bindings.put(ScanController.class, new Binding(new Class<?>[]{ScanController.class}, new Named[]{null}));
        bindings.put(VideoScanner.class, new Binding(new Class<?>[]{VideoScanner.class}, new Named[]{null}));
        bindings.put(AppLockManager.class, new Binding(new Class<?>[]{AppLockManager.class}, new Named[]{null}));
        bindings.put(NewUserConfig.class, new Binding(new Class<?>[]{NewUserConfig.class}, new Named[]{null}));
        bindings.put(DownloadApi.class, new Binding(new Class<?>[]{DownloadApi.class}, new Named[]{null}));
        bindings.put(RateManager.class, new Binding(new Class<?>[]{RateManager.class}, new Named[]{null}));
        bindings.put(ResultHandler.class, new Binding(new Class<?>[]{ResultHandler.class}, new Named[]{null}));
        bindings.put(FragmentInjector.class, new Binding(new Class<?>[]{FragmentInjector.class}, new Named[]{null}));
        bindings.put(JpService.class, new Binding(new Class<?>[]{JpService.class}, new Named[]{null}));
        bindings.put(PushSync.class, new Binding(new Class<?>[]{PushSync.class}, new Named[]{null}));
        bindings.put(BackgroundTasks.class, new Binding(new Class<?>[]{BackgroundTasks.class}, new Named[]{null}));
        bindings.put(InstallListener.class, new Binding(new Class<?>[]{InstallListener.class}, new Named[]{null}));
        bindings.put(BoostOverlayContract.class, new Binding(new Class<?>[]{DeepBoostOverlay.class}, new Named[]{null}));
        bindings.put(PhotoCleanManager.class, new Binding(new Class<?>[]{CleanManager2.class}, new Named[]{null}));
        bindings.put(CleanManager3.class, new Binding(new Class<?>[]{CleanManager2.class}, new Named[]{null}));
        bindings.put(StoragePathConfig.class, new Binding(new Class<?>[]{StoragePathConfig.class}, new Named[]{null}));
        bindings.put(CleanService.class, new Binding(new Class<?>[]{CleanService.class}, new Named[]{null}));
        bindings.put(FragmentLifecycleListener.class, new Binding(new Class<?>[]{com.quameza.app.core.fragment.FragmentMgrImpl.class}, new Named[]{null}));
    }

    public static ServiceLocator4 getInstance() {
        return of(ServiceLocator4.class);
    }

    public static ServiceLocator4 getFactory() {
        return getInstance();
    }

    public static ServiceLocator4 get() {
        return getInstance();
    }

    public static ServiceLocator4 getServices() {
        return getInstance();
    }
}
