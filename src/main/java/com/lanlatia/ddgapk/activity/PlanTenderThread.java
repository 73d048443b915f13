/*
 * Submits an investment in a plan off the main thread and reports the outcome to
 * ConfirmBidAcitivity through its handler. It signs the amount, plan id and pay password, then
 * packs them with the source fields into JSON. That JSON is encrypted into a single form field
 * next to the user token and posted to Plan/planTender. A 200 reply sends message 1 with the body;
 * any other status, or any exception, sends empty message 2.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Message;

import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

class PlanTenderThread extends Thread {
    final ConfirmBidAcitivity activity;
    final String money;
    final String payPwd;

    PlanTenderThread(ConfirmBidAcitivity confirmBidAcitivity, String money, String payPwd) {
        this.activity = confirmBidAcitivity;
        this.money = money;
        this.payPwd = payPwd;
    }

    @Override
    public void run() {
        // The signed string is the plain concatenation uid + money + planId + payPwd + dynamic
        // key, with no separators, so changing the order or any part changes the signature.
        String sign = SignUtils.sign(UserUtils.getUid() + money + activity.planId + payPwd + UserUtils.getDynamicKey());
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("money", money);
        paramsMap.put("planId", activity.planId);
        paramsMap.put("payPwd", payPwd);
        paramsMap.put("laiyuan", String.valueOf(ApiRequests.source));
        paramsMap.put("laiyuan_sub", String.valueOf(ApiRequests.subSource));
        paramsMap.put("resSrt", "not");
        paramsMap.put("sign", sign);
        // The map is serialized as a whole, so every key here, including the fixed resSrt and
        // version values, travels inside the encrypted payload.
        paramsMap.put("version", "v2.0.0");

        try {
            String json = JsonUtils.toJson(paramsMap);
            String url = ApiRequests.appUrl + "Plan/planTender";
            DdgLog.debug(ConfirmBidAcitivity.TAG, "Plan/planTender " + "url = " + url);
            HttpPost httpRequest = new HttpPost(url);

            HttpClient httpClient = new DefaultHttpClient();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            String cypherJson = CryptoUtils.encrypt(json);
            // Only the encrypted JSON and the token are sent as form fields, UTF-8 encoded, and
            // the token stays outside the ciphertext.
            BasicNameValuePair paramValuePair = new BasicNameValuePair(ApiRequests.paramKey, cypherJson);
            params.add(paramValuePair);
            params.add(new BasicNameValuePair(ApiRequests.tokenKey, UserUtils.getToken()));
            HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
            httpRequest.setEntity(httpEntity);

            HttpResponse httpResponse = httpClient.execute(httpRequest);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String strResult = EntityUtils.toString(httpResponse
                        .getEntity());

                DdgLog.error(ConfirmBidAcitivity.TAG, "Plan/planTender " + "返回 ：" + strResult);

                // what 1 carries the raw response string in obj and is delivered on the thread
                // that owns activity.handler.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = strResult;
                activity.handler.sendMessage(msg);
            } else {
                DdgLog.debug(ConfirmBidAcitivity.TAG, "Plan/planTender " + "出错");
                activity.handler.sendEmptyMessage(2);
            }
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            DdgLog.error(ConfirmBidAcitivity.TAG, "Plan/planTender " + "出错");
            activity.handler.sendEmptyMessage(2);
            e.printStackTrace();
        }
    }
}
