/*
 * Dispatches splash-screen messages: what 1000 calls goToHome, 1001 calls goToGuide, and any other
 * value is skipped. The base Handler runs afterwards in every case.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 处理页面跳转
 */
class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.goToHome();
                break;
            case 1001:
                activity.goToGuide();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
