/*
 * Reports whether an active network exists, is available and is connected. The application
 * instance serves as Context, so callers need none. sendRequest and StartActivityClickListener
 * show a connect-error toast on false.
 */
package com.lanlatia.ddgapk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanlatia.ddgapk.LanlatiaApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = LanlatiaApplication.getInstance();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if ((connectivity == null) || (info == null) || !info.isAvailable() || !info.isConnected()) {
            return false;
        } else {
            return true;
        }
    }
}
