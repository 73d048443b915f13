/*
 * Gson TypeToken subclass that captures WithdrawCashList as the target type for
 * WithdrawQueryFragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.WithdrawCashList;
import com.google.gson.reflect.TypeToken;

class WithdrawQueryListTypeToken extends TypeToken<WithdrawCashList> {

    final WithdrawQueryFragment host;

    WithdrawQueryListTypeToken(WithdrawQueryFragment host) {
        this.host = host;
    }
}
