/*
 * Handles the payment result for a first recharge. The payer's result string is parsed as JSON.
 * Only code 0000 with a sign check of 2 and result_pay SUCCESS counts as paid. That stores the
 * account name and ID number in the cached user info, broadcasts the recharge and closes the
 * screen with RESULT_OK. Other outcomes show a dialog.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.ResultChecker;

import org.json.JSONObject;

class RechargeFirstPayHandler extends Handler {
    final RechargeFirstActivity activity;

    RechargeFirstPayHandler(RechargeFirstActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Only what code 1 is handled, and other codes go straight to the base handler after the
        // switch.
        String result = (String)message.obj;
        switch(message.what) {
            case 1: {
                JSONObject json = BaseHelper.string2JSON(result);
                String retCode = json.optString("ret_code");
                String retMsg = json.optString("ret_msg");
                if("0000".equals(retCode)) {
                    // A check result of 2 is the only one accepted, and any other value shows the
                    // tampered-order dialog.
                    if(new ResultChecker(result).checkSign() == 2) {
                        if(!"SUCCESS".equalsIgnoreCase(json.optString("result_pay"))) {
                            BaseHelper.showDialog(this.activity, "提示", (retMsg + "，交易状态码:" + retCode), android.R.drawable.ic_dialog_alert);
                        } else {
                            UserInfo info = UserUtils.getUserInfo();
                            DdgLog.info(RechargeFirstActivity.TAG, "初次充值");
                            // The name and ID number are read from the activity fields, so those
                            // fields must still hold the values used to create the order.
                            info.setRealName(this.activity.acctName);
                            info.setIdcard(this.activity.idNo);
                            UserUtils.sendRechargeBroadcast(this.activity);
                            this.activity.setResult(Activity.RESULT_OK);
                            this.activity.finish();
                        }
                    } else {
                        BaseHelper.showDialog(this.activity, "提示", "您的订单信息已被非法篡改。", android.R.drawable.ic_dialog_alert);
                    }
                } else if("2008".equals(retCode)) {
                    if("PROCESSING".equalsIgnoreCase(json.optString("result_pay"))) {
                        BaseHelper.showDialog(this.activity, "提示", (json.optString("ret_msg") + "交易状态码：" + retCode), android.R.drawable.ic_dialog_alert);
                    }
                } else {
                    BaseHelper.showDialog(this.activity, "提示", (retMsg + "，交易状态码:" + retCode), android.R.drawable.ic_dialog_alert);
                }

                break;
            }
        }

        super.handleMessage(message);
    }
}
