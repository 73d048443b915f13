/*
 * Routes taps on AccountFragment's item list, taking each row's label from the account_items
 * string array at the tapped position. The balance row opens the balance financial page at once
 * when the stored flag is "1". Otherwise it refetches user info and lets AccountBalanceCallback
 * decide, or shows a toast when offline. Every other row starts host.pageClasses[position] with
 * the label as the "title" extra.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final AccountFragment host;

    AccountItemClickListener(AccountFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] accountItems = host.getResources().getStringArray(R.array.account_items);

        // The balance row is found by its label text, not by its index, so its place in the array
        // can change.
        if (accountItems[position].equals(host.getString(R.string.text_account_item_balance))) {
            if("1".equals(UserUtils.getUserInfo().getIs_balance())){ // 已开通
                host.openBalanceFinancial();
            }else{
                // 未开通, 先刷新用户信息再判断
                if(NetworkUtils.isNetworkAvailable()){
                    UserUtils.fetchUserInfo(host.getActivity(), new AccountBalanceCallback(this), false);
                }else{
                    ToastUtils.show(host.getActivity(), R.string.text_network_unavailable, false);
                }
            }
            return;
        }

        // pageClasses must line up index for index with account_items. The entry at the balance
        // row's index is never read, because that branch returns first.
        Intent intent = new Intent(host.getActivity(), host.pageClasses[position]);
        intent.putExtra("title", accountItems[position]);
        host.startActivity(intent);
    }
}
