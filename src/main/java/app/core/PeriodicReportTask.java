/*
 * Periodically stores a new report and uploads the pending stored items. Each doWork call first
 * inserts a report built from the current config and session if the report interval has passed
 * since the last insert. It then sends every pending item to the endpoint URLs and gives the
 * results to the TaskStore. lastSuccessTime is set only when every send returns 200, and
 * getNextAttemptTime schedules from it. getBackoffSteps returns the static array that
 * getNextAttemptTime overwrites, so the backoff value reflects the most recent schedule call,
 * shared by all instances.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

public class PeriodicReportTask extends BaseUploadTask {
    /**
     * Static and mutable: every instance reads and writes the same single slot.
     */
    public static final long[] maxIntervalMs = {60 * 1000L};
    public final TaskStore taskStore;
    public final LogCache configProvider;
    public final LogConfig payloadBuilder;

    /**
     * Both timestamps start at 0, so the first doWork call inserts a report and the first
     * scheduled time is already due.
     */
    public long lastUploadTime;
    public long lastSuccessTime;

    public PeriodicReportTask(Context context, TaskStore logDatabase, LogCache logConfig, LogConfig logUtil) {
        super(context);
        taskStore = logDatabase;
        configProvider = logConfig;
        payloadBuilder = logUtil;
    }

    @Override
    public long getNextAttemptTime() {
        long reportConfigInterval = configProvider.getReportInterval();
        // Clamps to the range 1..60000 ms, e.g. a configured 300000 becomes 60000, so with
        // lastSuccessTime 1000 the next attempt is at 61000; 0 or negative also becomes 60000.
        if (reportConfigInterval > 60 * 1000L || reportConfigInterval <= 0) {
            reportConfigInterval = 60 * 1000L;
        }
        maxIntervalMs[0] = reportConfigInterval;
        return lastSuccessTime + reportConfigInterval;
    }

    @Override
    public long[] getBackoffSteps() {
        return maxIntervalMs;
    }

    @Override
    public boolean doWork() {
        // Uses the raw configured interval, not the clamped one, so a value of 0 or less inserts a
        // new report on every call.
        if (System.currentTimeMillis() > lastUploadTime + configProvider.getReportInterval()) {
            JSONObject currentConfig = payloadBuilder.getCurrentConfig();
            ReportSession reportSession = SessionHolder.getSession();
            if (reportSession != null && currentConfig != null) {
                Payload payload = reportSession.getPayload();
                if (payload != null) {
                    taskStore.insertReport(currentConfig, payload, reportSession.getSessionInfo());
                    lastUploadTime = System.currentTimeMillis();
                }
            }
        }

        ArrayList<EventItem> reportDataList = taskStore.getPendingItems();
        ArrayList<EventItem> saveList = new ArrayList<>(reportDataList.size());
        ArrayList<EventItem> deleteList = new ArrayList<>(reportDataList.size());

        String[] urls = LogRequestFactory.buildUrls(context, payloadBuilder.getEndpoint());
        for (EventItem item : reportDataList) {
            int resultCode = JsonUtils.sendRequest(urls, item.data, configProvider);
            // Items that returned 200 go to saveList; any other code is recorded on the item and
            // it goes to deleteList.
            if (resultCode == 200) {
                saveList.add(item);
            } else {
                item.resultCode = resultCode;
                deleteList.add(item);
            }
        }

        if (saveList.size() > 0 || deleteList.size() > 0) {
            taskStore.applyResults(saveList, deleteList);
        }

        Logger.e(getTag() + saveList.size() + " " + reportDataList.size(), null);

        // An empty pending list also counts as full success (0 equals 0) and updates
        // lastSuccessTime.
        if (saveList.size() == reportDataList.size()) {
            lastSuccessTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    public boolean canRun() {
        return true;
    }

    @Override
    public String getTag() {
        return "s";
    }
}
