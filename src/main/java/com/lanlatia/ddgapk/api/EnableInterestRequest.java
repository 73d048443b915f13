/*
 * Request that enables interest on the balance using the pay password. It signs uid, payPwd and
 * the dynamic key, posts payPwd, resSrt, sign and version, and passes the decrypted response
 * string unchanged to the ResponseCallback.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.lanlatia.ddgapk.crypto.SignUtils;

import java.util.HashMap;
import java.util.Map;

final class EnableInterestRequest extends DefaultCallback {

  final ResponseCallback callback;
  final String payPwd;

  EnableInterestRequest(ResponseCallback callback, String payPwd) {
    this.callback = callback;
    this.payPwd = payPwd;
  }

  @Override
  public String getPath() {
    return "Balance/enableBalanceInterest";
  }

  /**
   * Failure entities are dropped here, so the callback hears nothing when the server refuses; for
   * most codes ResponseHandler has already shown a toast.
   */
  @Override
  public void onEntity(pamEntity entity) {

  }

  @Override
  public void onResponse(String responseStr) {
    callback.onResponse(responseStr);
  }

  @Override
  public Map<String, Object> getParams() {
    StringBuilder strBuilder = new StringBuilder();
    // Order matters for the signature: uid 12, payPwd p and key k sign as 12pk.
    strBuilder.append(UserUtils.getUid())
        .append(payPwd)
        .append(UserUtils.getDynamicKey());
    String sign = SignUtils.sign(strBuilder.toString());
    DdgLog.debug(ApiRequests.TAG,"sign："+ sign);

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("payPwd", payPwd);
    params.put("resSrt", "not");
    params.put("sign", sign);
    params.put("version", "v2.0.0");

    return params;
  }
}
