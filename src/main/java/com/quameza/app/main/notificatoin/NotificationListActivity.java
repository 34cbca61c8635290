package com.quameza.app.main.notificatoin;

import androidx.core.app.NotificationManagerCompat;

import app.core.BaseActivity;
import app.core.CleanManager;
import app.core.PermissionFlags;
import app.core.ServiceLocator4;

import com.qianhuan.master.fastclean.R;

/**
 * The notification clean: shows the caught notifications once the app may read notifications,
 * otherwise sends the user to that setting first.
 */
public class NotificationListActivity extends BaseActivity {
    public boolean settingsOpened;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new DetailFragment()).commitNow();
            }
        } else if (!settingsOpened) {
            settingsOpened = true;
            PermissionFlags.requestPending = true;
            ServiceLocator4.getInstance().get(CleanManager.class).openNotificationSettings(this);
        } else {
            finish();
        }
    }
}
