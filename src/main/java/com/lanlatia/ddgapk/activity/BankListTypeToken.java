/*
 * Captures the generic List of WithdrawBankItem type, so that Gson can parse a JSON array of bank
 * items; the owner is only stored.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.WithdrawBankItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BankListTypeToken extends TypeToken<List<WithdrawBankItem>> {
	final BankListRequest owner;
	BankListTypeToken(BankListRequest request) {
		this.owner = request;
	}
}
