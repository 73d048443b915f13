// Stand-in for ShareSDK (third-party sign-in and share; no registry serves it). No platform is
// bundled: getPlatform hands out a Platform that reports itself not installed and never signs in.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
