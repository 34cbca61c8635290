/*
 * Fetches log configuration when three conditions hold: the config state is nonzero, a header
 * exists, and six hours have passed since the last fetch. It then posts a JSON record carrying the
 * header and generation time to a URL from LogRequestFactory. It tells the config callback, even
 * for a null reply, whether the reply differs from the cached config, and caches any non-null
 * reply.
 */
package app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log 日志上传任务
 */
public class LogUploadTask extends BaseUploadTask {
    public final LogConfig logConfig;
    public final LogCache logCache;

    public LogUploadTask(Context context, LogConfig config, LogCache cache) {
        super(context);
        logConfig = config;
        logCache = cache;
    }

    @Override
    public String getTaskName() {
        return "c";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long[] getTriggerTypes() {
        return UploadTypes.INTERVALS;
    }

    @Override
    public boolean upload() throws JSONException {
        JSONObject header = logConfig.getHeader();
        // 21600000 ms is 6 × 60 × 60 × 1000, so after a fetch at time T the next request is
        // allowed from T + 6 h; getNextRunTime returns that same moment.
        if (logConfig.getState() != 0 && header != null && logCache.getLastFetchTime() + 21600000L <= System.currentTimeMillis()) {
            JSONObject log = new JSONObject();
            log.put("magic_tag", "ss_app_log");
            log.put("header", header);
            log.put("_gen_time", System.currentTimeMillis());
            JSONObject payload = JsonUtils.post(
                    JsonUtils.appendQuery(LogRequestFactory.buildUrl(context, logConfig.getHeader(), JsonUtils.getInstance().getParams(), true, LogManager.getUrlConfig()), JsonUtils.QUERY_KEYS),
                    log
            );

            LogManager.getConfigCallback().onConfigUpdated(!JsonCompare.isSame(payload, logCache.getConfig()), payload);

            if (payload != null) {
                logCache.setConfig(payload);
                return true;
            }
        }
        return false;
    }

    // 上次获取后 6 小时
    @Override
    public long getNextRunTime() {
        return logCache.getLastFetchTime() + 21600000L;
    }
}
