/*
 * Handles the registration result for the set-password screen. Every message first closes the
 * shared loading dialog; a message with no obj stops there, and otherwise the body is parsed as a
 * pamEntity. For what 17 with resCode 1, the decrypted result gives the uid and token for a new
 * LoginBean, then the push alias is set, a login broadcast goes out and the screen finishes with
 * RESULT_OK. Other codes show the server's message.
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

class SetPwdResultHandler extends Handler {
    final RegisterSetPwdAcitivity activity;

    SetPwdResultHandler(RegisterSetPwdAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is dismissed before the null check, so empty failure messages such as what 34
        // also close it.
        if (ApiRequests.getLoadingDialog() != null && ApiRequests.getLoadingDialog().isShowing()) {
            ApiRequests.getLoadingDialog().dismiss();
        }

        Gson gson = new Gson();
        // 出错时发送的是空消息
        if (msg.obj == null) {
            return;
        }
        // A body that isn't valid JSON makes Gson throw here, outside any try.
        pamEntity json = gson.fromJson(msg.obj.toString(), pamEntity.class);
        DdgLog.debug(RegisterSetPwdAcitivity.TAG, json.toString());

        // Only what 17 is acted on; other messages that carry obj are parsed and logged, then
        // ignored.
        switch (msg.what) {
            case 17:
                if (1 == json.getResCode()) {
                    String result = null;
                    try {
                        result = CryptoUtils.decrypt(UserUtils.sessionKey, json.getResult());
                    } catch (Exception e) {
                        DdgLog.debug(RegisterSetPwdAcitivity.TAG, "解析注册数据出错");
                        ToastUtils.showToast(activity.getApplicationContext(), R.string.qudaovoice_sorry, false);
                        e.printStackTrace();
                        // break leaves the switch, so a decrypt failure shows the toast and stores
                        // no login.
                        break;
                    }
                    RegisterBean register = gson
                            .fromJson(result, RegisterBean.class);
                    AppHelper.logout(activity.getApplicationContext());
                    String uid = register.getUid();
                    LoginBean loginBean = new LoginBean();
                    loginBean.setIsPay(UserInfo.PAYED_NOT);
                    // The mobile number comes from the activity's phone field, while the uid and
                    // token come from the decrypted response.
                    loginBean.setMobile(activity.phone);
                    loginBean.setToken(register.getToken());
                    loginBean.setUid(uid);
                    UserUtils.setLoginBean(loginBean);
                    AppHelper.setPushAlias(uid);

                    UserUtils.sendLoginSuccessBroadcast(activity);
                    ToastUtils.showToast(activity, R.string.qudaovoice_register_success, false);
                    // setResult has to come before finish so that the starting activity receives
                    // RESULT_OK.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    String strError = json.getResMsg();
                    // A null or empty resMsg falls back to the generic sorry string.
                    if (!TextUtils.isEmpty(strError)) {
                        ToastUtils.showMessage(activity, strError, false);
                    } else {
                        ToastUtils.showMessage(activity, activity.getString(R.string.qudaovoice_sorry), false);
                    }
                }
                break;

        }

    }
}
