/*
 * Runs the recharge screen: it shows the user's balance, checks that the user has a real name on
 * file, and then shows either an authentication prompt or the amount form. initData loads the
 * cached user info and fetches it from the server when it is missing; checkRealNameState then
 * switches the views or requests the bank card list. startRecharge validates the typed amount and
 * hands it to RechargeFirstActivity. A successful result from that screen finishes this one too.
 * The helper listeners, callbacks and handler receive this activity and call back into its
 * package-private members.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.bean.LlBank;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.Md5Algorithm;
import com.yintong.pay.utils.PayOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RechargeActivity extends BaseActivity implements ResultCallback<UserAssetsBean> {
	private TextView confirmButton, authButton;
	static final String TAG = RechargeActivity.class.getSimpleName();
	LinearLayout contentLayout;
	EditText amountInput;
	private TextView balanceView;
	UserInfo userInfo;
	/**
	 * Not assigned anywhere in the code shown; the bank card callback and getBankView presumably
	 * work from it.
	 */
	List<LlBank> bankList;
	
	private ImageView addIcon;
	/**
	 * Fields set before sortParam go into the signed string, while user_id, no_agree, acct_name
	 * and id_no are set afterwards, so they travel with the order but are not covered by the
	 * signature. The order date is local time to the second, for example 20240102030405 for
	 * 03:04:05 on 2 January 2024.
	 */
	final PayOrder createPayOrder(String key,String money, String bindNo) {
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
		if (userInfo != null) {
			String risk_item = AppHelper.buildRegisterJson(userInfo.getReg_time(), userInfo.getRealName(), userInfo.getIdcard(), "" + userInfo.getCertification());
			order.setRisk_item(risk_item);
		}
		// 订单签名
		final String strOrder = BaseHelper.sortParam(order);
		order.setSign(Md5Algorithm.getInstance().sign(strOrder, ApiRequests.getAppId()));
		order.setUser_id(UserUtils.getUid());
		order.setNo_agree(bindNo);
		// 用户实名
		if (userInfo != null) {
			order.setAcct_name(userInfo.getRealName());
			order.setId_no(userInfo.getIdcard());
		}
		return order;
	}

	/**
	 * userInfo must be non-null here, since getRealName is called on it directly; initData only
	 * calls this after checking that.
	 */
	final void checkRealNameState() {
		if (TextUtils.isEmpty(userInfo.getRealName())) {
			showAuthPrompt();
		} else {
			RequestManager.getInstance().addToRequestQueue(buildRequest());
		}
	}

	final void startRecharge() {
		String value = amountInput.getText().toString();
		// An empty field and a field that does not parse as a positive number get different
		// toasts. For example "." parses to 0 and gets the too-small message.
		if (TextUtils.isEmpty(value)) {
			ToastUtils.showToast(RechargeActivity.this, R.string.error_amount_required, false);
		} else if (parseAmount(value) <= 0) {
			ToastUtils.showToast(RechargeActivity.this, R.string.error_amount_small, false);
		} else {
			Intent intent = new Intent(RechargeActivity.this, RechargeFirstActivity.class);
			// The raw text is passed on rather than the parsed double, so "0.50" reaches the next
			// screen unchanged.
			intent.putExtra("money", value);
			// Request code 0 is the one onActivityResult watches for.
			startActivityForResult(intent, 0);
		}
	}

	/** The typed amount, or 0 when the text is no number, such as a lone ".". */
	static double parseAmount(String value) {
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The request is sent with this activity as context, and the BankCardListCallback receives the
	 * response.
	 */
	private PostStringRequest buildRequest() {
		return ApiRequests.sendRequest(this, new BankCardListCallback(this), true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.rechange_layout;
	}

	/**
	 * This and showRechargeForm show opposite sets of views: the prompt hides the form and the
	 * add-card icon and shows both buttons; the form does the reverse.
	 */
	final void showAuthPrompt() {
		contentLayout.setVisibility(View.GONE);
		authButton.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
		addIcon.setVisibility(View.GONE);
	}

	final void showRechargeForm() {
		authButton.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.GONE);
		addIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Built in the field initializer, so it exists as soon as the activity object is constructed,
	 * before initViews runs.
	 */
	Handler handler = createHandler();

	private Handler createHandler() {
		return new RechargePayHandler(this);
	}

	@SuppressLint("InflateParams")
	public View getBankView(View convertView, LlBank bank) {
		DdgLog.debug(TAG, "convertView:" + convertView);
		BankCardViewHolder holder;
		// View holder reuse: a fresh row is inflated once and keeps its holder in its tag, and a
		// recycled row only reads the holder back, skipping findViewById.
		if (convertView == null) {
			holder = new BankCardViewHolder(this);
			convertView = LayoutInflater.from(this).inflate(R.layout.card_item, null);
			holder.logoView = (ImageView) convertView.findViewById(R.id.bankcard_icon_img);
			holder.bankNameView = (TextView) convertView.findViewById(R.id.bank_name_tv);
			holder.cardNumberView = (TextView) convertView.findViewById(R.id.card_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		holder.bankNameView.setText(bank.getBankname());
		holder.cardNumberView.setText(bank.getBanknumber());

		ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
		// The default bank logo is shown both while the image loads and if loading fails.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.logoView, R.drawable.default_bank_logo, R.drawable.default_bank_logo);
		imageLoader.get(bank.getBankUrl(), listener);
		return convertView;
	}

	@Override
	public void onResult(UserAssetsBean assets) {
		// A null result queues the same assets request again with this activity as the callback,
		// so it keeps retrying until a bean arrives.
		if (assets != null) {
			String balance = assets.getMyMoney();
			// An empty balance string shows as blank text.
			balanceView.setText(TextUtils.isEmpty(balance) ? "" : balance);
		} else {
			RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserAssets(this, this));
		}
	}

	@Override
	public void initViews() {
		AppHelper.showTip(this, getString(R.string.recharge_tip));
		contentLayout = (LinearLayout) findViewById(R.id.recharge_content_ll);
		balanceView = (TextView) findViewById(R.id.balance_num_tv);
		amountInput = (EditText) findViewById(R.id.recharge_account_et);
		authButton = (TextView) findViewById(R.id.btn_auth);
		addIcon = (ImageView) findViewById(R.id.base_right_iv);
		addIcon.setImageResource(R.drawable.add_new_bank_btn_down);
		addIcon.setOnClickListener(new RechargeChargeClickListener(this));
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new RechargeTopUpClickListener(this));
		authButton.setOnClickListener(new RechargeStartClickListener(this));
	}

	@Override
	public void initData() {
		userInfo = UserUtils.getUserInfo();
		// The server is asked for user info when nothing is cached or the cached profile has no
		// real name; only a cached profile with a name goes straight to checkRealNameState.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getRealName())) {
			RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserInfo(this, new RechargeUserInfoCallback(this), false));
		} else {
			checkRealNameState();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0 :
				// When the next screen succeeds, RESULT_OK is passed on to whichever screen opened
				// this one, and this activity closes.
				if (Activity.RESULT_OK == resultCode) {
					setResult(RESULT_OK);
					finish();
				}
				break;
			default :
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The balance is reloaded every time the screen comes back to the front, for example after
		// returning from RechargeFirstActivity.
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUserAssets(this, this));
	}

}
