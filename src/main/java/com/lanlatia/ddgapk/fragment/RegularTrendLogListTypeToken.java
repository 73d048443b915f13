/*
 * Gson TypeToken subclass that captures TradeLogDingList as the target type for
 * RegularTrendLogFragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.TradeLogDingList;
import com.google.gson.reflect.TypeToken;

class RegularTrendLogListTypeToken extends TypeToken<TradeLogDingList> {
    final RegularTrendLogFragment host;

    RegularTrendLogListTypeToken(RegularTrendLogFragment host) {
        this.host = host;
    }
}
