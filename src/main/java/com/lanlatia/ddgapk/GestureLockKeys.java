/*
 * Holds shared mode numbers (set is 1, verify is 2) and string names for gesture-lock storage,
 * token values and a suffix string, so callers use identical values.
 */
package com.lanlatia.ddgapk;

public class GestureLockKeys {
	public static int MODE_SET = 1;
	public static int MODE_VERIFY = 2;
	public static String GESTURE_LOCK_NAME = "gestruelock";
	public static String ENABLE_KEY = "is_gestruelock_enable";
	public static String SET_KEY = "is_set_gestruelock";
	public static String TIMES_SUFFIX = "_times";
	public static String FROM_GESTURE_LOCK_KEY = "is_from_gesturelock";
	public static String TOKEN_KEY = "token";
	public static String DYNAMIC_KEY_KEY = "dynamicKey";
}
