package app.core;

import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.im.CMObserver;

/**
 * New-user state of the home page: a user is new until Prefs "new_user" is cleared. The drag label
 * (a hint to swipe to the ad page) is not shown, since no ad page is offered.
 */
public class NewUserConfig extends CMObserver<NewUserListener> implements ViewLifecycle {
    public boolean isNewUser() {
        return Prefs.getBoolean("new_user", true);
    }

    public boolean shouldShowDragLabel() {
        return false;
    }

    public void observe(LifecycleOwner owner, NewUserListener listener) {
        addListener(owner, listener);
    }
}
