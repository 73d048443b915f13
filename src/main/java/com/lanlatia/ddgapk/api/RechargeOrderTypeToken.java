/*
 * Gives Gson the LlRechargeOrder type for parsing and keeps a reference to the requesting object.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.google.gson.reflect.TypeToken;

class RechargeOrderTypeToken extends TypeToken<LlRechargeOrder> {
	final CreateRechargeOrderRequest owner;

	RechargeOrderTypeToken(CreateRechargeOrderRequest request) {
		owner = request;
	}
}
