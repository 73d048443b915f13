/*
 * Volley success listener for every request built by sendRequest. It closes the shared loading
 * dialog, decodes the body with StringCodec, parses it into a pamEntity and dispatches on resCode.
 * Code 499 logs out and opens login, raw-entity requests get the entity as is, code 1 decrypts the
 * result and calls onResponse, and any other code goes to onEntity.
 */
package com.lanlatia.ddgapk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.google.gson.Gson;


final class ResponseHandler implements Response.Listener<String> {

    final ApiRequest request;
    final Context context;

    ResponseHandler(ApiRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        // Parse response and send it to the request.
        if (request.getPath().equals(ApiRequests.rsaPublicKeyPath) ||
                request.getPath().equals(ApiRequests.goldPricePath)) {

            DdgLog.error(ApiRequests.TAG, request.getPath()
                    + "==onResponse==== 不 取消  自己的 dialog ，由其他接口取消======");
        } else {
            if (null != ApiRequests.loadingDialog && ApiRequests.loadingDialog.isShowing()) {
                ApiRequests.loadingDialog.cancel();

                DdgLog.error(ApiRequests.TAG, request.getPath()
                        + "==onResponse====取消自己的 dialog======");
            }
        }

        String responseStr = StringCodec.decode(response);
        DdgLog.error(ApiRequests.TAG, request.getPath() + " 返回  === " + responseStr);

        pamEntity entity;
        Gson gson = new Gson();
        // If the body is not a valid pamEntity, the dialog is closed even for the exempt paths, a
        // network error toast shows and onEntity gets null, so every onEntity must accept null.
        try {
            entity = gson.fromJson(responseStr,
                    pamEntity.class);
        } catch (Exception e) {
            DdgLog.error(ApiRequests.TAG, request.getPath() + " 服务器数据解析成 pamEntity 异常 ！！！");
            if (null != ApiRequests.loadingDialog && ApiRequests.loadingDialog.isShowing()) {
                ApiRequests.loadingDialog.cancel();
            }
            ToastUtils.showToast(context, R.string.network_error, false);
            request.onEntity(null);
            e.printStackTrace();
            return;

        }

        String result;
        // token 过期 重新登录
        if (499 == entity.getResCode()) {
            DdgLog.error(ApiRequests.TAG, "=========== token 过期 =========");
            ToastUtils.showToast(context, R.string.login_invalid, false);
            AppHelper.logout(context);

            if (null != ApiRequests.loadingDialog && ApiRequests.loadingDialog.isShowing()) {
                ApiRequests.loadingDialog.cancel();
            }
            UserUtils.sendLoginOutBroadcast(context);
            if (context instanceof Activity){
                Activity act = (Activity)  context;
                AppHelper.goToLogin(act);
                if (!(context instanceof HomeActivity)){
                    act.finish();
                }
            } else {
                throw new RuntimeException("传进的 Context 必须是 Activity的子类");
            }

        }else if(request.handlesRawEntity()){

          request.onRawEntity(entity);

        }else if (1 == entity.getResCode()) {
            // Decryption mirrors the scheme sendRequest used for this request type; if it throws,
            // onResponse still runs with an empty string.
            try {
                if (request.getRequestType() == EncryptType.AESENCRYPT) {
                    DdgLog.debug(ApiRequests.TAG, request.getPath() + "--解密--aesEncrypt----");
                    result = CryptoUtils.decryptAes(entity.getResult()); // AES方式解密
                } else if (request.getRequestType() == EncryptType.AESENCRYPT2) {
                    DdgLog.debug(ApiRequests.TAG, request.getPath() + "--解密--aesEncrypt2----");
                    result = CryptoUtils.decryptAes2(entity.getResult()); // AES方式解密2
                } else {
                    DdgLog.debug(ApiRequests.TAG, request.getPath() + "-解密---getRsaPam----");
                    result = KeyProvider.rsaProcess(context, entity.getResult()); // RSA解密
                }

            } catch (Exception e) {
                result = "";
                DdgLog.error(ApiRequests.TAG, request.getPath() + " 解析 result 出错");
                e.printStackTrace();
            }
            DdgLog.info(ApiRequests.TAG, request.getPath() + " 解析 result = " + result);
            request.onResponse(result);
        } else if (404 == entity.getResCode()) {
          if (null != ApiRequests.loadingDialog && ApiRequests.loadingDialog.isShowing()) {
            ApiRequests.loadingDialog.cancel();
          }
          request.onEntity(entity);

        } else {
            if (null != ApiRequests.loadingDialog && ApiRequests.loadingDialog.isShowing()) {
                ApiRequests.loadingDialog.cancel();
            }

            // Other codes show the server's resMsg, or a generic network error when it is empty,
            // before onEntity gets the entity.
            if (!TextUtils.isEmpty(entity.getResMsg())) {
              ToastUtils.showToast(context,
                  entity.getResMsg(), false);
            } else {
                DdgLog.error(ApiRequests.TAG, request.getPath() + "  没有返回信息");

                ToastUtils.showToast(context, R.string.network_error, false);
            }
            request.onEntity(entity);
        }
    }
}
