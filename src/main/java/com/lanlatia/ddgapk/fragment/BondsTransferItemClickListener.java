/*
 * Hands the tapped row's BondsTransferItem to BondsTransfer.openDebtDetail. The item is looked up
 * at position minus one, so position 1 opens items.get(0).
 */
package com.lanlatia.ddgapk.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.bean.BondsTransferItem;

class BondsTransferItemClickListener implements AdapterView.OnItemClickListener {

    final BondsTransfer host;

    BondsTransferItemClickListener(BondsTransfer host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final BondsTransferItem item = host.items.get(position - 1);
        host.openDebtDetail(item);
    }
}
