/*
 * Submits a debt transfer application for DebtTransferDetail through the DefaultCallback request
 * base. getPath and getParams describe the call, onEntity shows any server message, and onResponse
 * closes the screen with RESULT_OK. The amount the user typed comes in through the constructor and
 * is stored and sent as discount.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

class DebtApplyRequest extends DefaultCallback {

    final DebtTransferDetail detail;
    final double discount;
    final String tid;
    final String payPwd;

    DebtApplyRequest(DebtTransferDetail detail, double amount, String tid, String payPwd) {
        this.detail = detail;
        this.discount = amount;
        this.tid = tid;
        this.payPwd = payPwd;
    }

    @Override
    public String getPath() {
        return "Debt/debtApply";
    }

    @Override
    public void onEntity(pamEntity entity) {
        // A null or empty resMsg shows no toast.
        if (!TextUtils.isEmpty(entity.getResMsg())) {
            ToastUtils.show(detail.getApplicationContext(), entity.getResMsg(), false);
        }
    }

    @Override
    public void onResponse(final String response) {
        DdgLog.info(DebtTransferDetail.TAG, "onResponse ==  thread = " + Thread.currentThread().getName());
        ToastUtils.show(detail, R.string.transfer_application_success, false);
        // RESULT_OK is set before finish so that it reaches the caller.
        detail.setResult(Activity.RESULT_OK);
        detail.finish();
    }


    @Override
    public Map<String, Object> getParams() {
        // The amount is formatted to two decimals once, and that same string feeds both the sign
        // input and the discount field; for example, 50 becomes "50.00".
        final DecimalFormat f = new DecimalFormat("0.00");
        final String amountStr = f.format(discount);
        // The sign input order is uid, amount string, tid, payPwd, then the dynamic key.
        String signSource = UserUtils.getUid() + amountStr + tid + payPwd + UserUtils.getDynamicKey();
        final String sign = SignUtils.sign(signSource);
        DdgLog.debug(DebtTransferDetail.TAG, "sign：" + sign);

        Map<String, Object> map = new HashMap<>();
        map.put("discount", amountStr);
        map.put("tid", tid);
        map.put("payPwd", payPwd);
        map.put("laiyuan", 2);
        map.put("laiyuan_sub", 2);
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("version", "v2.0.0");
        return map;
    }

}
