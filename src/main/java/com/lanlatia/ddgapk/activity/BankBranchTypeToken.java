/*
 * Gives Gson the BankBranch type for parsing the branch list reply; the owner request is only
 * stored.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.BankBranch;
import com.google.gson.reflect.TypeToken;

class BankBranchTypeToken extends TypeToken<BankBranch> {
	final BankBranchRequest owner;
	BankBranchTypeToken(BankBranchRequest request) {
		this.owner = request;
	}
}
