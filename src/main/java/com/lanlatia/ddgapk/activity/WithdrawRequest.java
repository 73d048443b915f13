/*
 * Describes the withdrawal request for WithdrawAcitivity: its path, its signed parameters and its
 * success handler. The amount, pay password and card id are fixed when the object is built. The
 * verify code is read from the activity only when getParams runs.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

class WithdrawRequest extends DefaultCallback {

    final WithdrawAcitivity activity;
    final String money;
    final String payPwd;
    final String bankCardId;

    WithdrawRequest(WithdrawAcitivity activity, String money, String payPwd, String bankCardId) {
        this.activity = activity;
        this.money = money;
        this.payPwd = payPwd;
        this.bankCardId = bankCardId;
    }

    @Override
    public String getPath() {
        return "Finance/usercash";
    }

    @Override
    public void onResponse(String response) {
        // On success a toast is shown and a withdraw broadcast is sent before the screen closes.
        ToastUtils.showToast(activity, R.string.withdraw_applied, false);
        UserUtils.sendWithdrawBroadcast(activity);
        // setResult precedes finish so that the caller sees RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public Map<String, Object> getParams() {
        // The signed string joins uid, money, payPwd, bankCardId and the dynamic key in that
        // order. The code and the source values are left out of it.
        String sign = SignUtils.sign(UserUtils.getUid() + money + payPwd + bankCardId
                + UserUtils.getDynamicKey());

        DdgLog.debug(WithdrawAcitivity.TAG, "sign：" + sign);

        Map<String, Object> keyValues = new HashMap<String, Object>();

        keyValues.put("money", money);
        keyValues.put("payPwd", payPwd);
        keyValues.put("bankcardId", bankCardId);
        // code comes from verifyCode, which WithdrawSubmitListener reads from codeInput and
        // requires to be six characters.
        keyValues.put("code", activity.verifyCode);
        keyValues.put("laiyuan", ApiRequests.source);
        keyValues.put("laiyuan_sub",
                ApiRequests.subSource);
        keyValues.put("resSrt", "not");
        keyValues.put("sign", sign);
        keyValues.put("version", "v2.0.0");

        return keyValues;
    }
}
