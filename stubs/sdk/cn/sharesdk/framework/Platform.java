// Stand-in for ShareSDK: a platform whose client is never installed or authorised. showUser always ends
// in onError (a non-null Throwable with a message); onComplete is never called, so no third-party login.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return false;
    }

    public boolean isClientValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        listener.onError(this, ACTION_USER_INFOR, new UnsupportedOperationException("未集成 ShareSDK，无法使用" + name + "登录"));
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }
}
