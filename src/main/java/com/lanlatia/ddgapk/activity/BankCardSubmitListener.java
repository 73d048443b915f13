/*
 * Validates and submits the branch details of a bank card on WithdrawBankCardActivity. On click it
 * copies the chosen province and city, the typed branch name and lineNumber into the activity's
 * updateBankCard. It then queues requestUpdateBankCard with a BankCardSubmitCallback, which closes
 * the screen on completion.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;

class BankCardSubmitListener implements View.OnClickListener {

    final WithdrawBankCardActivity activity;

    BankCardSubmitListener(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no updateBankCard the click does nothing, not even a toast.
        if (activity.updateBankCard != null) {
            // Both city and province must be non-empty, and either one missing shows the same
            // selection prompt.
            if (TextUtils.isEmpty(activity.cityName)
                    || TextUtils.isEmpty(activity.provinceName)) {
                ToastUtils.showToast(activity, R.string.province_city_select,
                        false);
            } else {
                String branchName = activity.branchNameText.getText().toString();
                if (TextUtils.isEmpty(branchName)) {
                    ToastUtils.showToast(activity, R.string.bank_branch_input_empty,
                            false);
                } else {
                    // The card object is changed in place before the request is built, so these
                    // fields stay set even if the request later fails.
                    activity.updateBankCard.setBankCity(activity.cityName);
                    activity.updateBankCard
                            .setBankProvince(activity.provinceName);
                    activity.updateBankCard.setCardBranch(branchName);
                    activity.updateBankCard.setLineNum(activity.lineNumber);
                    DdgLog.debug(WithdrawBankCardActivity.TAG, activity.updateBankCard.toString());

                    RequestManager.getInstance().addToRequestQueue(
                            ApiRequests.requestUpdateBankCard(
                                    activity,
                                    activity.updateBankCard,
                                    new BankCardSubmitCallback(
                                            BankCardSubmitListener.this)));
                }
            }
        }
    }
}
