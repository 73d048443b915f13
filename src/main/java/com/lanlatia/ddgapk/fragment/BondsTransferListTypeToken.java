/*
 * Gson TypeToken subclass that captures BondsTransferList as the target type for BondsTransfer.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.BondsTransferList;
import com.google.gson.reflect.TypeToken;

class BondsTransferListTypeToken extends TypeToken<BondsTransferList> {


    final BondsTransfer host;

    BondsTransferListTypeToken(BondsTransfer host) {
        this.host = host;
    }
}
