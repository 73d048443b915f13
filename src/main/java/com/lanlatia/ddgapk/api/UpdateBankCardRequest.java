/*
 * Updates the user's bank card from an UpdateBankCard and tells a TaskCallback it is complete once
 * a string response arrives, without reading the response content.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

final class UpdateBankCardRequest extends DefaultCallback {
	final TaskCallback callback;
	final UpdateBankCard bankCard;

	UpdateBankCardRequest(TaskCallback callback, UpdateBankCard bankCard) {
		this.callback = callback;
		this.bankCard = bankCard;
	}

	@Override
	public String getPath() {
		return "Bank/updateBank";
	}

	@Override
	public void onResponse(String response) {
		callback.onComplete();
	}

	@Override
	public Map<String, Object> getParams() {
		// The sign covers uid, bank name, card number and dynamic key; the other card fields, such
		// as branch, province and city, are sent but not signed.
		String sign = SignUtils.sign(UserUtils.getUid() + bankCard.getBankName() + bankCard.getCardNumber() + UserUtils.getDynamicKey());
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cardname", bankCard.getCardName());
		map.put("bankcode", bankCard.getBankCode());
		map.put("cardnumber", bankCard.getCardNumber());
		map.put("bankname", bankCard.getBankName());
		map.put("cardzhihang", bankCard.getCardBranch());
		map.put("bankprovince", bankCard.getBankProvince());
		map.put("bankcity", bankCard.getBankCity());
		map.put("noagree", bankCard.getNoAgree());
		// Source and platform come from ApiRequests settings, not from the card object.
		map.put("source", ApiRequests.bankCardSource);
		map.put("platform", ApiRequests.bankCardPlatform);
		map.put("line_number", bankCard.getLineNum());
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");
		return map;
	}
}
