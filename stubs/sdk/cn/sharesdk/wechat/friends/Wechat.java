// Stand-in for ShareSDK: only the platform's name constant, which the app compares and sends to its server.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
