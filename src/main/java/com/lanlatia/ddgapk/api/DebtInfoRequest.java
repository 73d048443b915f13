/*
 * Request for the Debt/getDebtInfo path, built and sent by AppHelper.requestBondsTransferInfo.
 * getParams supplies a signed parameter map for the user id, and onResponse parses the reply with
 * Gson into BondsTransferItemInfo through DebtInfoTypeToken's type and hands it to callback.
 * onEntity is left empty, so the result arrives only through onResponse.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class DebtInfoRequest extends BaseRequest {
    final ResultCallback<BondsTransferItemInfo> callback;
    final String userId;

    DebtInfoRequest(ResultCallback<BondsTransferItemInfo> callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public String getPath() {
        return "Debt/getDebtInfo";
    }

    @Override
    public void onEntity(pamEntity pamEntity) {

    }

    @Override
    public void onResponse(String json) {
        BondsTransferItemInfo itemInfo = (new Gson()).fromJson(json, (new DebtInfoTypeToken(this)).getType());
        DdgLog.debug(AppHelper.TAG, itemInfo.toString());
        callback.onResult(itemInfo);
    }

    @Override
    public Map<String, Object> getParams() {
        // The sign is computed over userId followed by KeyProvider.getKey(); resSrt and version
        // are fixed values sent with every call.
        String sign = SignUtils.sign(userId + KeyProvider.getKey());
        DdgLog.debug(AppHelper.TAG, "sign：" + sign);
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");
        return params;
    }
}
