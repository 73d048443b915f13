// Stand-in for ShareSDK: only the platform's name constant, which the app compares and sends to its server.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
