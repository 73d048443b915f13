/*
 * Lets the user offer a held debt for transfer. initViews finds the views and attaches listener
 * objects, each built with this activity, to the agreement checkbox, the agreement text, the
 * submit button, the fee explanation row and the amount input. initData reads a serialized
 * DebtTransferable and a fee rate from the intent and fills in the days held, earnings, remaining
 * principal, title and fee rate. requestTransfer wraps a DebtApplyRequest carrying the amount, the
 * tid and the pay password, and sends it through ApiRequests.sendRequest.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.bean.DebtTransferable;
import com.lanlatia.ddgapk.request.PostStringRequest;

/**
 * 债权转让详情页
 * */
public class DebtTransferDetail extends BaseActivity {

	static final String TAG = DebtTransferDetail.class.getSimpleName();

	private TextView titleText;
	private TextView holdingDaysText;

	private TextView earningsText;
	private TextView oddCorpusText;
	EditText amountInput;
	EditText passwordInput;

	private TextView feeRateText;
	TextView feeLabelText;
	TextView hintText;
	TextView tipText;
	private ImageView arrowIcon;
	private LinearLayout feeLayout;
	private TextView agreementText;
	ImageView agreementCheckIcon;

	/**
	 * Starts true, so the agreement counts as accepted until the value is changed.
	 */
	boolean agreementChecked = true;

	private TextView confirmButton;
	double amount;
	double feeRate;

	DebtTransferable debtTransferable;

	@Override
	public int getLayoutId() {
		return R.layout.activity_debt_transfer_detail;
	}

	@Override
	public void initViews() {
		titleText = (TextView) findViewById(R.id.id_txt_title);
		holdingDaysText = (TextView) findViewById(R.id.id_txt_holding_days);

		earningsText = (TextView) findViewById(R.id.id_text_earning);
		oddCorpusText = (TextView) findViewById(R.id.id_txt_odd_corpus);
		amountInput = (EditText) findViewById(R.id.id_input_debt_amount);
		passwordInput = (EditText) findViewById(R.id.id_input_pay_password);

		feeLabelText = (TextView) findViewById(R.id.id_txt_fee_label);
		hintText = (TextView) findViewById(R.id.id_txt_hint);
		tipText = (TextView) findViewById(R.id.id_txt_debt_tip);
		arrowIcon = (ImageView) findViewById(R.id.id_txt_arrow);
		feeLayout = (LinearLayout) findViewById(R.id.id_layout_fee_label);
		agreementText = (TextView) findViewById(R.id.id_txt_agreement);
		agreementCheckIcon = (ImageView) findViewById(R.id.id_icon_clear);

		confirmButton = (TextView) findViewById(R.id.id_txt_next);
		feeRateText = (TextView) findViewById(R.id.id_txt_fee_rate);
		agreementCheckIcon.setOnClickListener(new ProtocolCheckListener(
				DebtTransferDetail.this));

		agreementText.setOnClickListener(new AgreementClickListener(
				DebtTransferDetail.this));

		confirmButton.setOnClickListener(new SubmitClickListener(
				DebtTransferDetail.this));

		// Every edit of the amount field is passed to an AmountTextWatcher bound to this activity.
		amountInput.addTextChangedListener(new AmountTextWatcher(
				DebtTransferDetail.this));

		feeLayout.setOnClickListener(new ExplainClickListener(
				DebtTransferDetail.this));
	}

	@Override
	public void initData() {
		AppHelper.showTipWithIcon(DebtTransferDetail.this,
				getString(R.string._tip_debt_deposit),
				R.drawable.icon_transfer_tip);

		Intent intent = getIntent();
		// The extra must be present, because its fields are read straight away below; a missing
		// "debt_transferable" extra throws a NullPointerException.
		debtTransferable = (DebtTransferable) intent
				.getSerializableExtra("debt_transferable");
		// Defaults to -1 when "fee_rate" is missing, and that -1 is then shown through marked_fee.
		feeRate = intent.getDoubleExtra("fee_rate", -1);

		holdingDaysText.setText(getString(R.string.marked_days,
				debtTransferable.holdingDays));
		earningsText.setText(getString(R.string.marked_amount,
				debtTransferable.earnings));
		oddCorpusText.setText(getString(R.string.marked_amount,
				debtTransferable.oddCorpus));
		titleText.setText(debtTransferable.title);

		feeRateText.setText(getString(R.string.marked_fee,feeRate));
	}

	/**
	 * 请求债权转让
	 * */
	final PostStringRequest requestTransfer(double debtAmount, String tid,
			String payPassword) {
		// Returns the request that sendRequest gives back, built from a DebtApplyRequest bound to
		// this activity.
		return ApiRequests.sendRequest(DebtTransferDetail.this,
				new DebtApplyRequest(DebtTransferDetail.this, debtAmount,
						tid, payPassword), true);
	}
}
