/*
 * Receives the result of the register request on this handler's looper. It closes the shared
 * loading dialog and decodes the server envelope. On success it builds a fresh LoginBean from the
 * decrypted register data and the phone field, then stores it. After that it sets the push alias,
 * broadcasts login success, shows a toast, marks the activity's result OK and passes the bean to
 * bindThirdUser. Every failure path ends in a toast and never reaches the logout or the login
 * store.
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

/**
 * Acts only on what 17. Every message, including 34, first dismisses the loading dialog.
 */
class RegisterBindResultHandler extends Handler {
    /**
     * Messages must arrive on the UI thread, because handling dismisses a dialog, reads phoneEdit
     * and shows toasts.
     */
    final RegisterBindAcitivity activity;

    RegisterBindResultHandler(RegisterBindAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch so that failure messages also close the dialog.
        if (ApiRequests.getLoadingDialog() != null && ApiRequests.getLoadingDialog().isShowing()) {
            ApiRequests.getLoadingDialog().dismiss();
        }
        // Any other what value leaves the switch with no further action.
        switch (msg.what) {
            case 17:
                Gson gson = new Gson();
                // A null obj under 17 is ignored without any toast.
                if (msg.obj != null) {
                    // msg.obj is read through toString, so it only has to print as the envelope
                    // JSON. Malformed JSON makes fromJson throw out of handleMessage.
                    pamEntity json = gson.fromJson(msg.obj.toString(), pamEntity.class);
                    DdgLog.debug(RegisterBindAcitivity.TAG, json.toString());
                    // resCode 1 means success. The result field is decrypted with
                    // UserUtils.sessionKey before it is parsed.
                    if (1 == json.getResCode()) {
                        String result = null;
                        try {
                            result = CryptoUtils.decrypt(UserUtils.sessionKey, json.getResult());
                        } catch (Exception e) {
                            DdgLog.debug(RegisterBindAcitivity.TAG, "解析注册数据出错");
                            ToastUtils.showToast(activity.getApplicationContext(), R.string.qudaovoice_sorry, false);
                            e.printStackTrace();
                            // Break leaves before logout, so on a decryption failure the login
                            // state is not touched.
                            break;
                        }
                        // The decrypted text is parsed as RegisterBean JSON, from which only uid
                        // and token are used below.
                        RegisterBean register = gson
                                .fromJson(result, RegisterBean.class);
                        // Logout runs before setLoginBean, so whatever it clears is cleared before
                        // the new login is stored.
                        AppHelper.logout(activity.getApplicationContext());
                        String uid = register.getUid();
                        LoginBean loginBean = new LoginBean();
                        // isPay is fixed to UserInfo.PAYED_NOT here and is never taken from the
                        // response.
                        loginBean.setIsPay(UserInfo.PAYED_NOT);
                        // Mobile comes from the phone field at handling time, not from the server
                        // response.
                        loginBean.setMobile(activity.phoneEdit.getText().toString());
                        loginBean.setToken(register.getToken());
                        loginBean.setUid(uid);
                        // Stored before the alias and the broadcast, so the new login is already
                        // in place when the login-success broadcast goes out.
                        UserUtils.setLoginBean(loginBean);
                        AppHelper.setPushAlias(uid);

                        UserUtils.sendLoginSuccessBroadcast(activity);
                        ToastUtils.showToast(activity, R.string.qudaovoice_register_success, false);
                        // RESULT_OK is set but the activity is not finished here, so the caller
                        // receives it only when the activity later finishes.
                        activity.setResult(Activity.RESULT_OK);
                        // The handler's own work ends here. Any binding of the third-party account
                        // happens inside bindThirdUser with the bean just stored.
                        activity.bindThirdUser(loginBean);
                    } else {
                        // On failure the server's resMsg is shown, or the generic sorry string if
                        // it is null or empty.
                        String strError = json.getResMsg();
                        if (!TextUtils.isEmpty(strError)) {
                            ToastUtils.showMessage(activity, strError, false);
                        } else {
                            ToastUtils.showMessage(activity, activity.getString(R.string.qudaovoice_sorry), false);
                        }
                    }
                }
                break;
        }
    }
}
