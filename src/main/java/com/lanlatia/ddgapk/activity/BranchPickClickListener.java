/*
 * Opens SearchableActivity to pick a bank branch. It passes the activity's branch names under the
 * "branchs" extra and waits for a result with request code 0.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;

import java.util.ArrayList;

class BranchPickClickListener implements View.OnClickListener {

    final WithdrawBankCardActivity activity;

    BranchPickClickListener(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null branchNames gets the province-and-city prompt, while an empty list gets the
        // no-branch message.
        if (activity.branchNames != null) {
            if (activity.branchNames.size() > 0) {
                final Intent intent = new Intent(activity,
                        SearchableActivity.class);
                intent.putStringArrayListExtra("branchs",
                        (ArrayList<String>) activity.branchNames);
                activity.startActivityForResult(intent, 0);
            } else {
                ToastUtils.showToast(activity, R.string.bank_branch_empty,
                        false);
            }
        } else {
            ToastUtils.showToast(activity, R.string.province_city_select,
                    false);
        }
    }
}
