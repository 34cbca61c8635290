/*
 * Tracks activity lifecycle callbacks to report foreground and background changes to a listener
 * and to build one session record per resumed page. All tracking state is static and shared by
 * every instance: the started counter, the created-activity set, the open resumed session and the
 * last page name. A session opens in onActivityResumed and closes in onActivityPaused, which
 * stores its name as lastPageName; the next resume passes that name on as the new session's extra.
 * Stopping the last started activity clears that page state so the chain restarts.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Hash codes of activities that were created but not yet resumed; an entry leaves at the first
     * resume or at destroy, whichever comes first.
     */
    public static final HashSet<Integer> createdActivityIds = new HashSet<>(8);
    /**
     * Started minus stopped activities; it is compared with 1 on start and with zero on stop to
     * detect crossings between background and foreground.
     */
    public static int startedCount;
    public static Object pendingPayload;
    public static Object lastActivity;
    public static SessionInfo resumedSession;
    public static SessionInfo pendingSession;

    public static long lastPauseTime;
    public static String lastPageName;

    public final ForegroundListener listener;

    public ActivityTracker2(ForegroundListener listener) {
        this.listener = listener;
    }

    public static void consume(Object payload) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivityIds.add(activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivityIds.remove(activity.hashCode());
    }

    /**
     * Builds an open session: the name is activityName alone, or activityName + ":" + extra when
     * extra is non-empty (for example "a.Main" and "tab" give "a.Main:tab"). A duration of -1
     * marks it as not yet finished, and a null refer becomes "". The session goes to
     * SessionHolder.hold before it is returned.
     */
    public static SessionInfo createSession(String activityName, String extra, long startTime, String refer) {
        SessionInfo session = new SessionInfo();
        if (!TextUtils.isEmpty(extra)) {
            session.name = activityName + ":" + extra;
        } else {
            session.name = activityName;
        }
        session.startTime = startTime;
        session.duration = -1;
        session.extra = refer != null ? refer : "";
        SessionHolder.hold(session);
        return session;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so only the start that moves the count from 0 to 1 reports foreground;
        // later starts only raise the count.
        if (++startedCount == 1) {
            if (listener != null) {
                listener.onForegroundChanged(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();

        // An empty extra keeps the name as the bare class name; lastPageName, set by the previous
        // pause, becomes this session's extra.
        resumedSession = createSession(activity.getClass().getName(), "", now, lastPageName);
        // 1 when the activity was resumed without a preceding create
        resumedSession.coldStart = !createdActivityIds.remove(activity.hashCode()) ? 1 : 0;

        if (!activity.isChild()) {
            try {
                // The decor view is reached before the assignment, so lastActivity is set only
                // when the window and its decor view can be read without throwing.
                activity.getWindow().getDecorView().hashCode();
                lastActivity = activity;
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Returns a copy whose startTime is the end time and whose duration is endTime minus the
     * original start; for example, start 1000 and end 4000 give 3000. A negative difference is
     * logged and the copy keeps the source's duration, which is -1 for a session from
     * createSession. The copy, not the source, is passed to SessionHolder.
     */
    public static SessionInfo finishSession(SessionInfo session, long endTime) {
        SessionInfo sessionInfo = (SessionInfo) session.copy();
        sessionInfo.startTime = endTime;
        long duration = endTime - session.startTime;
        if (duration >= 0) {
            sessionInfo.duration = duration;
        } else {
            Logger.log(null);
        }
        SessionHolder.hold(sessionInfo);
        return sessionInfo;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (pendingSession != null) {
            consume(pendingPayload);
        }

        // The paused session's name becomes lastPageName, which the next resumed session receives
        // as its extra.
        SessionInfo lastSession = resumedSession;
        if (lastSession != null) {
            lastPageName = lastSession.name;
            long now = System.currentTimeMillis();
            lastPauseTime = now;
            // The return value is dropped; the finished copy has already been handed to
            // SessionHolder inside finishSession.
            finishSession(resumedSession, now);
            resumedSession = null;

            if (activity.isChild()) {
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Every stop drops startedCount. Reaching zero clears page state and
        // reports background.
        if (--startedCount <= 0) {
            // With lastPageName cleared, the first session after coming back to the foreground
            // gets "" as its extra.
            lastPageName = null;
            lastPauseTime = 0;
            if (listener != null) {
                listener.onForegroundChanged(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
