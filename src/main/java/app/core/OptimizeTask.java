package app.core;

/**
 * Hands a finished optimize type to the result page's callback: each type has its own method,
 * in the two listener shapes the result pages use.
 */
public class OptimizeTask {

    public interface Callback {
        void onCleanFinished();

        void onDeepCleanFinished();

        void onSecurityFinished();

        void onBoosterFinished();

        void onDeepBoostFinished();

        void onCooldownFinished();

        void onBatterySaveFinished();

        void onWeChatFinished();

        void onVideoCleanFinished();

        void onDownloadCleanFinished();
    }

    public interface OptimizeListener {
        void onWeChat();

        void onWeChatDone();

        void onBoost();

        void onStorage();

        void onStorageDone();

        void onBattery();

        void onCooldown();

        void onBoostDone();

        void onWeChatOnly();

        void onSecurity();
    }

    public static void start(int type, Callback callback) {
        Runnable[] byType = {callback::onCleanFinished, callback::onBoosterFinished, callback::onCooldownFinished,
                callback::onBatterySaveFinished, callback::onDeepCleanFinished, callback::onDeepBoostFinished,
                callback::onWeChatFinished, callback::onVideoCleanFinished, callback::onDownloadCleanFinished,
                callback::onSecurityFinished};
        if (type >= 0 && type < byType.length) {
            byType[type].run();
        }
    }

    public static void start(int type, OptimizeListener listener) {
        Runnable[] byType = {listener::onStorageDone, listener::onBoost, listener::onCooldown, listener::onBattery,
                listener::onStorage, listener::onBoostDone, listener::onWeChat, listener::onWeChatDone,
                listener::onWeChatOnly, listener::onSecurity};
        if (type >= 0 && type < byType.length) {
            byType[type].run();
        }
    }
}
