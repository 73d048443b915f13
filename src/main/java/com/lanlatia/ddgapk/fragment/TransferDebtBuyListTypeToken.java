/*
 * Gson TypeToken subclass that captures DebtPurchasesList as the target type for TransferDebtBuy.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.DebtPurchasesList;
import com.google.gson.reflect.TypeToken;

class TransferDebtBuyListTypeToken extends TypeToken<DebtPurchasesList> {

    final TransferDebtBuy host;

    TransferDebtBuyListTypeToken(TransferDebtBuy host) {
        this.host = host;
    }

}
