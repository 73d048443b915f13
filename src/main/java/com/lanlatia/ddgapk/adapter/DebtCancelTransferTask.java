/*
 * Request callback for cancelling a debt transfer. getPath names the endpoint and getParams builds
 * the signed form with the debt id and pay password. onResponse shows a toast and calls refreshIng
 * on the adapter's activity, while onEntity does nothing.
 */
package com.lanlatia.ddgapk.adapter;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.DefaultCallback;

import java.util.HashMap;
import java.util.Map;

class DebtCancelTransferTask extends DefaultCallback {
	
	final String debtId;
	final String payPwd;
	final DebtAdapter adapter;
	DebtCancelTransferTask(DebtAdapter adapter, String debtId, String payPwd) {
		this.adapter = adapter;
		this.debtId = debtId;
		this.payPwd = payPwd;
	}

	@Override
	public String getPath() {
		return "Debt/debtCanceledTransfer";
	}

	@Override
	public void onEntity(pamEntity entity) {
	}

	@Override
    public void onResponse(String json) {
		ToastUtils.show(adapter.activity, R.string.in_entering, false);
		adapter.activity.refreshIng();
    }

    @Override
    public Map<String,Object> getParams() {
        // sign covers uid, debt id, pay password and key, in that order
        String uid = UserUtils.getUid();
        // The four values are joined with no separators, so changing their order or adding a value
        // changes the signature.
        String signSource = uid + debtId + payPwd + UserUtils.getDynamicKey();
        String sign = SignUtils.sign(signSource);
        DdgLog.debug(DebtAdapter.TAG, "sign：" + sign);
        Map<String, Object> params = new HashMap<String, Object>();
        // The debt id and pay password that went into the signature are also sent as their own
        // fields.
        params.put("id", debtId);
        params.put("payPwd", payPwd);
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");

        return params;
    }
}
