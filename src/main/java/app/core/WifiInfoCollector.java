/*
 * Builds text snapshots of the connected Wi-Fi, nearby networks and location from a DeviceBridge.
 * Each method catches every Throwable and falls back to "" or "[]", so callers always get a
 * string.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.pgl.sys.ces.b;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiInfoCollector {

  // 取得连接的Wifi信息
  public static String getWifiInfo(Context context) {
    String wifi = "";
    try {
      DeviceBridge bridge = b.e();
      WifiInfo w = (bridge != null) ? bridge.getConnectionInfo() : null;
      if (w != null) {
        String mac = w.getBSSID();
        StringBuffer sb = new StringBuffer();
        sb.append((mac == null) ? "" : mac.trim());
        sb.append("[<!>]");

        String ssid = w.getSSID();
        StringBuffer sb2 = new StringBuffer();
        ssid = sb2.append((ssid == null) ? "" : ssid.trim()).toString();
        ssid = ssid.replace((char) 12288, (char) 32);
        ssid = ssid.replace((char) 39, (char) 32);
        ssid = ssid.replace((char) 34, (char) 32);
        sb.append(ssid);
        sb.append("[<!>]");

        String ib = Integer.toString(w.getIpAddress());
        sb.append((ib == null) ? "" : ib.trim());
        sb.append("[<!>]");
        wifi = sb.toString();
      }
    } catch (Throwable e) {
      wifi = null;
    }

    return (wifi == null) ? "" : wifi.trim();
  }

  // Wifi列表
  public static String getNearbyWifiList(Context context) {
    JSONArray array = new JSONArray();
    if (context == null) return array.toString();

    String wifiList = null;
    try {
      DeviceBridge bridge = b.e();
      List<ScanResult> mWifiList = (bridge != null) ? bridge.getScanResults() : null;
      if (mWifiList != null && mWifiList.size() > 0) {
        Collections.sort(mWifiList, new SignalLevelComparator());
      } else {
        return array.toString();
      }

      for (int i = 0; i < mWifiList.size() && i < 10; i++) {
        JSONObject wifiJSON = new JSONObject();
        try {
          wifiJSON.put("ss", mWifiList.get(i).SSID.replaceAll("\"", "_"));
          wifiJSON.put("bs", mWifiList.get(i).BSSID.replaceAll("\"", "_"));
          array.put(wifiJSON);
        } catch (JSONException e) {
        }
      }
      wifiList = array.toString();
    } catch (Throwable e) {
      wifiList = null;
    }

    return (wifiList == null) ? "[]" : wifiList.trim();
  }

  public static class SignalLevelComparator implements Comparator<Object> {
    @Override
    public final int compare(Object object1, Object object2) {
      // Orders by absolute signal level, smaller first; for dBm readings, -40 sorts before -70,
      // putting the strongest first.
      int x = Math.abs(((ScanResult) object1).level);
      int y = Math.abs(((ScanResult) object2).level);
      return (x > y) ? 1 : ((x == y) ? 0 : -1);
    }
  }

  @SuppressLint("MissingPermission")
  public static String getLocation(Context context) {
    String location = null;
    try {
      // A "latitude,longitude" string is built only when b.f() returns 1 and a bridge exists;
      // otherwise "" is returned.
      if (b.f() == 1) {
        DeviceBridge bridge = b.e();
        if (bridge != null) {
          StringBuilder sb = new StringBuilder();
          sb.append(bridge.getLatitude()).append(",").append(bridge.getLongitude());
          location = sb.toString();
        }
      }
    } catch (Throwable e) {
    }
    return (location == null) ? "" : location.trim();
  }
}
