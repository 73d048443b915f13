/*
 * Handles the payment result for RechargeActivity. It follows the same decision path as the
 * first-recharge handler but uses string resources and a success toast. Code 0000 with a sign
 * check of 2 and result_pay SUCCESS counts as paid, so the recharge is broadcast and the screen
 * closes with RESULT_OK. Every other outcome shows a dialog, except code 2008 without PROCESSING,
 * which shows nothing.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.ResultChecker;

import org.json.JSONObject;

class RechargePayHandler extends Handler {
    final RechargeActivity activity;

    RechargePayHandler(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String result = (String)message.obj;
        switch(message.what) {
            case 1: {
                JSONObject json = BaseHelper.string2JSON(result);
                String retCode = json.optString("ret_code");
                String retMsg = json.optString("ret_msg");
                if("0000".equals(retCode)) {
                    // Any sign check value other than 2 is reported as an illegal order.
                    if(new ResultChecker(result).checkSign() == 2) {
                        if(!"SUCCESS".equalsIgnoreCase(json.optString("result_pay"))) {
                            BaseHelper.showDialog(this.activity, this.activity.getString(R.string.tip), (retMsg + "，" + this.activity.getString(R.string.pay_status_code) + ":" + retCode), android.R.drawable.ic_dialog_alert);
                        } else {
                            // Unlike the first-recharge flow, no real name or ID number is written
                            // to the user info here.
                            ToastUtils.show(this.activity, R.string.recharge_succ, false);
                            UserUtils.sendRechargeBroadcast(this.activity);
                            this.activity.setResult(Activity.RESULT_OK);
                            this.activity.finish();
                        }
                    } else {
                        BaseHelper.showDialog(this.activity, this.activity.getString(R.string.tip), this.activity.getString(R.string.illegal_orders), android.R.drawable.ic_dialog_alert);
                    }
                } else if("2008".equals(retCode)) {
                    if("PROCESSING".equalsIgnoreCase(json.optString("result_pay"))) {
                        BaseHelper.showDialog(this.activity, this.activity.getString(R.string.tip), (json.optString("ret_msg") + this.activity.getString(R.string.pay_status_code) + "：" + retCode), android.R.drawable.ic_dialog_alert);
                    }
                } else {
                    // The message joins ret_msg, a comma, the status-code label, a colon and
                    // ret_code.
                    BaseHelper.showDialog(this.activity, this.activity.getString(R.string.tip), (retMsg + "，" + this.activity.getString(R.string.pay_status_code) + ":" + retCode), android.R.drawable.ic_dialog_alert);
                }

                break;
            }
        }

        // The base call runs after the switch for every message, handled or not.
        super.handleMessage(message);
    }
}
