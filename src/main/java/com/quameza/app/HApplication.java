/*
 * Boots the app process: onCreate publishes the static instance, sets up the service locators
 * before super.onCreate, and then, only when notification access is granted, starts the lock,
 * clean, background and push services and wires the news-tip callbacks. onInit applies a cached
 * cloud config and asks for a splash ad. State shared across these paths is the static instance,
 * the config field that scheduleTask fills and the tip callbacks read through getConfig, and a
 * database that is opened lazily on first use.
 */
package com.quameza.app;

import app.core.ApiSettings;
import app.core.AdManager;
import app.core.AdScheduler;
import app.core.AdServiceLocator;
import app.core.AppContext;
import app.core.BackgroundTasks;
import app.core.BoxDatabase;
import app.core.ButtonStyle;
import app.core.CleanManager;
import app.core.ConfigService;
import app.core.FragmentTracker;
import app.core.ICloudConfig;
import app.core.InstallListener;
import app.core.JpService;
import app.core.LockController;
import app.core.NativeLoader;
import app.core.NewsSource;
import app.core.NewsSourceCallback;
import app.core.NotificationAccessChecker;
import app.core.NotificationBuilder;
import app.core.PushSync;
import app.core.Prefs;
import app.core.ReportUtils;
import app.core.SceneConfig;
import app.core.SceneItem;
import app.core.ServiceLocator;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.ServiceLocator5;
import app.core.ServiceManager;
import app.core.ServiceRegistry;
import app.core.SplashPolicy;
import app.core.StartupUtils;
import app.core.TimeUtils;
import app.core.TipsBean;
import app.core.TipsText;
import app.core.WallPreviewService;
import app.core.WallStatReporter;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;

