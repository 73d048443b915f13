/*
 * Runs after user info has been fetched again from the balance row: it opens the balance financial
 * page when the is_balance flag is "1", otherwise the balance setting page.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserInfo;

class AccountBalanceCallback implements ResultCallback<UserInfo> {

    final AccountItemClickListener host;

    AccountBalanceCallback(AccountItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onResult(UserInfo result) {
        // The flag is read from UserUtils.getUserInfo(), not from result, so this depends on the
        // fetch having updated the stored user info.
        if ("1".equals(UserUtils.getUserInfo().getIs_balance())) { // 已开通
            host.host.openBalanceFinancial();
        } else {
            host.host.openBalanceSetting();
        }
    }
}
