/*
 * Thin wrapper over android.util.Log. Each method prefixes the tag with tagPrefix, replaces a null
 * message with an empty string and logs at its level; the exception variants also pass on the
 * Throwable.
 */
package com.lanlatia.ddgapk.api;

import android.util.Log;

import java.text.SimpleDateFormat;

public class DdgLog {

    /**
     * Private and false with no setter in this class, so every method here returns without
     * logging.
     */
    private static boolean enabled = false;
    /**
     * Prepended to every tag, so tag ApiRequests is logged as DDG_ApiRequests.
     */
    private static String tagPrefix = "DDG_";

    private static final Long longTimeDivisor = 1000000L;
    private static long lastTimestamp = 0;

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static String lastMessage = "";

    public static void info(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.i(tagPrefix + tag, message);
        }
    }

    public static void debugWithException(String tag, String message, Throwable t) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.d(tagPrefix + tag, message, t);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.d(tagPrefix + tag, message);
        }
    }

    public static void errorWithException(String tag, String message, Throwable t) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.e(tagPrefix + tag, message, t);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.w(tagPrefix + tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.e(tagPrefix + tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.v(tagPrefix + tag, message);
        }
    }

}
