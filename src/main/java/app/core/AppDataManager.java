package app.core;

import android.text.TextUtils;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps whose notifications are caught and the notifications caught so far, kept in Prefs.
 */
public class AppDataManager {
    public static final String KEY_APPS = "notification_intercept_apps";
    public static final String KEY_NOTIFICATIONS = "notification_intercepted";

    public static synchronized List<AppInfo> getAppInfos() {
        List<AppInfo> apps = new ArrayList<>();
        JSONArray array = read(KEY_APPS);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            AppInfo app = new AppInfo();
            app.setPackageName(json.optString("packageName"));
            app.setAppName(json.optString("appName"));
            apps.add(app);
        }
        return apps;
    }

    public static List<AppInfo> getApps() {
        return getAppInfos();
    }

    public static synchronized void addApp(AppInfo app) {
        JSONArray array = read(KEY_APPS);
        for (int i = 0; i < array.length(); i++) {
            if (TextUtils.equals(array.optJSONObject(i).optString("packageName"), app.getPackageName())) {
                return;
            }
        }
        JSONObject json = new JSONObject();
        JsonUtils2.put(json, "packageName", app.getPackageName());
        JsonUtils2.put(json, "appName", app.getAppName());
        array.put(json);
        Prefs.putString(KEY_APPS, array.toString());
    }

    /** Stops catching the app's notifications. */
    public static synchronized void whitelistApp(AppInfo app) {
        JSONArray array = read(KEY_APPS);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (!TextUtils.equals(array.optJSONObject(i).optString("packageName"), app.getPackageName())) {
                kept.put(array.optJSONObject(i));
            }
        }
        Prefs.putString(KEY_APPS, kept.toString());
    }

    public static synchronized List<NotificationInfo> getNotificationInfos() {
        List<NotificationInfo> infos = new ArrayList<>();
        JSONArray array = read(KEY_NOTIFICATIONS);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            infos.add(new NotificationInfo(json.optString("packageName"), json.optString("title", null),
                    json.optString("text", null), json.optLong("when")));
        }
        return infos;
    }

    public static synchronized void addNotification(NotificationInfo info) {
        JSONArray array = read(KEY_NOTIFICATIONS);
        array.put(toJson(info));
        Prefs.putString(KEY_NOTIFICATIONS, array.toString());
    }

    public static synchronized void deleteNotificationInfo(NotificationInfo info) {
        JSONArray array = read(KEY_NOTIFICATIONS);
        JSONArray kept = new JSONArray();
        String key = toJson(info).toString();
        boolean removed = false;
        for (int i = 0; i < array.length(); i++) {
            if (!removed && key.equals(array.optJSONObject(i).toString())) {
                removed = true;
            } else {
                kept.put(array.optJSONObject(i));
            }
        }
        Prefs.putString(KEY_NOTIFICATIONS, kept.toString());
    }

    public static synchronized void clearNotificationInfos() {
        Prefs.putString(KEY_NOTIFICATIONS, new JSONArray().toString());
    }

    public static JSONObject toJson(NotificationInfo info) {
        JSONObject json = new JSONObject();
        JsonUtils2.put(json, "packageName", info.getPackageName());
        JsonUtils2.put(json, "title", info.getTitle());
        JsonUtils2.put(json, "text", info.getText());
        JsonUtils2.put(json, "when", info.getWhen());
        return json;
    }

    public static JSONArray read(String key) {
        try {
            return new JSONArray(Prefs.getString(key, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
