/*
 * Static network helpers built on ConnectivityManager and TelephonyManager. getNetworkType2
 * classifies the active connection into a NetworkModels.NetworkType, networkTypeName turns that
 * into a label, and getNetworkName chains the two. isNetworkAvailable only checks for an active,
 * available connection. All of them swallow exceptions but fall back differently: classification
 * falls back to MOBILE, availability to false.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * <p>
 * 网络状态工具类，提供网络状态检查相关接口
 * </>
 */

public final class NetworkUtils2 {

    /**
     * 将NetworkType转换对应的string
     *
     * @param type type
     * @return String
     */
    public static String networkTypeName(NetworkModels.NetworkType type) {
        // Only MOBILE and WIFI get distinct labels. Every other constant yields this initial
        // value, and so does a null type, because its switch throws and the exception is
        // swallowed.
        String result = "";
        try {
            switch (type) {

                case MOBILE:
                    result = "mobile";
                    break;
                case MOBILE_4G:
                    result = "";
                    break;
                case MOBILE_3G:
                    result = "";
                    break;
                case MOBILE_2G:
                    result = "";
                    break;
                case WIFI:
                    result = "wifi";
                    break;
                default:
                    break;
            }
        } catch (Exception ignore) {

        }

        return result;
    }

    /**
     * 获取当前网络状态
     *
     * @param context Context
     * @return NetworkType
     */
    public static NetworkModels.NetworkType getNetworkType2(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Without the connectivity service, or further down without an active and available
            // network, the result is NONE.
            if (null == connectivityManager) {
                return NetworkModels.NetworkType.NONE;
            }

            android.net.NetworkInfo mNetworkInfo = connectivityManager
                    .getActiveNetworkInfo();

            // no network
            if (null == mNetworkInfo || !mNetworkInfo.isAvailable()) {
                return NetworkModels.NetworkType.NONE;
            }

            // Transport types other than Wi-Fi and mobile fall through to MOBILE. MOBILE is also
            // returned for anything thrown above.
            int internetType = mNetworkInfo.getType();

            // wifi
            if (ConnectivityManager.TYPE_WIFI == internetType) {
                return NetworkModels.NetworkType.WIFI;
            }

            // Mobile links are refined by radio type: the listed HSPA, UMTS, EHRPD and EVDO
            // variants become MOBILE_3G, LTE becomes MOBILE_4G, and every other radio type stays
            // plain MOBILE.
            if (internetType == ConnectivityManager.TYPE_MOBILE) {
                NetworkModels.NetworkType netWorkTypeResult = NetworkModels.NetworkType.MOBILE;
                TelephonyManager telephonyManager =
                        ((TelephonyManager) (context
                                .getSystemService(Context.TELEPHONY_SERVICE)));
                // A missing telephony service throws here and is caught below, so the result falls
                // back to MOBILE.
                int network = telephonyManager.getNetworkType();
                switch (network) {

                    case TelephonyManager.NETWORK_TYPE_HSDPA: //3G
                    case TelephonyManager.NETWORK_TYPE_HSPA: //3G
                    case TelephonyManager.NETWORK_TYPE_HSUPA: //3G
                    case TelephonyManager.NETWORK_TYPE_HSPAP: //3G
                    case TelephonyManager.NETWORK_TYPE_UMTS: //3G
                    case TelephonyManager.NETWORK_TYPE_EHRPD: //3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: //3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: //3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: //3G
                        netWorkTypeResult = NetworkModels.NetworkType.MOBILE_3G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                        netWorkTypeResult = NetworkModels.NetworkType.MOBILE_4G;
                        break;

                    default:
                        break;

                }

                return netWorkTypeResult;
            }

            // unknown
            return NetworkModels.NetworkType.MOBILE;
        } catch (Throwable ignore) {

        }

        return NetworkModels.NetworkType.MOBILE;
    }

    /**
     * Example: a Wi-Fi connection gives "wifi", while a failed lookup gives MOBILE and therefore
     * "mobile".
     */
    public static String getNetworkName(Context context) {
        return networkTypeName(getNetworkType2(context));
    }

    /**
     * 判断是否有可用网络链接(wifi/2g/3g/4g)
     * <p>
     * 当前网络是否存在且可用
     * <p>
     *
     * @param context Context
     * @return boolean 只要有网络返回true
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == connectivityManager) {
                return false;
            }

            NetworkInfo mNetworkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // An active network that reports itself available is enough; no connected state is
            // checked.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                return true;
            }

        } catch (Exception ignore) {
        }

        return false;
    }
}
