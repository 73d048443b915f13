/*
 * Opens AccountStatementItemActivity for a tapped statement row and passes the matching entry of
 * host.items as the "info" extra.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatia.ddgapk.activity.AccountStatementItemActivity;

import java.io.Serializable;

class AccountStatementItemClickListener implements AdapterView.OnItemClickListener {

    final AccountStatementFragment host;

    AccountStatementItemClickListener(AccountStatementFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.getActivity(), AccountStatementItemActivity.class);
        // position runs one ahead of the items index, so position 1 reads items.get(0). The cast
        // needs the entry to implement Serializable, or it throws ClassCastException.
        intent.putExtra("info", (Serializable) host.items.get(position - 1));
        host.startActivity(intent);
    }
}
