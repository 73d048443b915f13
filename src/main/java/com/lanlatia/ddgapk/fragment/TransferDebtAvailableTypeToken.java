/*
 * Gson TypeToken subclass that captures DebtTransferableRoot as the target type for
 * TransferDebtAvailable.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.DebtTransferableRoot;
import com.google.gson.reflect.TypeToken;

class TransferDebtAvailableTypeToken extends TypeToken<DebtTransferableRoot> {

    final TransferDebtAvailable host;

    TransferDebtAvailableTypeToken(TransferDebtAvailable host) {
        this.host = host;
    }
}
