/*
 * Gson TypeToken subclass that captures DebtAlreadyList as the target type for TransferDebtOut.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.DebtAlreadyList;
import com.google.gson.reflect.TypeToken;

class TransferDebtOutListTypeToken extends TypeToken<DebtAlreadyList> {

    final TransferDebtOut host;

    TransferDebtOutListTypeToken(TransferDebtOut host) {
        this.host = host;
    }

}
