/*
 * Gson TypeToken subclass that gives BalanceRequest the BalanceFinalcialBean type; the stored
 * request is never read here.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.google.gson.reflect.TypeToken;

class BalanceTypeToken extends TypeToken<BalanceFinalcialBean> {

    final BalanceRequest balanceRequest;

    BalanceTypeToken(BalanceRequest request) {
        this.balanceRequest = request;
    }
}
