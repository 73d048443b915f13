/*
 * Screen to invest an amount in the plan named by the plan_title and plan_id intent extras.
 * initData shows the cached balance, then requests fresh user assets, delivered to onResult, and
 * the plan info through PlanInfoCallback. Confirm checks amount and password, compares the amount
 * with the balance and checks the network, then shows a loading dialog and starts
 * PlanTenderThread. The max button fills in the smaller of the balance and the plan's remaining
 * amount. planInfo, profitText and loadingDialog are package-private, so helpers built with this
 * activity can reach them.
 */
package com.lanlatia.ddgapk.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.lanlatia.ddgapk.bean.UserAssetsBean;

public class ConfirmBidAcitivity extends BaseActivity implements View.OnClickListener, ResultCallback<UserAssetsBean> {
    static final String TAG = ConfirmBidAcitivity.class
            .getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.tender_layout;
    }

    @Override
    public void onResult(UserAssetsBean bean) {
        // A null bean leaves the last shown balance and myMoney unchanged. An empty money string
        // shows the format with an empty value.
        userAssets = bean;
        if (userAssets != null) {
            myMoney = userAssets.getMyMoney();
            balanceText.setText(getString(R.string.amount_value_rmb,
                    !TextUtils.isEmpty(myMoney) ? myMoney : ""));
        }
    }

    TextView balanceLabel;
    private TextView balanceText;
    private EditText amountInput;
    private EditText passwordInput;
    private TextView maxButton;
    private TextView confirmButton;

    @Override
    public void initViews() {
        AppHelper.showTipText(this, R.string.tip_plan_recharge_flow);
        balanceLabel = (TextView) findViewById(R.id.balance_label);
        balanceText = (TextView) findViewById(R.id.balance_text);
        amountInput = (EditText) findViewById(R.id.et_loan_amount);
        passwordInput = (EditText) findViewById(R.id.et_password);
        profitText = (TextView) findViewById(R.id.interest_result_text);
        maxButton = (TextView) findViewById(R.id.max_button);
        confirmButton = (TextView) findViewById(R.id.submit_button);
        maxButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        amountInput.addTextChangedListener(new AnnualYieldWatcher(this));
    }

    private UserAssetsBean userAssets;
    private String planTitle;
    private double investAmount;
    String planId;
    PlanInfoBean planInfo;
    private String myMoney;

    @Override
    public void initData() {
        Intent intent = getIntent();
        planTitle = intent.getStringExtra("plan_title");
        planId = intent.getStringExtra("plan_id");
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(planTitle);

        // The cached balance is shown at once, and the request below refreshes it through
        // onResult.
        myMoney = UserUtils.getUserAssets().getMyMoney();
        if (!TextUtils.isEmpty(myMoney)) {
            balanceText.setText(getString(R.string.amount_value_rmb, myMoney));
        }
        // Passes this activity as the callback, so the answer arrives in onResult.
        RequestManager.getInstance().addToRequestQueue(
                ApiRequests.requestUserAssets(this, this));
        RequestManager.getInstance().addToRequestQueue(
                ApiRequests.requestPlanInfo(this, planId,
                        new PlanInfoCallback(this)));
    }

    @Override
    public void onClick(View v) {
        // Until a balance is known, from the cache or from onResult, clicks on either button do
        // nothing.
        if (TextUtils.isEmpty(myMoney)) {
            return;
        }
        // Thousands separators are removed so the balance parses: "1,234.50" becomes "1234.50".
        String money = myMoney.replace(",", "");
        switch (v.getId()) {
            case R.id.submit_button:
                String amount = amountInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Checks run in this order: amount present, password present, password accepted by
                // checkPassword, amount at least 1, amount within balance, network available. Only
                // the first failure is reported.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToast(this, "投资金额不能为空", false);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, R.string.empty_password, false);
                } else if (ToastUtils.checkPassword(this, password)) {
                    // Text that is no number, such as a lone ".", counts as too low an amount.
                    investAmount = RechargeActivity.parseAmount(amount);
                    if (investAmount < 1) {
                        ToastUtils.showToast(this, R.string.amount_too_low, false);
                    } else if (investAmount > Double.valueOf(money)) {
                        showRechargeDialog(getResources().getString(
                                R.string.dialog_msg_balance_less));
                    } else if (NetworkUtils.isNetworkAvailable()) {
                        // The raw text, not the parsed investAmount, is passed on to the tender
                        // request.
                        startBid(amount, password);
                    } else {
                        ToastUtils.showToast(this, R.string.error_network, false);
                    }
                }
                break;
            case R.id.max_button:
                if (planInfo != null) {
                    double balance = Double.valueOf(money);
                    double available = planInfo.getRemainingInvestmentAmount();
                    String inputStr = "";
                    // Fills in the integer part of the smaller limit. Balance 1500.75 against 800
                    // remaining gives "800", and balance 500.9 against 800 remaining gives "500".
                    // With no plan info yet, nothing is filled.
                    if (available > balance) {
                        inputStr = String.valueOf((int) balance);
                    } else {
                        inputStr = String.valueOf((int) available);
                    }
                    if (!TextUtils.isEmpty(inputStr)) {
                        amountInput.setText(inputStr);
                        // Moves the cursor to the end of the filled text.
                        amountInput.setSelection(inputStr.length());
                    }
                }
            default:
                break;
        }

    }

    TextView profitText;
    Dialog loadingDialog;
    Handler handler = new ConfirmBidHandler(this);

    void showRechargeDialog(String message) {
        // The views are looked up on the dialog's window only after setContentView puts
        // dialog_hint_layout there, so the lookups must follow it.
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_hint_layout);
        TextView rechargeText = (TextView) window
                .findViewById(R.id.recharge_text);
        TextView closeText = (TextView) window.findViewById(R.id.close_text);
        TextView messageText = (TextView) window.findViewById(R.id.message_text);
        messageText.setText(message);
        rechargeText.setText("去充值");

        // Both listeners are given this activity and the dialog they act on.
        rechargeText.setOnClickListener(new BidDialogClickListener(this, dialog));
        closeText.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }

    private void startBid(String amount, String password) {
        // Kept in the loadingDialog field, so classes that hold this activity, such as the thread
        // started below or the handler, can reach the dialog.
        loadingDialog = ApiRequests.createLoadingDialog(this, null);
        loadingDialog.show();
        // The tender runs on a separate thread started here, so startBid returns at once with the
        // loading dialog showing.
        new PlanTenderThread(this, amount, password).start();
    }
}
