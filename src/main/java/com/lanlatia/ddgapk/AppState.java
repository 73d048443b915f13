/*
 * Keeps process-wide state in static fields that any code can read or change without holding an
 * instance: gesture-lock settings and progress, sharing and pause flags, a public key string, and
 * values about notification clicks and launches. Every field starts at its default when the
 * process starts, and nothing here saves or restores it.
 */
package com.lanlatia.ddgapk;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static boolean isAppOnForeground = false;
    public static boolean isGestureLockEnabled = true;
    public static List<Integer> gestureAnswer = new ArrayList<>();
    public static int gestureTryTimes = 0;
    public static boolean isSharing = false;
    public static boolean isInGestureLockActivity = false;
    public static boolean isGestureSetMode = false;
    public static List<Integer> tempGestureAnswer = new ArrayList<>();
    public static boolean isPaused = false;
    public static boolean isScreenOffBefore = false;
    public static String rsaPublicKey = "";
    public static boolean isGoldFirst = true;
    public static boolean clickNotification = false;
    public static String planId = "";
    public static boolean isPlanWVLaunchOnClickNotify = false;
    public static boolean isInvestedProjectLaunch = false;
    public static String type = "";
}
