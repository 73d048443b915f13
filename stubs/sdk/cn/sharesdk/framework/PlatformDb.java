// Stand-in for ShareSDK: the signed-in account's data. Nobody ever signs in, so every getter returns null.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getPlatformNname() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
