/*
 * Shows a confirmation screen for buying a transferred bond and submits the purchase. initData
 * sets the title from the intent and queues two independent requests: the user's assets, which
 * come back to this activity's onResult and fill the balance, and the transfer info, which is
 * handled by a BondsInfoCallback. submitTransfer checks the pay password input, the network, and
 * the user's pay-password and real-name state, refetching user info through a callback when a flag
 * is missing. When every check passes, buyBonds shows a loading dialog and starts a
 * BondsTenderThread. onActivityResult picks up again after the user sets a pay password.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.widget.EditTextWithDel;

/**
 * 确认并购买债权转让
 * 
 */
public class ConfirmBondsTranActivity extends BaseActivity implements
		ResultCallback<UserAssetsBean> {

	private TextView titleText;
	private TextView balanceText;
	private EditTextWithDel payPwdInput;

	TextView confirmLabelText;
	TextView feeText;
	TextView hintText;

	/**
	 * Read by submitTransfer once every check passes and handed to buyBonds as the item to
	 * purchase.
	 */
	BondsTransferItemInfo itemInfo;
	/**
	 * Created anew by each buyBonds call, so it only refers to the dialog from the most recent
	 * purchase attempt.
	 */
	Dialog progressDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bonds_tran_confirm;
	}

	@Override
	public void initViews() {
		titleText = (TextView) findViewById(R.id.id_txt_title);
		confirmLabelText = (TextView) findViewById(R.id.id_txt_confirm_label);
		balanceText = (TextView) findViewById(R.id.id_txt_balance);

		feeText = (TextView) findViewById(R.id.id_txt_fee);
		hintText = (TextView) findViewById(R.id.id_txt_next);
		payPwdInput = (EditTextWithDel) findViewById(R.id.id_input_amount);
	}

	@Override
	public void initData() {
		AppHelper.showTipText(ConfirmBondsTranActivity.this,
				R.string._tip_confirm_bond_transfer);
		Intent intent = getIntent();
		// Both extras use PlanDisperseDetailWebViewActivity's keys, so callers must put the id and
		// title under those keys; a missing extra gives null.
		String bondId = intent
				.getStringExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_ID);
		String title = intent
				.getStringExtra(PlanDisperseDetailWebViewActivity.EXTRA_PLAN_TITLE);
		DdgLog.debug("ConfirmBondsTranActivity", "bondId = " + bondId
				+ " , title = " + title);
		titleText.setText(title);
		// The two requests are queued independently, so their replies may arrive in either order;
		// the assets reply reaches onResult because this activity is passed as the callback.
		RequestManager.getInstance().addToRequestQueue(
				ApiRequests.requestUserAssets(this, this));
		// 查询债权转让信息
		RequestManager.getInstance().addToRequestQueue(
				queryBondInfo(bondId, true));
	}

	/**
	 * The reply goes to a new BondsInfoCallback bound to this activity, and showLoading is
	 * forwarded unchanged.
	 */
	private PostStringRequest queryBondInfo(String bondId, boolean showLoading) {
		return AppHelper.requestBondsTransferInfo(this, bondId,
				new BondsInfoCallback(ConfirmBondsTranActivity.this),
				showLoading);
	}

	/** 载入 自己账户信息 - UserAssetsBean */
	@Override
	public void onResult(UserAssetsBean info) {
		/** 可用余额 */
		if (info != null) {
			String myMoney = info.getMyMoney();
			// A null or empty myMoney is formatted as an empty string, and a null info leaves the
			// balance text as it was.
			balanceText.setText(getString(R.string.marked_amount,
					(TextUtils.isEmpty(myMoney) ? "" : myMoney)));
		}
	}

	/**
	 * Built when the activity is constructed, so it exists before any tender thread can post to
	 * it.
	 */
	protected Handler handler = new TranResultHandler(ConfirmBondsTranActivity.this);

	/** 跳转设置支付密码 */
	final void navigateToSetPayPwd() {
		DdgLog.info("ConfirmBondsTranActivity", "没有设置支付密码 , 跳转并设置");
		Intent intent = new Intent(ConfirmBondsTranActivity.this,
				SetPayPwdActivity.class);
		// Request code MODE_SET lets onActivityResult recognise the return from SetPayPwdActivity.
		startActivityForResult(intent, GestureLockKeys.MODE_SET);
	}

	/** 跳转实名认证 */
	final void navigateToRealName() {
		DdgLog.error("ConfirmBondsTranActivity", "没有实名认证 , 跳转并设置");
		// The jump dialog targets RechargeActivity with request code MODE_VERIFY, which
		// onActivityResult only logs on success.
		AppHelper.showJumpDialog(
				ConfirmBondsTranActivity.this,
				RechargeActivity.class,
				GestureLockKeys.MODE_VERIFY,
				R.string.need_real_name,
				R.string.next_step);
	}

	/** 提交确认时 */
	final void submitTransfer() {
		// Checks run in a fixed order and each failure stops the chain: empty pay password, its
		// format, network, pay password set, real name, and then purchase.
		String payPwd = payPwdInput.getText().toString();
		// An empty password shows a toast and ends the submit without any further check.
		if (TextUtils.isEmpty(payPwd)) {
			ToastUtils.showToast(ConfirmBondsTranActivity.this,
					R.string._tip_bond_confirm_amount, false);
		} else {
			// When validateText rejects the password, the submit stops here with nothing else
			// done.
			if (!ToastUtils.validateText(ConfirmBondsTranActivity.this, payPwd)) {
				return;
			}
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToast(ConfirmBondsTranActivity.this,
						R.string.network_unavailable, false);
			} else {
				// When the local user info says no pay password is set, the user info is fetched
				// again first. The callback carries payPwd so it can go on from this point.
				if (!UserUtils.isPayed()) {
					// 先获取支付密码状态
					UserUtils.fetchUserInfo(
							ConfirmBondsTranActivity.this,
							new ConfirmPayCallback(
									ConfirmBondsTranActivity.this,
									payPwd),
							true);
				} else {
					// Assumes getUserInfo returns a non-null object once isPayed is true.
					String realName = UserUtils.getUserInfo().getRealName();
					if (TextUtils.isEmpty(realName)) {
						// 再获取实名认证状态
						UserUtils.fetchUserInfo(
								ConfirmBondsTranActivity.this,
								new ConfirmRealNameCallback(
										ConfirmBondsTranActivity.this,
										payPwd),
								true);
					} else {
						// Only reached when the password is non-empty and valid, the network is
						// up, a pay password is set and a real name is present.
						buyBonds(itemInfo, payPwd);
					}
				}
			}
		}
	}

	void buyBonds(BondsTransferItemInfo info, String payPwd) {
		DdgLog.info("ConfirmBondsTranActivity", "购买 债权。。");
		// The dialog is shown before the thread starts, so it is already visible while the tender
		// runs.
		progressDialog = ApiRequests.createLoadingDialog(
				ConfirmBondsTranActivity.this, null);
		progressDialog.show();
		new BondsTenderThread(ConfirmBondsTranActivity.this, info,
				payPwd).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns are handled. After a pay password is set, a missing real name
		// leads on to verification, but the purchase is not restarted here and the user must
		// submit again.
		if (GestureLockKeys.MODE_SET == requestCode
				&& Activity.RESULT_OK == resultCode) {
			DdgLog.info("ConfirmBondsTranActivity",
					"onActivityResult 设置 支付密码成功");
			String realName = UserUtils.getUserInfo().getRealName();
			if (TextUtils.isEmpty(realName)) {
				navigateToRealName();
			}
		} else if (GestureLockKeys.MODE_VERIFY == requestCode
				&& Activity.RESULT_OK == resultCode) {
			// A successful real-name return is only logged.
			DdgLog.info("ConfirmBondsTranActivity", "onActivityResult 实名认证成功");
		}
	}
}
