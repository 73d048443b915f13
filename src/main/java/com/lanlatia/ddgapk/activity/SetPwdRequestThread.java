/*
 * Registers the user from the set-password screen without blocking the caller, posting to the same
 * User/userRegister endpoint as the other screens. run builds a signed parameter map, turns it
 * into JSON with JsonUtils and passes it through KeyProvider.rsaProcess, then sends the result as
 * a single UTF-8 form field. Results return through the RegisterSetPwdAcitivity handler: what 17
 * with the body string on HTTP 200, or an empty what 34 on any other status or on an exception in
 * the try.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Message;
import android.text.TextUtils;

import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppUtil;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class SetPwdRequestThread extends Thread {
    final RegisterSetPwdAcitivity activity;
    final String phone;
    final String password;
    final String code;
    final String referee;

    SetPwdRequestThread(RegisterSetPwdAcitivity activity, String phone, String password, String code, String referee) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.referee = referee;
    }

    @Override
    public void run() {
        // A fresh key is made on each run, and the signature and the "dynamicKey" value both use
        // it.
        String dk = KeyProvider.generateDynamicKey();
        String imei = AppUtil.getImei(activity);
        // The values are joined with no separator in the order phone, password, code, key. For
        // example, phone "100", password "pw", code "42" and key "k9" are signed as "100pw42k9".
        String str = phone + password + code + dk;
        DdgLog.debug(RegisterSetPwdAcitivity.TAG, "dk= " + dk + " , imei = " + imei);
        String sign = SignUtils.sign(str);
        DdgLog.debug(RegisterSetPwdAcitivity.TAG, "sign：" + sign);
        Map<String, Object> params = new HashMap();
        // The phone goes under "m" and the password under "p". Register type and sub source come
        // from static ApiRequests fields that every request shares.
        params.put("m", phone);
        params.put("p", password);
        params.put("imei", imei);
        params.put("rt", ApiRequests.registerType);
        params.put("sub", ApiRequests.subSource);
        // TextUtils.isEmpty covers null too, so "rf" is never missing from the JSON.
        if (!TextUtils.isEmpty(referee)) {
            params.put("rf", referee);
        } else {
            params.put("rf", "");
        }
        params.put("dynamicKey", dk);
        params.put("sign", sign);
        params.put("code", code);
        params.put("version", "v2.0.0");

        try {
            String jsonStr = JsonUtils.toJson(params);
            String url = ApiRequests.appUrl + "User/userRegister";
            DdgLog.debug(RegisterSetPwdAcitivity.TAG, "url = " + url);
            HttpPost request = new HttpPost(url);
            HttpClient client = new DefaultHttpClient();

            List<NameValuePair> formParams = new ArrayList();
            String paramValue = KeyProvider.rsaProcess(activity, jsonStr);
            formParams.add(new BasicNameValuePair(ApiRequests.paramKey, paramValue));
            DdgLog.debug(RegisterSetPwdAcitivity.TAG, "----getRsaPam----");
            DdgLog.debug(RegisterSetPwdAcitivity.TAG, "User/userRegister params = " + formParams);
            request.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
            // This call blocks until the server answers, and that wait happens on this thread, not
            // the caller's.
            HttpResponse response = client.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            // Other 2xx codes also count as failure, and their body is never read.
            if (statusCode == 200) {
                String result = EntityUtils.toString(response.getEntity());
                DdgLog.error(RegisterSetPwdAcitivity.TAG, "User/userRegister 返回 ：" + result);
                Message msg = new Message();
                msg.what = 17;
                msg.obj = result;
                activity.handler.sendMessage(msg);
            } else {
                DdgLog.debug(RegisterSetPwdAcitivity.TAG, "User/userRegister 出错");
                activity.handler.sendEmptyMessage(34);
            }
            // This runs after both status branches, but not when an exception jumps to the catch.
            client.getConnectionManager().shutdown();
        } catch (Exception e) {
            DdgLog.error(RegisterSetPwdAcitivity.TAG, "User/userRegister 出错");
            activity.handler.sendEmptyMessage(34);
            e.printStackTrace();
        }
    }
}
