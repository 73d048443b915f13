/*
 * Processes the server's register reply for RegisterAcitivity. Each message first dismisses the
 * shared loading dialog. For code 17, the JSON envelope is parsed, and a result code of 1 has its
 * payload decrypted with the session key into a RegisterBean. The app then logs out, stores a new
 * login from the returned uid and token plus the typed phone number, sets the push alias,
 * broadcasts login success and closes with RESULT_OK. Failures show the server message or a
 * generic error toast.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.RegisterBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.google.gson.Gson;

class RegisterResultHandler extends Handler {
    final RegisterAcitivity activity;

    RegisterResultHandler(RegisterAcitivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The dialog is dismissed for every message, including codes that this switch ignores.
        if(ApiRequests.getLoadingDialog() != null && ApiRequests.getLoadingDialog().isShowing()) {
            ApiRequests.getLoadingDialog().dismiss();
        }

        switch(message.what) {
            case 17: {
                Gson gson = new Gson();
                pamEntity entity = gson.fromJson(message.obj.toString(), pamEntity.class);
                DdgLog.debug(RegisterAcitivity.TAG, entity.toString());
                if(1 == entity.getResCode()) {
                    String decrypted;
                    try {
                        // Decryption uses UserUtils.sessionKey, and on any exception a generic
                        // error toast is shown while the register screen stays open.
                        decrypted = CryptoUtils.decrypt(UserUtils.sessionKey, entity.getResult());
                    } catch(Exception e) {
                        DdgLog.debug(RegisterAcitivity.TAG, "解析注册数据出错");
                        ToastUtils.show(this.activity.getApplicationContext(), R.string.unknow_error, false);
                        e.printStackTrace();
                        return;
                    }

                    DdgLog.debug(RegisterAcitivity.TAG, "解析注册数据");
                    RegisterBean registerBean = gson.fromJson(decrypted, RegisterBean.class);
                    // Logout comes before setLoginBean, so the login left stored at the end is the
                    // new account's.
                    AppHelper.logout(this.activity.getApplicationContext());
                    String uid = registerBean.getUid();
                    LoginBean loginBean = new LoginBean();
                    // A new account starts as PAYED_NOT, so no pay password is assumed.
                    loginBean.setIsPay(UserInfo.PAYED_NOT);
                    // The mobile number comes from the phone field, not from the server reply.
                    loginBean.setMobile(this.activity.phoneInput.getText().toString());
                    loginBean.setToken(registerBean.getToken());
                    loginBean.setUid(uid);
                    UserUtils.setLoginBean(loginBean);
                    AppHelper.setPushAlias(uid);
                    UserUtils.sendLoginSuccessBroadcast(this.activity);
                    ToastUtils.show(this.activity, R.string.register_succ, false);
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                } else {
                    String resMsg = entity.getResMsg();
                    // A null or empty resMsg falls back to the unknow_error string.
                    if(!TextUtils.isEmpty(resMsg)) {
                        ToastUtils.show(this.activity, resMsg, false);
                    } else {
                        ToastUtils.show(this.activity, this.activity.getString(R.string.unknow_error), false);
                    }
                }
                break;
            }
            default: {
                return;
            }
        }
    }
}
