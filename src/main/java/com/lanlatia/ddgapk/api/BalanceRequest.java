/*
 * Requests the user's balance info. It signs the uid followed by the dynamic key and posts resSrt,
 * sign and version. On success it parses the decrypted JSON into a BalanceFinalcialBean, stores it
 * through UserUtils.setBalanceFinancial and hands it to the listener. Volley errors and
 * non-success entities go straight to the listener.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class BalanceRequest extends DefaultCallback{

    final RequestListener callback;

    BalanceRequest(RequestListener callback) {
        this.callback = callback;
    }

    @Override
    public String getPath() {
        return "Balance/getBalance";
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        callback.onError(error);
    }

    @Override
    public void onEntity(pamEntity entity) {
        callback.onEntity(entity);
    }

    @Override
    public void onResponse(String responseStr) {
        BalanceFinalcialBean bean;
        // Gson takes the target type from BalanceTypeToken, whose generic superclass captures
        // BalanceFinalcialBean.
        bean = new Gson().fromJson(responseStr,
                new BalanceTypeToken(this).getType());
        DdgLog.debug(ApiRequests.TAG, "零钱生息 :"+responseStr);
        UserUtils.setBalanceFinancial(bean);
        DdgLog.debug(ApiRequests.TAG, bean.toString());
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        StringBuilder strBuilder = new StringBuilder();
        // The signed string is uid then dynamic key, so uid 12 and key k give 12k. The uid is part
        // of the signature but is not sent as a parameter.
        strBuilder.append(UserUtils.getUid())
                .append(UserUtils.getDynamicKey());
        String sign = SignUtils.sign(strBuilder.toString());
        DdgLog.debug(ApiRequests.TAG,"sign："+ sign);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");

        String paramStr = JsonUtils.toJson(params);
        DdgLog.debug(ApiRequests.TAG, paramStr);
        return params;
    }
}
