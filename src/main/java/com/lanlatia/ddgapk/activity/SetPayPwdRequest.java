/*
 * Sets the user's pay password. getParams builds a parameter map signed over the uid, the password
 * and the dynamic key. The success handler marks the password as set and closes SetPayPwdActivity
 * with RESULT_OK.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置交易密码请求callback
 */
class SetPayPwdRequest extends DefaultCallback {

    final SetPayPwdActivity activity;
    final String payPwd;

    SetPayPwdRequest(SetPayPwdActivity activity, String payPwd) {
        this.activity = activity;
        this.payPwd = payPwd;
    }

    @Override
    public String getPath() {
        return "User/setUserPayPwd";
    }

    @Override
    public void onEntity(pamEntity entity) {

    }

    @Override
    public void onResponse(String response) {
        // The stored pay-password flag changes only here, once the request succeeds.
        UserUtils.setPayPwd(true);

        ToastUtils.showToast(activity.getApplicationContext(), "设置交易密码成功", false);
        // setResult comes before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        DdgLog.info(SetPayPwdActivity.TAG, "SetPayPwdActivity.this.finish() begin");
        activity.finish();
        DdgLog.info(SetPayPwdActivity.TAG, "SetPayPwdActivity.this.finish() end");
    }

    @Override
    public Map<String, Object> getParams() {
        // The signed string joins uid, password and dynamic key with no separators. For example,
        // uid 12, password 6543 and key k give "126543k".
        String sign = UserUtils.getUid() + payPwd + UserUtils.getDynamicKey();
        sign = SignUtils.sign(sign);
        DdgLog.debug(SetPayPwdActivity.TAG, "sign：" + sign);
        Map<String, Object> keyValues = new HashMap<String, Object>();

        keyValues.put("payPwd", payPwd);
        keyValues.put("resSrt", "not");
        keyValues.put("sign", sign);
        keyValues.put("version", "v2.0.0");
        return keyValues;
    }
}
