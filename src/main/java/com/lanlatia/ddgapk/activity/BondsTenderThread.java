/*
 * Buys a debt transfer item on a background thread and reports back to ConfirmBondsTranActivity
 * only through its handler. It signs the user id, item id, pay password and dynamic key, puts the
 * signed fields into a JSON map, encrypts it and sends it as a form POST to the Debt/DebtTender
 * endpoint. A 200 reply hands the body string to the handler as message 16. Any other status, or
 * an exception inside the request block, sends empty message 32 instead.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Message;

import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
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

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class BondsTenderThread extends Thread {

    final ConfirmBondsTranActivity activity;

    final BondsTransferItemInfo info;

    final String payPwd;

    BondsTenderThread(ConfirmBondsTranActivity activity, BondsTransferItemInfo info, String payPwd) {
        this.activity = activity;
        this.info = info;
        this.payPwd = payPwd;
    }

    @Override
    public void run() {
        // The sign input is the plain concatenation of uid, item id, payPwd and dynamic key, in
        // that order; changing the order changes the signature.
        String sign = UserUtils.getUid() + info.id + payPwd + UserUtils.getDynamicKey();
        sign = SignUtils.sign(sign);
        DdgLog.debug("ConfirmBondsTranActivity", "sign：" + sign);

        // Every field, sign included, goes into one map that is serialized to JSON and then
        // encrypted as a whole, so the server receives no field in plain form apart from the
        // token.
        Map<String, Object> map = new HashMap<>();
        map.put("id", info.id);
        map.put("payPwd", payPwd);
        map.put("laiyuan", 2);
        map.put("laiyuan_sub", 2);
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("version", "v2.0.0");
        String json = JsonUtils.toJson(map);

        final String url = ApiRequests.appUrl + "Debt/DebtTender";
        DdgLog.debug("ConfirmBondsTranActivity", "购买债权 --" + url);
        // 创建request
        HttpPost request = new HttpPost(url);
        // Each run creates a new DefaultHttpClient, so no connection state is shared between
        // purchases.
        HttpClient httpClient = new DefaultHttpClient();
        // 设置参数
        List<NameValuePair> params = new ArrayList<>();

        try {
            // The form carries two UTF-8 encoded fields: the encrypted JSON under paramKey and the
            // user token under tokenKey.
            params.add(new BasicNameValuePair(ApiRequests.paramKey, CryptoUtils.encrypt(json)));
            params.add(new BasicNameValuePair(ApiRequests.tokenKey, UserUtils.getToken()));
            request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            // 发送请求
            HttpResponse response;
            response = httpClient.execute(request);

                /* 若状态码为200 ok */
            if (response.getStatusLine().getStatusCode() == 200) {
                // 取出响应字符串
                String msg = EntityUtils.toString(response.getEntity());
                // Message.obtain takes a pooled Message. The body string rides in obj so the
                // handler can parse it on its own thread instead of this one touching the
                // activity.
                Message message = Message.obtain();
                message.what = 16;
                message.obj = msg;
                activity.handler.sendMessage(message);
            } else {
                DdgLog.error("ConfirmBondsTranActivity", "购买债权出错 ： ");
                activity.handler.sendEmptyMessage(32);
            }
        } catch (Exception e) {
            DdgLog.error("ConfirmBondsTranActivity", "购买债权出错 ： ");
            activity.handler.sendEmptyMessage(32);
            e.printStackTrace();
        }
    }
}
