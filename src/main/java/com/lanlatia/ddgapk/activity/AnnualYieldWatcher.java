/*
 * Recomputes the projected profit shown in ConfirmBidAcitivity's profit field every time the
 * amount text changes. It uses the plan details that PlanInfoCallback stores on the activity. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.lanlatia.ddgapk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;

import java.text.DecimalFormat;

class AnnualYieldWatcher implements TextWatcher {
    final ConfirmBidAcitivity activity;

    AnnualYieldWatcher(ConfirmBidAcitivity confirmBidAcitivity) {
        this.activity = confirmBidAcitivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String amountStr = editable.toString();
        // An empty field clears the profit. A non-empty one is ignored until planInfo has arrived,
        // so text typed before the plan loads leaves the old profit in place.
        if (!TextUtils.isEmpty(amountStr)) {
            if (activity.planInfo != null) {
                double amount;
                try {
                    amount = Double.valueOf(amountStr);
                } catch (NumberFormatException e) {
                    // Text that is no number yet, such as a lone ".", clears the text like an
                    // empty field.
                    activity.profitText.setText("");
                    return;
                }
                DdgLog.debug(ConfirmBidAcitivity.TAG, "annualyield:" + activity.planInfo.getAnnualYield() + " life of loan:" + activity.planInfo.getLifeOfLoan());
                // The rate passed to the interest calculation is the base annual yield plus the
                // reward rate from the same plan.
                double annualYield = activity.planInfo.getAnnualYield() + activity.planInfo.getInterestReward();
                int lifeOfLoan = activity.planInfo.getPeriodcount();
                int useday = activity.planInfo.getPeriodnum();
                String profitMode = activity.planInfo.getProfitMode();
                double totalProfit = AppHelper.calculateInterest(activity, profitMode, amount, lifeOfLoan, useday, annualYield);
                // Gives two fixed decimals with a leading zero: 0.456 becomes "0.46" and 5.5
                // becomes "5.50".
                DecimalFormat dnumberFormat = new DecimalFormat("0.00");
                activity.profitText.setText(dnumberFormat.format(totalProfit));
            }
        } else {
            activity.profitText.setText("");
        }
    }
}