import com.quameza.app.main.lock.SecretGuardActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HApplication extends AppContext {
    /**
     * Volatile so that the double-checked locking in getDatabase never hands another thread a
     * reference to a half-constructed database.
     */
    public static volatile BoxDatabase database;
    /**
     * Null until onCreate assigns it, so getInstance, getApp and getDatabase need onCreate to have
     * run first.
     */
    public static HApplication instance;

    public static HApplication getInstance() {
        return instance;
    }

    /**
     * Null until scheduleTask runs. The tip callbacks read it through getConfig and call
     * getDefaultConfig or getSceneConfig on it without a null check, so it must be set before any
     * tip is shown or clicked.
     */
    public NotificationBuilder config;

    @NonNull
    @Override
    public ApiSettings getAdConfig() {
        // Builds a new settings object on every call; nothing here caches it.
        return new ApiSettings(true,
                "app-host.example",
                "YOUR_APP_SECRET",
                "HW",
                "campaign_1",
                "clean_q4_white_blue",
                false
        );
    }

    static {
        // Runs once, when the class is loaded, before any instance method of this class can run.
        NativeLoader.load();
    }

    @Override
    public void onInit(boolean firstLaunch) {
        // With no cached config the method returns at once, skipping the cloud config, the splash
        // ad, scheduling, the push service and the fragment tracker.
        JSONObject cacheConfig = AdServiceLocator.getInstance().get(ConfigService.class).loadConfig();
        if (cacheConfig == null) return;
        ICloudConfig cloudConfig = ServiceLocator4.getInstance().get(ICloudConfig.class);
        // init runs before applyConfig so the cached JSON is applied to an initialised config.
        cloudConfig.init();
        cloudConfig.applyConfig(cacheConfig);
        ServiceLocator.getInstance().get(AdManager.class).show("splash_ad", "application");
        // onCreate may already have called scheduleTask and initJpService when access is granted,
        // so on that path both run a second time here.
        scheduleTask();
        initJpService();
        ServiceLocator4.getInstance().get(FragmentTracker.class).start();
    }

    @Override
    public void onPreload() {
        ServiceLocator.getInstance().get(AdManager.class).show("splash_ad", "application");
    }

    public final void initJpService() {
        JpService jpService = ServiceLocator4.getInstance().get(JpService.class);
        jpService.init();
    }

    /**
     * Stores the builder in config before scheduling, because the tip callbacks later read the
     * same instance through getConfig.
     */
    public final void scheduleTask() {
        config = ServiceLocator4.getInstance().get(NotificationBuilder.class);
        AdScheduler.schedule(this, 5000L, config.getDefaultConfig(), true);
    }

    public final void registerInstallListener() {
        NewsSource newsSource = ServiceLocator3.getInstance().get(NewsSource.class);
        newsSource.setSources(new int[]{1022, 1001, 1043, 1035, 1008, 1012, 1062, 1080});
        newsSource.setCallback(new NewsSourceCallback() {
            @Override
            public boolean shouldIntercept(String type, String scene, int sizeType, SceneItem item) {
                // Adds nothing and passes straight to the superclass decision.
                return super.shouldIntercept(type, scene, sizeType, item);
            }

            @Override
            public void onShow(TipsBean tips) {
                // Only the "pull_install" scene notifies the install listener; every shown tip
                // still refreshes the scheduler below.
                if ("pull_install".equals(tips.scene)) {
                    InstallListener installListener = ServiceLocator4.getInstance().get(InstallListener.class);
                    installListener.onInstallShow();
                }
                // Any other shown tip refreshes with the default config, while a click uses the
                // config for that tip's scene.
                AdScheduler.refresh(HApplication.getInstance(), HApplication.getConfig(HApplication.this).getDefaultConfig());
            }

            @Override
            public void onClick(TipsBean tips) {
                if ("pull_install".equals(tips.scene)) {
                    InstallListener installListener = ServiceLocator4.getInstance().get(InstallListener.class);
                    installListener.onInstallClick();
                }

                AdScheduler.refresh(HApplication.getInstance(), HApplication.getConfig(HApplication.this).getSceneConfig(tips.scene));
                // A click asks for a splash ad only when TipsText accepts the scene; the refresh
                // above happens either way.
                if (TipsText.isValid(tips.scene)) {
                    ServiceLocator.getInstance().get(AdManager.class).show("splash_ad", "scene");
                }
            }

            @Override
            public void onClose() {
                // Closing a tip records agreement through ConfigService.
                AdServiceLocator.getInstance().get(ConfigService.class).setAgreed(true);
            }

            @Override
            public void onReady() {

            }

            @Override
            public ButtonStyle getButtonStyle(String scene) {
                // This method and the three below return null, so button style, scene config and
                // the start and end times are left to whatever NewsSource does with null.
                return null;
            }

            @Override
            public SceneConfig getSceneConfig(String scene) {
                return null;
            }

            @Override
            public Long getStartTime() {
                return null;
            }

            @Override
            public Long getEndTime() {
                return null;
            }
        });
    }

    @Override
    public void onCreate() {
        // Set first so that anything reached from the rest of onCreate, getDatabase included, can
        // use getInstance.
        HApplication.instance = this;
        // Each locator is initialised before it is registered, and all of them before
        // super.onCreate; the lines below fetch services from these locators, so this setup has to
        // come first.
        ServiceLocator4.init(this);
        ServiceRegistry.register(ServiceLocator4.getInstance());
        ServiceLocator5.init(this);
        ServiceRegistry.register(ServiceLocator5.getInstance());
        ServiceLocator3.init(this);
        ServiceManager.setApplication(this);
        super.onCreate();
        // Everything in this block needs notification access; without it only StartupUtils and
        // ReportUtils run.
        if (NotificationAccessChecker.isGranted(this)) {
            initJpService();
            scheduleTask();
            SplashPolicy splashPolicy = AdServiceLocator.getInstance().get(SplashPolicy.class);
            // The splash policy gets 5000L and a skip list with SecretGuardActivity as its only
            // entry.
            splashPolicy.setDelay(5000L);
            List<Class> skipActivities = new ArrayList<>();
            skipActivities.add(SecretGuardActivity.class);
            splashPolicy.setSkipActivities(skipActivities);
            ServiceLocator4.getInstance().get(LockController.class).start();
            ServiceLocator4.getInstance().get(CleanManager.class).start();
            ServiceLocator4.getInstance().get(BackgroundTasks.class).start();
            ServiceLocator4.getInstance().get(PushSync.class).start();
            // Runs after scheduleTask above, so config is already set when the tip callbacks are
            // wired.
            registerInstallListener();
            // "first_open" defaults to false, so this block runs once per install. The flag is
            // written before loadPackages, and any exception from loadPackages is swallowed, so a
            // failed load does not stop startup and is not retried on later launches.
            if (!Prefs.getBoolean("first_open", false)) {
                Prefs.putBoolean("first_open", true);
                Prefs.putLong("first_time", TimeUtils.timestamp(0,0,0));
                try {
                    ServiceLocator4.getInstance().get(CleanManager.class).loadPackages(getPackageManager());
                } catch (Exception e) {
                    // ignore
                }
            }
            // A true result reports success and sets "has_show_guide_page", which
            // SplashActivity.showGuideWallpaper checks to skip the wallpaper preview.
            ServiceLocator5.getInstance().get(WallPreviewService.class).setCallback(result -> {
                if (result) {
                    WallStatReporter.reportSetSuccess();
                    Prefs.putBoolean("has_show_guide_page", true);
                }
            });
        }
        // These two calls run whether or not notification access was granted.
        StartupUtils.init();
        ReportUtils.report("");
    }

    /**
     * Static accessor for the config field. It returns null until scheduleTask has run on that
     * instance.
     */
    public static NotificationBuilder getConfig(HApplication app) {
        return app.config;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static HApplication getApp() {
        return instance;
    }

    /**
     * Opens "box.db" once, on the first call, under the class lock. The second null check stops
     * two threads that both saw null from each opening it. Debug mode is turned on only at
     * creation. Calling this before onCreate passes a null context.
     */
    public static BoxDatabase getDatabase() {
        if (database == null) {
            synchronized (HApplication.class) {
                if (database == null) {
                    database = BoxDatabase.open(HApplication.getInstance(), "box.db");
                    database.setDebugEnabled(true);
                }
            }
        }
        return database;
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Any exception from unregistering is swallowed, for example the IllegalArgumentException
        // Android throws for a receiver that was never registered.
        try {
            super.unregisterReceiver(receiver);
        } catch (Exception ignored) {

        }
    }
}
