// Stand-in for ShareSDK: only the platform's name constant, which the app compares and sends to its server.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
