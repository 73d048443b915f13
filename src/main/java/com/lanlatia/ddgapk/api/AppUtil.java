/*
 * Reads the device id and the app's version name. A null result, or any exception such as a
 * missing phone permission or an unknown package, becomes an empty string.
 */
package com.lanlatia.ddgapk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AppUtil {

    /** The device id sent as "imei"; "" when it cannot be read. */
    public static String getImei(Context context) {
        try {
            // getDeviceId can throw SecurityException without phone-state permission. The catch
            // below turns that into "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
