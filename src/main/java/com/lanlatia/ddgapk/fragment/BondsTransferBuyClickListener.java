/*
 * Click handler for the buy button of one bond transfer row. It records the chosen debt on the
 * parent manager and then routes by account state: to the confirm step, to the pay password setup
 * screen, or to the login screen. The two detours start their screens for result on the parent
 * manager with its request codes, so their results come back there, where the recorded plan info
 * is already available.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.SetPayPwdActivity;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.BondsTransferItem;

class BondsTransferBuyClickListener implements View.OnClickListener {

    final BondsTransferAdapter adapter;
    final BondsTransferItem item;

    BondsTransferBuyClickListener(BondsTransferAdapter adapter, BondsTransferItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Plan info goes to the parent first, so it is recorded on every path, including the login
        // and pay password detours.
        adapter.transfer.parentManager.setPlanInfo(item.debtId, item.title);
        // Login is checked before the pay password, so a logged-out user goes to login even when
        // isPayed reports true.
        boolean hasPayPwd = UserUtils.isPayed();
        boolean hasLogined = UserUtils.isLogined();

        // Only a logged in user with a pay password reaches the confirm step.
        if (hasLogined && hasPayPwd) {
            // The confirm step takes debtId in its string form.
            adapter.transfer.openConfirmTransfer(item.debtId + "", item.title);
        } else if (hasLogined && !hasPayPwd) {
            Intent intent = new Intent(adapter.transfer.context, SetPayPwdActivity.class);
            adapter.transfer.parentManager.startActivityForResult(intent, ManagerFinancial.REQUEST_SET_PAY_PWD);
        } else if (!hasLogined) {
            Intent intent = new Intent(adapter.transfer.context, LoginAcitivity.class);
            adapter.transfer.parentManager.startActivityForResult(intent, ManagerFinancial.REQUEST_LOGIN);
        }
    }
}
