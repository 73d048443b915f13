/*
 * Gson TypeToken subclass that captures DebtTransferingList as the target type for
 * TransferDebtIng.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.DebtTransferingList;
import com.google.gson.reflect.TypeToken;

class TransferDebtIngListTypeToken extends TypeToken<DebtTransferingList>{

    final TransferDebtIng host;

    TransferDebtIngListTypeToken(TransferDebtIng host) {
        this.host = host;
    }
}
