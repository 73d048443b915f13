/*
 * Finishes the card that BankItemSelectListener began, once the user info request returns. It
 * fills in the real name and uid, then opens WithdrawBankCardActivity with the card under
 * "update_bank_card" for a result.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.bean.UserInfo;

class UserInfoCallback implements ResultCallback<UserInfo> {

    final BankItemSelectListener owner;
    final UpdateBankCard card;

    UserInfoCallback(BankItemSelectListener owner, UpdateBankCard card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onResult(UserInfo result) {
        // The name comes from the freshly fetched result, not from the cached UserInfo that lacked
        // it.
        card.setCardName(result.getRealName());
        card.setUid(UserUtils.getUid());

        DdgLog.debug(WithdrawAcitivity.TAG, card.toString());
        final Intent jumpIntent = new Intent(owner.activity,
                WithdrawBankCardActivity.class);
        jumpIntent.putExtra("update_bank_card", card);
        owner.activity.startActivityForResult(jumpIntent, 0);
    }
}
