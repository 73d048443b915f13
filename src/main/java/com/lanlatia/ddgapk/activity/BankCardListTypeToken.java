/*
 * Captures the full generic type List<LlBank> so Gson can parse the bank card JSON into a typed
 * list.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.LlBank;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BankCardListTypeToken extends TypeToken<List<LlBank>> {
    final BankCardListCallback callback;

    BankCardListTypeToken(BankCardListCallback callback) {
        super();
        this.callback = callback;
    }

}
