/*
 * Handles the results of a bond purchase on the thread that owns this handler, and first closes
 * any showing progress dialog for every message. Message 16 carries the server's JSON reply, which
 * is parsed into a BaseBean whose resCode picks the outcome. Message 32 means the submission
 * itself failed. Any other message code only closes the dialog.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.BaseBean;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.google.gson.Gson;

class TranResultHandler extends Handler {
    final ConfirmBondsTranActivity activity;

    TranResultHandler(ConfirmBondsTranActivity confirmBondsTranActivity) {
        this.activity = confirmBondsTranActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        switch (msg.what) {
            case 16:
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(msg.obj.toString(), new BaseBeanTypeToken(this).getType());
                DdgLog.debug("ConfirmBondsTranActivity", "购买债权 结果---" + baseBean.toString());
                // resCode 1 is success: the user sees a toast, the invest broadcast goes out, and
                // the activity finishes with RESULT_OK.
                if (1 == baseBean.getResCode()) {
                    //购买成功!
                    ToastUtils.showToast(activity, R.string.purchase_success, false);
                    Intent success = new Intent();
                    DdgLog.debug("ConfirmBondsTranActivity", "购买成功 -- 发送广播 -- 并且 finish self");
                    UserUtils.sendInvestBroadcast(activity);
                    activity.setResult(Activity.RESULT_OK, success);
                    activity.finish();
                } else if (305 == baseBean.getResCode()) {
                    activity.navigateToRealName();
                } else {
                    // Any other code shows the server's message, or a generic failure text when
                    // that message is null or empty.
                    if (!TextUtils.isEmpty(baseBean.getResMsg())) {
                        ToastUtils.showToast(activity, baseBean.getResMsg(), false);
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.purchase_fail), false);
                    }
                }
                break;
            case 32:
                ToastUtils.showToast(activity.getApplicationContext(), R.string.submit_error, false);
                break;
        }
    }
}
