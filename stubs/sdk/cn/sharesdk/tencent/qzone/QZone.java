// Stand-in for ShareSDK: only the platform's name constant, which the app compares and sends to its server.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
