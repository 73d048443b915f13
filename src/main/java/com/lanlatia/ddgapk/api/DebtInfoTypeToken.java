/*
 * Subclassing TypeToken captures BondsTransferItemInfo as the type Gson parses into in
 * DebtInfoRequest.onResponse.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.google.gson.reflect.TypeToken;

class DebtInfoTypeToken extends TypeToken<BondsTransferItemInfo> {
    final DebtInfoRequest owner;


    DebtInfoTypeToken(DebtInfoRequest debtInfoRequest) {
        this.owner = debtInfoRequest;
    }
}
