package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Base of the scene pages (lock screens, charge dialogs): shows over the keyguard, reads the
 * scene extras, calls the page hooks, puts an ad into the ad container and reports home/recents.
 * Pages use either naming of the hooks.
 */
public abstract class BaseDialogActivity extends AppCompatActivity {
    /** While true, the home and recents keys close the page. */
    public boolean enabled = true;
    public String sceneKey;
    public SceneItem sceneItem;
    public String lockType;
    public String trigger;
    public BroadcastReceiver systemDialogReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setFinishOnTouchOutside(isOutsideTouchable());
        Intent intent = getIntent();
        sceneKey = intent.getStringExtra("scene_key");
        Serializable item = intent.getSerializableExtra("scene_item");
        sceneItem = item instanceof SceneItem ? (SceneItem) item : null;
        lockType = intent.getStringExtra("lock_type");
        trigger = intent.getStringExtra("trigger");
        setContentView(getLayoutId());
        bindViews();
        initViews();
        onInitialize(lockType);
        onCreateContent(lockType);
        initViews(sceneKey);
        ViewGroup adContainer = getAdContainer() != null ? getAdContainer() : getContainer();
        if (adContainer != null && sceneKey != null
                && ServiceLocator.getInstance().get(AdManager.class).show(sceneKey + "_ad", adContainer)) {
            roundAdCorners();
        }
        systemDialogReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) onHomeKey();
                else if ("recentapps".equals(reason)) onRecentKey();
            }
        };
        registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        reportAction("show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(systemDialogReceiver);
        } catch (Exception ignore) {
        }
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void bindViews() {
    }

    public void initViews() {
    }

    public void onInitialize(String lockType) {
    }

    public void onCreateContent(String lockType) {
    }

    public void initViews(String sceneKey) {
    }

    public ViewGroup getAdContainer() {
        return null;
    }

    public ViewGroup getContainer() {
        return null;
    }

    public void roundAdCorners() {
    }

    public boolean isOutsideTouchable() {
        return false;
    }

    public boolean isSlideEnabled() {
        return true;
    }

    public SceneItem getSceneItem() {
        return sceneItem;
    }

    public void onHomeKey() {
        reportAction("home");
        if (enabled) finish();
    }

    public void onRecentKey() {
        reportAction("recent");
        if (enabled) finish();
    }

    public void reportAction(String action) {
        JSONObject params = new JSONObject();
        JsonUtils2.put(params, "scene", sceneKey);
        JsonUtils2.put(params, "action", action);
        Analytics2.logEvent("scene", action, params);
    }
}
