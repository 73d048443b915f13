/*
 * Captures the RechargeQueryList type so Gson can parse recharge query JSON for the RechargeQuery
 * screen.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.RechargeQueryList;
import com.google.gson.reflect.TypeToken;

class RechargeQueryTypeToken extends TypeToken<RechargeQueryList> {
    final RechargeQuery activity;

    RechargeQueryTypeToken(RechargeQuery activity) {
        super();
        this.activity = activity;
    }

}
