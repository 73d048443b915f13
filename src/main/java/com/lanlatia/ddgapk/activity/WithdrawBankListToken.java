/*
 * A Gson TypeToken subclass whose type is a List of WithdrawBankItem, so Gson can read a JSON
 * array as WithdrawBankItem objects.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.WithdrawBankItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WithdrawBankListToken extends TypeToken<List<WithdrawBankItem>> {

    final WithdrawAcitivity activity;

    WithdrawBankListToken(WithdrawAcitivity activity) {
        this.activity = activity;
    }
}
