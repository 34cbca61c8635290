package app.core;

/**
 * Told by the pattern and number locks how an entry went: first entry done, password set, unlock checked.
 */
public interface PasswordCheckListener {
    boolean isUnlockSuccess(String password);

    void onSetPasswordSuccess(String password, int passwordType);

    void onFirstInputComplete(int passwordType);

    void onAppLockSuccess();

    void onAppLockFailure();

    void onSetPasswordFailure();

    void onResetFailure();
}
