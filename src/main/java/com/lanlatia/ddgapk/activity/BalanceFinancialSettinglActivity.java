/*
 * Screen for switching on balance payment. Tapping the open button checks, in order, the network,
 * the protocol checkbox, whether a pay password exists and whether a real name is on record. When
 * the pay password or real name is missing, it fetches user info, or a set-up screen is opened.
 * onActivityResult continues the chain when that screen returns RESULT_OK. Once all checks hold, a
 * pay-password dialog is shown, and openWalletWithSign sends the enable request. The agreement
 * link opens a WebViewActivity with encrypted, signed parameters.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class BalanceFinancialSettinglActivity extends BaseActivity implements View.OnClickListener {
	/** 协议复选框 */
	private CheckBox protocolCheckBox;
	
	/** 自定义打开零钱按钮 */
	private LinearLayout openButton;
	/**
	 * Stored as dp and converted to pixels in initViews before setCheckBoxPadding reads them.
	 * Changing that order would apply the raw dp values as pixels.
	 */
	private int smallPaddingPx = 5;
	private int largePaddingPx = 18;
	
	

	/**
	 * Screens with densityDpi of 400 or more get the smaller left padding. At 480 dpi (factor 3)
	 * that is 5 dp = 15 px, while a 320 dpi screen (factor 2) gets 18 dp = 36 px.
	 */
	private void setCheckBoxPadding(CheckBox checkBox) {
		int screenDensity = this.getResources().getDisplayMetrics().densityDpi;
		DdgLog.error("BalanceFinancialSettinglActivity", "screenDensity = "+ screenDensity);
		if (screenDensity >= 400) {
			checkBox.setPadding(smallPaddingPx, 0, 0, 0);
		}else{
			checkBox.setPadding(largePaddingPx, 0, 0, 0);
		}
		
	}

	/**
	 * 启用零钱支付
	 */
	final void enableBalancePay() {
		DdgLog.info("BalanceFinancialSettinglActivity", "开启零钱支付 ");
		showConfirmDialog();
	}
	
	/**
	 * 跳转到实名认证
	 */
	final void jumpToRealName() {
		DdgLog.info("BalanceFinancialSettinglActivity", "没有实名认证 , 跳转并设置");
		AppHelper.showJumpDialog(this, RechargeActivity.class, GestureLockKeys.MODE_VERIFY, R.string.switch_to_realname, R.string.complete_user_info);
	}
	
	/**
	 * 跳转到设置支付密码
	 */
	final void jumpToSetPayPwd() {
		DdgLog.info("BalanceFinancialSettinglActivity", "没有设置支付密码 , 跳转并设置");
		// The MODE_SET request code lets onActivityResult go on to the real-name check after a pay
		// password is set.
		startActivityForResult(new Intent(this, SetPayPwdActivity.class),GestureLockKeys.MODE_SET);
	}

	/**
	 * 生成协议链接的加密参数
	 */
	private String buildEncryptedParams() {
		// Signs the key, packs resSrt, sign and version into JSON and encrypts it. If encryption
		// throws, null is returned and passed on as the intent extra.
		String sign = SignUtils.sign(KeyProvider.getKey());
		DdgLog.debug("BalanceFinancialSettinglActivity", "sign：" + sign);
		Map<String, String> params = new HashMap<String, String>();
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		String jsonString = JsonUtils.toJson(params);
		DdgLog.debug("BalanceFinancialSettinglActivity", jsonString);
		String paramsString = null;
		try {
			paramsString = CryptoUtils.encrypt(jsonString);			
		} catch (Exception e) {
			DdgLog.error("BalanceFinancialSettinglActivity", "Balance/protocol? 生成 错误");
			e.printStackTrace();
		}
		return paramsString;
	}

	private void showConfirmDialog() {
		AppHelper.showInputDialog(this, new SettingResultListener(this), R.string.pay_pwd, R.string.ok);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_balance_setting;
	}
	
	protected void openWalletWithSign(String payPwd) {
		// An empty password only shows the pay_pwd prompt. A non-empty one is sent only if
		// checkPwdFormat accepts it, with the enable flag set to true.
		if (TextUtils.isEmpty(payPwd))
		{
			ToastUtils.showToast(this, R.string.pay_pwd, false);
		} else if(ToastUtils.checkPwdFormat(this, payPwd)){
			RequestManager.getInstance().addToRequestQueue(
					ApiRequests.requestEnableBalanceInterest(this,
							new BalanceSetupSuccessCallback(this), payPwd, true));			
		}		
	}

	@Override
	public void initViews() {
		smallPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, smallPaddingPx,
								  getResources().getDisplayMetrics());
		largePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largePaddingPx,
								  getResources().getDisplayMetrics());
		ImageView questimg = (ImageView) findViewById(R.id.ques_img);
		questimg.setVisibility(View.VISIBLE);
		questimg.setImageResource(R.drawable.tip_icon);
		questimg.setOnClickListener(this);
		protocolCheckBox = (CheckBox) findViewById(R.id.check_protocol);
		setCheckBoxPadding(protocolCheckBox);
		openButton = (LinearLayout) findViewById(R.id.ll_openbalance);
		openButton.setOnClickListener(this);
		TextView wapFaq = (TextView) findViewById(R.id.wap_faq);
		wapFaq.setOnClickListener(this);
	}

	@Override
	public void initData() {
		AppHelper.showTipText(this, R.string.balace_financial);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A MODE_SET success still needs a real name before enabling. A MODE_VERIFY success goes
		// straight to enabling. Any other request code, or a result other than RESULT_OK, does
		// nothing.
		if (GestureLockKeys.MODE_SET == requestCode && Activity.RESULT_OK == resultCode) {
			DdgLog.info("BalanceFinancialSettinglActivity", "onActivityResult 设置 支付密码成功");
			if (!TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
				enableBalancePay();
			} else {
				jumpToRealName();
			}
		} else if(GestureLockKeys.MODE_VERIFY == requestCode && Activity.RESULT_OK == resultCode){
			DdgLog.info("BalanceFinancialSettinglActivity", "onActivityResult 实名认证成功");
			enableBalancePay();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ques_img:// 打开常见问题
			AppHelper.openFaq(this);
			break;
		case R.id.wap_faq:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.financial_agreement));
			intent.putExtra("url", ApiRequests.appUrl + "Balance/protocol");
			intent.putExtra(ApiRequests.paramKey, buildEncryptedParams());
			startActivity(intent);
			break;
		case R.id.ll_openbalance:
			// Each failed check shows a message or starts a fetch and returns, so enableBalancePay
			// runs here only when every check passes. When the pay password or real name looks
			// missing, user info is fetched again, and the callback receives the fresh info.
			if (NetworkUtils.isNetworkAvailable()) {
				if (!protocolCheckBox.isChecked()) {
					ToastUtils.showToast(this, R.string.financial_tips, false);
                    return;
				}
				if (!UserUtils.isPayed()) {
					UserUtils.fetchUserInfo(this, new PayStatusCallback(this),true);
					return;
				}
				if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
					UserUtils.fetchUserInfo(this, new RealNameCallback(this), true);
					return;
				}
				enableBalancePay();
			} else {
				ToastUtils.showToast(this, R.string.no_network, false);
			}
			break;
		}
	}
}
