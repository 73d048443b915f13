// Stand-in for ShareSDK's share sheet: a custom (non-platform) item; the app only tests for it.
package cn.sharesdk.onekeyshare;

public class CustomerLogo {
}
