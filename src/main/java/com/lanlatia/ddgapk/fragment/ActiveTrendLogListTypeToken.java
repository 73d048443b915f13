/*
 * Gson TypeToken subclass that captures TradeLogHuoList as the target type for
 * ActiveTrendLogFragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.TradeLogHuoList;
import com.google.gson.reflect.TypeToken;

class ActiveTrendLogListTypeToken extends TypeToken<TradeLogHuoList> {

    final ActiveTrendLogFragment host;

    ActiveTrendLogListTypeToken(ActiveTrendLogFragment host) {
        this.host = host;
    }
}
