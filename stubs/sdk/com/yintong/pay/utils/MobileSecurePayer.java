// Stand-in for LianLian pay's payment screen (com.yintong.pay.utils; billing). No payment is ever made:
// pay() returns true and posts to the handler (what = the given what) a result saying the payment was not
// made, with a ret_code that is neither 0000 (paid) nor 2008 (processing).
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
    static final String UNPAID = "{\"ret_code\":\"9999\",\"ret_msg\":\"未接入连连支付，支付未完成\"}";

    public boolean pay(String order, Handler callback, int what, Activity activity, boolean isTest) {
        // Order, activity and isTest are ignored here, unlike LianLian's SDK.
        callback.obtainMessage(what, UNPAID).sendToTarget();
        return true;
    }
}
