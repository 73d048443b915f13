/*
 * Requests an SMS verification code for a phone number and type outside Volley: run builds a
 * signed map, turns it into JSON, encrypts it and posts it with a blocking Apache HttpClient call.
 * The reply is only logged and nothing is returned, and every exception is caught inside run, so
 * callers get no result. Because the call blocks, run needs a background thread.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

final class SendSmsCodeTask implements Runnable {
	final String phone;
	final String type;

	SendSmsCodeTask(String phone, String type) {
		this.phone = phone;
		this.type = type;
	}

	@Override
	public void run() {
		DdgLog.debug(ApiRequests.TAG, "phoneNum = " + phone + " , type = " + type);

		// Sign source is phone, then type, then the static key, joined without separators.
		String signSource = phone + type + KeyProvider.getKey();
		String sign = SignUtils.sign(signSource);
		DdgLog.debug(ApiRequests.TAG, "sign：" + sign);

		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", phone);
		map.put("type", type);
		map.put("resSrt", "not");
		map.put("sign", sign);
		map.put("version", "v2.0.0");

		try {
			String json = JsonUtils.toJson(map);
			DdgLog.debug(ApiRequests.TAG, "map2json：" + json);

			String url = ApiRequests.appUrl + "SendMsg/regSendMsg";

			DdgLog.debug(ApiRequests.TAG, "获取验证码 json = " + json);
			DdgLog.debug(ApiRequests.TAG, "获取验证码 url = " + url);
			HttpPost httpPost = new HttpPost(url);
			HttpClient httpClient = new DefaultHttpClient();

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The whole encrypted JSON goes into a single form field named by
			// ApiRequests.paramKey, not one field per map entry.
			params.add(new BasicNameValuePair(ApiRequests.paramKey, CryptoUtils.encrypt(json)));

			DdgLog.debug(ApiRequests.TAG, "获取验证码 params = " + params);
			httpPost.setEntity(new UrlEncodedFormEntity(params,
					"UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);

			// Only status 200 reads the body; any other status just logs an error line.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils
						.toString(response.getEntity());
				DdgLog.debug(ApiRequests.TAG, "获取验证码返回 ：" + result);
			} else{
				DdgLog.debug(ApiRequests.TAG, "获取验证码出错");
			}
		} catch (Exception e) {
			DdgLog.error(ApiRequests.TAG, "获取验证码 异常 ");
			e.printStackTrace();
		}
	}
}
