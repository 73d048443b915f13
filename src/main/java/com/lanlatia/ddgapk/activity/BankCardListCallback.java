/*
 * Loads the user's bank cards for RechargeActivity and builds one clickable row per card in its
 * content layout. getPath and getParams supply the request path and the signed parameters.
 * onResponse parses the JSON list with Gson and gives each row a BankCardClickListener. onEntity
 * shows the auth prompt after the base handling.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.LlBank;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class BankCardListCallback extends DefaultCallback {
    final RechargeActivity activity;

    BankCardListCallback(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String getPath() {
        return "LlFinance/getUserBankCardList";
    }

    @Override
    public void onEntity(pamEntity entity) {
        super.onEntity(entity);
        activity.showAuthPrompt();
    }

    @Override
    public void onResponse(String json) {
        Gson gson = new Gson();
        activity.bankList = gson.fromJson(json, new BankCardListTypeToken(this).getType());
        // With no cards, the auth prompt is shown and the recharge form is never shown.
        if(activity.bankList.size() == 0) {
            activity.showAuthPrompt();
            return;
        }
        // Clearing first keeps rows from piling up when the list is loaded again.
        activity.contentLayout.removeAllViews();
        for (int i = 0; i < activity.bankList.size(); i++) {
            LlBank bank = activity.bankList.get(i);
            View bankView = activity.getBankView(null, bank);
            bankView.setOnClickListener(new BankCardClickListener(this, bank));
            activity.contentLayout.addView(bankView);
            activity.showRechargeForm();
        }
    }

    @Override
    public Map<String, Object> getParams() {
        // The sign covers the uid joined with the dynamic key, so both must be set before the
        // params are built.
        String signSource = UserUtils.getUid() + UserUtils.getDynamicKey();
        String sign = SignUtils.sign(signSource);
        HashMap<String, Object> params = new HashMap<>();
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");
        return params;
    }

}
