/*
 * Collects the details for a first recharge with a new card: account name, ID number, bank and
 * card number, along with the amount passed in the "money" extra. initData loads the bank lists
 * from resources and fills in, then locks, the name and ID fields when the saved profile already
 * has them. Pressing next checks the fields in a fixed order, requires the agreed flag, and queues
 * a recharge order request whose RechargeFirstPayCallback keeps the entered name, ID and card.
 * createPayOrder builds the signed pay order and records idNo and acctName as a side effect for
 * later steps.
 */
package com.lanlatia.ddgapk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.EditTextWithDel;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.Md5Algorithm;
import com.yintong.pay.utils.PayOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RechargeFirstActivity extends BaseActivity implements ResultCallback<UserAssetsBean>, View.OnClickListener {
	static final String TAG = RechargeFirstActivity.class.getSimpleName();
	private String money;
	private EditText bankCardInput;
	private EditTextWithDel idCardInput;
	private EditTextWithDel nameInput;
	private String[] bankNames;
	String[] bankIds;
	private TextView submitButton;
	private RelativeLayout bankSelectLayout;
	TextView bankNameView;
	/**
	 * bankCode is not set anywhere in the code shown, yet onClick sends it with the order request.
	 */
	String bankCode, bankName;
	/**
	 * Starts false in initViews; the order request is only sent once this is true.
	 */
	boolean agreed;
	String idNo, acctName;
	@Override
	public int getLayoutId() {
		return R.layout.recharge_first_layout;
	}

	/**
	 * The amount comes from the money field, not a parameter, so initViews must have run. The risk
	 * item uses the name and ID passed in, which may differ from the saved profile's. The ID, name
	 * and card number are set after signing, so they are not part of the signed string.
	 */
	final PayOrder createPayOrder(String key, String acct, String id, String card) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

		// 商户业务类型
		PayOrder order = new PayOrder();
		order.setBusi_partner("101001");

		// 商户唯一订单号
		order.setNo_order(key);

		order.setDt_order(sdf.format(new Date()));

		order.setNotify_url(ApiRequests.appUrl + "LlFinance/callBackPay");
		order.setSign_type("MD5");

		order.setMoney_order(money);

		// 商户编号
		order.setOid_partner(ApiRequests.getAppKey());

		// 风控参数
		UserInfo userInfo = UserUtils.getUserInfo();
		if (userInfo != null) {
			String risk_item = AppHelper.buildRegisterJson(userInfo.getReg_time(), acct, id, "" + userInfo.getCertification());
			order.setRisk_item(risk_item);
		}

		// 订单签名
		final String strOrder = BaseHelper.sortParam(order);
		order.setSign(Md5Algorithm.getInstance().sign(strOrder, ApiRequests.getAppId()));
		order.setUser_id(UserUtils.getUid());

		order.setId_no(id);
		idNo = id;

		// 验证身份的姓名
		order.setAcct_name(acct);
		// idNo and acctName keep the values from the most recent call, so later steps can read
		// back exactly what was ordered.
		acctName = acct;

		order.setCard_no(card);

		return order;
	}

	Handler handler = createHandler();

	private void showBankPicker(String[] bankNames) {

		// RechargeFirstOptionSelectListener gets the same names array, so it can match the chosen
		// position to a name.
		AppHelper.showStringOptionSheet(bankNames, new RechargeFirstOptionSelectListener(this, bankNames), this, "选择银行卡");
	}

	private Handler createHandler() {
		return new RechargeFirstPayHandler(this);
	}

	@Override
	public void onResult(UserAssetsBean assets) {
		// Any assets result, including null, simply closes the screen.
		finish();
	}

	@Override
	public void initViews() {
		AppHelper.showTip(this, getString(R.string.readme_new_bank_tip));
		// money is null if the starting intent lacks the "money" extra.
		money = getIntent().getStringExtra("money");
		agreed = false;
		nameInput = (EditTextWithDel) findViewById(R.id.username_et);
		idCardInput = (EditTextWithDel) findViewById(R.id.id_card_number_et);
		bankCardInput = (EditText) findViewById(R.id.card_num_tv);
		bankSelectLayout = (RelativeLayout) findViewById(R.id.choose_bank_rl);
		bankNameView = (TextView) findViewById(R.id.choose_bank_name_tv);
		submitButton = (TextView) findViewById(R.id.btn_next);
		bankSelectLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		bankIds = getResources().getStringArray(R.array.bank_ids);
		bankNames = getResources().getStringArray(R.array.bank_name_values);
		UserInfo userInfo = UserUtils.getUserInfo();
		if (userInfo != null) {
			String name = userInfo.getRealName();
			String id = userInfo.getIdcard();
			if (!TextUtils.isEmpty(name)) {
				nameInput.setText(name);
				// A prefilled value is also made unfocusable and disabled, and its delete icon is
				// hidden, so a name or ID from the profile cannot be edited here.
				nameInput.setFocusable(false);
				nameInput.setEnabled(false);
				nameInput.setDrawableVisibility(false);
			}
			if (!TextUtils.isEmpty(id)) {
				idCardInput.setText(id);
				idCardInput.setFocusable(false);
				idCardInput.setEnabled(false);
				idCardInput.setDrawableVisibility(false);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.choose_bank_rl :
				// bankNames is only loaded in initData, so a tap before that does nothing.
				if (bankNames != null) {
					showBankPicker(bankNames);
				}
				break;
			case R.id.btn_next :
				String id = idCardInput.getText().toString();
				String name = nameInput.getText().toString();
				String cardNo = bankCardInput.getText().toString();
				// Checks run in this order and stop at the first failure, so only one toast is
				// shown per tap.
				if (TextUtils.isEmpty(id)) {
					ToastUtils.showToast(this, R.string.error_id_card_number_required, false);
					return;
				}
				if (TextUtils.isEmpty(name)) {
					ToastUtils.showToast(this, R.string.error_username_required, false);
					return;
				}
				if (TextUtils.isEmpty(cardNo)) {
					ToastUtils.showToast(this, R.string.error_card_required, false);
					return;
				}
				// Card numbers shorter than 14 characters are rejected; for example
				// "1234567890123" has 13 and fails.
				if (cardNo.length() < 14) {
					ToastUtils.showToast(this, R.string.card_num_short, false);
					return;
				}
				if (agreed) {
					// 下单
					RechargeFirstPayCallback callback = new RechargeFirstPayCallback(this, name, id, cardNo);
					// The callback keeps the name, ID and card number that were entered, so they
					// travel with the response.
					RequestManager.getInstance().addToRequestQueue(ApiRequests.requestRechargeOrder(this, bankCode, money, null, cardNo, callback));

				} else {
					ToastUtils.showToast(this, R.string.error_agree_not_checked, false);
				}

				break;
			default :
				break;
		}
	}

}
