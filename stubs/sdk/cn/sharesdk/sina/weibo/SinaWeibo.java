// Stand-in for ShareSDK: only the platform's name constant, which the app compares and sends to its server.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
