/*
 * Fetches the server's RSA public key. getParams signs the value from KeyProvider.getKey.
 * onResponse decodes the reply with StringCodec, parses it into PublicKey, keeps only the key
 * body, stores it in AppState.rsaPublicKey and passes it to the callback. onEntity does nothing,
 * so the key arrives only through onResponse.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.bean.PublicKey;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;


/**
 * ClassName:RsaPublicKeyRequest.java <br>
 * Description: 获取rsa公钥请求.<br>
 */
final class RsaPublicKeyRequest extends BaseRequest {

    final ResponseCallback callback;

    RsaPublicKeyRequest(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getPath() {
        return "Accounting/getRsaPulibcKey";
    }

    @Override
    public void onEntity(pamEntity entity) {

    }

    @Override
    public void onResponse(String response) {
        //处理公钥
        DdgLog.debug(ApiRequests.TAG, "===========解析公钥 begin =========");
        //base64解密
        response = StringCodec.decode(response);
        DdgLog.debug(ApiRequests.TAG, "服务器返回公钥  =  " + response);

        //解析字符串,得到公钥
        Gson gson = new Gson();
        PublicKey publicKey  = gson.fromJson(response, PublicKey.class);

        //截取字符串
        AppState.rsaPublicKey = publicKey.publicKey.substring( publicKey.publicKey.indexOf("--\n") + 3, publicKey.publicKey.indexOf("\n--"));
        DdgLog.debug(ApiRequests.TAG, "解析后 公钥 = " + publicKey.publicKey);
        DdgLog.error(ApiRequests.TAG, "截取后 公钥 = " + AppState.rsaPublicKey);


        DdgLog.debug(ApiRequests.TAG, "===========解析公钥 end =========");
        // The callback gets the same trimmed key that was just stored in AppState, so both hold
        // identical text.
        callback.onResponse(AppState.rsaPublicKey);

    }

    @Override
    public Map<String, Object> getParams() {
        String param = KeyProvider.getKey();
        DdgLog.debug(ApiRequests.TAG, "sign：" + param);
        String sign = SignUtils.sign(param);
        DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

        Map<String, Object> map = new HashMap<>();
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("version", "v2.0.0");
        return map;
    }

}
