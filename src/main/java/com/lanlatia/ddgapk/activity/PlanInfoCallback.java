/*
 * Parses the plan response into a PlanInfoBean and stores it on ConfirmBidAcitivity, where
 * AnnualYieldWatcher reads it. It then shows the remaining investable amount with two decimals.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;

class PlanInfoCallback extends ResponseCallbackAdapter {
    final ConfirmBidAcitivity activity;

    PlanInfoCallback(ConfirmBidAcitivity confirmBidAcitivity) {
        this.activity = confirmBidAcitivity;
    }

    @Override
    public void onResponse(String rspStr) {
        Gson gson = new Gson();
        // Until this assignment runs, planInfo is null and no profit is computed.
        activity.planInfo = gson.fromJson(rspStr, new PlanInfoTypeToken(this).getType());
        DecimalFormat amountFormat = new DecimalFormat("##.00");
        activity.balanceLabel.setText(activity.getString(R.string.purchase_balance, amountFormat.format(activity.planInfo.getRemainingInvestmentAmount())));
    }
}
