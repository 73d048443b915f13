/*
 * Gson TypeToken subclass that captures AccountStatementList as the target type, holding a
 * reference to its fragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.AccountStatementList;
import com.google.gson.reflect.TypeToken;

class AccountStatementListTypeToken extends TypeToken<AccountStatementList> {

    final AccountStatementFragment host;

    AccountStatementListTypeToken(AccountStatementFragment host) {
        this.host = host;
    }
}
