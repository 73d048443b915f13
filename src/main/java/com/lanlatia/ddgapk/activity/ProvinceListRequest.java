/*
 * Supplies the path and parameters of a BaseRequest and parses its response with Gson and
 * ProvinceTypeToken. onEntity is empty, so only onResponse changes any state.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the province list into activity.provinces, which enables the province picker.
 */
class ProvinceListRequest extends BaseRequest {

    final WithdrawBankCardActivity activity;

    ProvinceListRequest(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getPath() {
        return "Accounting/getProvinceList";
    }

    @Override
    public void onEntity(pamEntity entity) {
    }

    @Override
    public void onResponse(String response) {
        final Gson gson = new Gson();

        // The whole response is parsed as one Province. If Gson throws, provinces keeps its
        // previous value.
        activity.provinces = gson.fromJson(response,
                new ProvinceTypeToken(this).getType());
    }

    @Override
    public Map<String, Object> getParams() {
        // The signature covers only the key from KeyProvider and none of the other parameters, so
        // changing resSrt or version leaves sign unchanged.
        String sign = SignUtils.sign(KeyProvider.getKey());

        DdgLog.debug(WithdrawBankCardActivity.TAG, "sign：" + sign);

        // The map is rebuilt, and sign recomputed, on every call to getParams.
        Map<String, Object> keyValues = new HashMap<>();

        keyValues.put("resSrt", "not");
        keyValues.put("sign", sign);
        keyValues.put("version", "v2.0.0");

        return keyValues;
    }
}
