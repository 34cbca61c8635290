package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Splash base: once the subclass calls enterMain (after consent) it asks for the permissions and
 * hands the result to the subclass; loadAd then shows the placement's splash ad, and with no ad,
 * or when the ad closes or fails, goes on to jumpToHome after the splash duration.
 */
public abstract class AdSplashActivity extends AppCompatActivity implements AdListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean jumped;

    public abstract String getPlacement();

    public abstract long getSplashDuration();

    public abstract ViewGroup getAdContainer();

    public abstract void jumpToHome();

    public abstract void onSplashReady();

    public abstract String[] getPermissions();

    public abstract String getPermissionTip();

    public abstract void onPermissionsGranted(List<String> granted);

    public abstract void onPermissionsDenied(List<String> denied);

    public void enterMain() {
        PermissionUtils.requestFromActivity(this, getPermissions(), (success, denied, rationale) -> {
            if (success) {
                onPermissionsGranted(Arrays.asList(getPermissions()));
            } else {
                Toast.makeText(this, getPermissionTip(), Toast.LENGTH_LONG).show();
                onPermissionsDenied(denied);
            }
        });
    }

    public void loadAd() {
        AdManager adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.addListener(this, this);
        if (!adManager.show(getPlacement(), getAdContainer())) {
            handler.postDelayed(this::goHome, getSplashDuration());
        }
    }

    /** Where the start came from: the "intent_extra_type" extra (bar, notification, tips ...). */
    public String getEntrySource() {
        return getIntent() == null ? null : getIntent().getStringExtra("intent_extra_type");
    }

    public void goHome() {
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        jumpToHome();
    }

    @Override
    public void onAdImpression(AdInfo adInfo, Object adObject) {
    }

    @Override
    public void onAdClosed(AdInfo slot, Object vd) {
        if (getPlacement().equals(slot.getAdType())) {
            goHome();
        }
    }

    @Override
    public void onAdFailed(AdInfo slot, int errorCode, Object vd) {
        onAdClosed(slot, vd);
    }

    @Override
    public void onAdClicked(AdInfo slot, Object vd) {
    }

    @Override
    public void onAdComplete(AdInfo slot, Object vd) {
    }

    @Override
    public void onAdLoaded(AdInfo slot, Object vd) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
