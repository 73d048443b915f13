/*
 * Handles a bank chosen from WithdrawAcitivity's picker by recording its id and index. An item
 * with no bank city becomes an UpdateBankCard and is sent to WithdrawBankCardActivity to be
 * completed. The cached real name is used if there is one; otherwise user info is fetched first
 * through UserInfoCallback. An item that already has a city is just shown as the selected bank.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.IndexCallback;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.bean.WithdrawBankItem;

class BankItemSelectListener implements IndexCallback {

    final WithdrawAcitivity activity;

    BankItemSelectListener(WithdrawAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must be within bankItems, or get throws.
        final WithdrawBankItem item = activity.bankItems.get(index);
        activity.selectedBankId = item.getId();
        activity.selectedIndex = index;
        // An empty bank city is what sends the user on to fill in the card details.
        if (TextUtils.isEmpty(item.getBankcity())) {
            final UpdateBankCard card = new UpdateBankCard();
            card.setBankName(item.getBankname());
            card.setBankCode(item.getBankcode());
            card.setNoAgree(item.getBanknoagree());
            card.setCardNumber(item.getBanknumber());

            UserInfo info = UserUtils.getUserInfo();

            if (info != null && !TextUtils.isEmpty(info.getRealName())) {
                card.setCardName(info.getRealName());
                card.setUid(UserUtils.getUid());
                DdgLog.debug(WithdrawAcitivity.TAG, card.toString());
                final Intent jumpIntent = new Intent(activity,
                        WithdrawBankCardActivity.class);
                jumpIntent.putExtra("update_bank_card", card);
                activity.startActivityForResult(jumpIntent, 0);
            } else {
                // The card built above goes to UserInfoCallback, which fills in the name and uid
                // and then starts the same screen.
                RequestManager.getInstance().addToRequestQueue(
                        ApiRequests.requestUserInfo(
                                activity,
                                new UserInfoCallback(this, card), true));
            }
        } else {
            activity.selectedBankText.setText(activity.formatBankLabel(item));
        }
    }
}
