/*
 * Loads the user's asset summary. getParams signs the uid concatenated with the dynamic key.
 * onResponse parses the JSON into UserAssetsBean and stores it through UserUtils.setUserAssets
 * before notifying the listener, so the stored value is current when onSuccess runs. Errors pass
 * through DefaultCallback's handling first and then to the listener, and entities go straight to
 * the listener.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class UserAssetsRequest extends DefaultCallback {

    final RequestListener listener;

    UserAssetsRequest(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return "User/getUserAssets";
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        listener.onError(error);
    }

    @Override
    public void onEntity(pamEntity pamEntity) {
        listener.onEntity(pamEntity);
    }

    @Override
    public void onResponse(String response) {
        DdgLog.debug(ApiRequests.TAG, response);
        Gson gson = new Gson();
        UserAssetsBean userAssetsBean =
            gson.fromJson(response, new UserAssetsRequestTypeToken(this).getType());
        DdgLog.debug(ApiRequests.TAG, userAssetsBean.toString());
        UserUtils.setUserAssets(userAssetsBean);
        DdgLog.debug(ApiRequests.TAG, userAssetsBean.toString());
        // 执行回调
        if (null != listener) {
            listener.onSuccess(userAssetsBean);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        // The signed value is the uid text immediately followed by the dynamic key, with no
        // separator.
        String param = UserUtils.getUid() + UserUtils.getDynamicKey();
        // the dynamic key is a secret and is not written to the log
        DdgLog.error(ApiRequests.TAG,
            "user assert，， UserUtils.getUid() " + UserUtils.getUid() + " , dk：***");
        String sign = SignUtils.sign(param);
        DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

        Map<String, Object> map = new HashMap<>();
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("version", "v2.0.0");
        return map;
    }

}
