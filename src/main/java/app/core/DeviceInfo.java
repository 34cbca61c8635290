/*
 * Reads device identifiers: the Wi-Fi MAC address, the telephony device id and a device id from
 * DeviceUtils. getDeviceIdOrUnknown and getImei turn failures into fixed strings. getWifiMac asks
 * WifiManager first. When that returns the fixed 02:00:00:00:00:00 value, it tries the wlan0
 * network interface, then the sysfs address file through readWifiMacFromSys, and returns the fixed
 * value if both fail. readStream turns a byte stream into UTF-8 text for the sysfs read.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {

    /**
     * Reads the whole stream as UTF-8 in 2048-char chunks and closes it in the finally block; a
     * null stream yields the literal "No Contents" instead of an exception.
     */
    public static String readStream(InputStream in) throws IOException {
        if (in != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return writer.toString();
        }
        return "No Contents";
    }

    public static String readWifiMacFromSys(WifiManager wm) throws Exception {
        int wifiState = wm.getWifiState();
        // Wi-Fi is switched on before the file is read. Afterwards it stays enabled only if the
        // state sampled beforehand was WIFI_STATE_ENABLED; any other earlier state ends with Wi-Fi
        // set to off.
        wm.setWifiEnabled(true);
        File fl = new File("/sys/class/net/wlan0/address");
        FileInputStream fin = new FileInputStream(fl);
        String ret = readStream(fin);
        fin.close();
        boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
        wm.setWifiEnabled(enabled);
        return ret;
    }

    public static String getWifiMacFromInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared without case, is examined; with no such
                // interface the loop ends and null is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface without a hardware address gives an empty string, which
                // getWifiMac accepts as a result because it is not null.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is removed below, so six bytes give the form AA:BB:CC:DD:EE:FF.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Null, not an empty string, means no wlan0 interface was found or an exception occurred,
        // and getWifiMac then moves on to the sysfs read.
        return null;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceIdOrUnknown(Context context) {
        // A null context and any exception from DeviceUtils both yield "unknown".
        if (context == null) {
            return "unknown";
        }
        try {
            return DeviceUtils.getDeviceId(context);
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static final String getImei(Context context) {
        try {
            TelephonyManager telephonyMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A null device id and any exception, such as a missing permission, both give an empty
            // string.
            String deviceId = telephonyMgr.getDeviceId();
            return deviceId != null ? deviceId
                    : "";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getWifiMac(Context context) {
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        // Only the fixed 02:00:00:00:00:00 value triggers the fallbacks. Any other non-null
        // address is returned as reported, and a null WifiInfo or address gives an empty string.
        if (wifiInfo != null && "02:00:00:00:00:00".equals(wifiInfo.getMacAddress())) {
            try {
                // 尝试从NetworkInterface中读取
                String wifiMac = getWifiMacFromInterface();
                if (wifiMac != null) return wifiMac;
                // 尝试从sys中读取
                return readWifiMacFromSys(mWifiManager);
            } catch (IOException e) {
                Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
            } catch (Exception e) {
                Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            }
            // Reached only when a fallback threw.
            return "02:00:00:00:00:00";
        } else if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
            return wifiInfo.getMacAddress();
        } else {
            return "";
        }
    }
}
