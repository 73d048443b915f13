/*
 * Builds a signed request that creates a recharge order for a money amount and bank card, then
 * hands the Gson-parsed LlRechargeOrder to a ResultCallback. It keeps DefaultCallback's defaults,
 * so it needs a token and uses AESENCRYPT.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class CreateRechargeOrderRequest extends DefaultCallback {
	final ResultCallback callback;
	final String money;
	final String bankCode;
	final String bankNumber;

	CreateRechargeOrderRequest(ResultCallback callback, String money, String bankCode, String bankNumber) {
		this.callback = callback;
		this.money = money;
		this.bankCode = bankCode;
		this.bankNumber = bankNumber;
	}

	@Override
	public String getPath() {
		return "Finance/createLlRechargeOrder";
	}

	@Override
	public void onResponse(String response) {
		// Gson reads the whole response string as one LlRechargeOrder, taking the target type from
		// a RechargeOrderTypeToken.
		LlRechargeOrder order = new Gson().fromJson(response,
				new RechargeOrderTypeToken(this).getType());
		callback.onResult(order);
	}

	@Override
	public Map<String, Object> getParams() {
		// The sign covers uid, money and dynamic key joined without separators; bank code and bank
		// number are sent but not part of the sign.
		String signSource = UserUtils.getUid() + money
				+ UserUtils.getDynamicKey();
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("money", money);
		map.put("bankcode", bankCode);
		map.put("banknumber", bankNumber);
		map.put("laiyuan", 2);
		map.put("laiyuan_sub", 2);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}

}
