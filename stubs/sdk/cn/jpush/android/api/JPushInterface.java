// Stand-in for the JPush SDK (push service; no registry serves it). Nothing is registered and no push
// ever arrives; setAliasAndTags keeps the alias (what the push service would hold, read by the tests) and reports
// success (code 0) to its callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {
    /** The alias last set. */
    public static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        // Calls back at once on the caller's thread; JPush reports asynchronously, later.
        callback.gotResult(0, alias, tags);
    }
}
