/*
 * Runs the withdrawal screen. initData shows the balance, sets up the code countdown and requests
 * the user's bank cards with a WithdrawRequestCallback. parseBankList turns a JSON card list into
 * two lists kept in step: bankLabels for the option sheet opened by showBankPicker, and bankItems.
 * A label's position is therefore also its card's position. Taps on the code button, the submit
 * button and the bank row go to their own listener classes.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.CodeCountDownTimer;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.bean.WithdrawBankItem;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAcitivity extends BaseActivity {
    static final String TAG = WithdrawAcitivity.class.getSimpleName();

    private RelativeLayout bankSelectLayout;
    TextView selectedBankText;
    EditText codeInput;
    private TextView codeButton;
    EditText amountInput;
    EditText payPwdInput;
    private TextView nextButton;
    CodeCountDownTimer codeTimer;
    private List<String> bankLabels;
    /**
     * Cards the user can choose, in the same order as bankLabels; cleared and refilled on each
     * parse.
     */
    List<WithdrawBankItem> bankItems;
    private TextView balanceText;
    private String myMoney;
    String verifyCode;
    /**
     * Id of the card preselected by parseBankList; it stays unchanged when no card with ispay 2
     * has a bank city.
     */
    String selectedBankId;
    private ImageView emptyImage;
    private LinearLayout bankListLayout;
    int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initViews() {
        AppHelper.showTip(this, getString(R.string.withdraw_tip));
        codeInput = (EditText) findViewById(R.id.withdraw_amount_edit);
        codeButton = (TextView) findViewById(R.id.get_code_button);
        codeButton.setOnClickListener(new WithdrawPhoneCheckListener(this));
        amountInput = (EditText) findViewById(R.id.payee_name_edit);
        payPwdInput = (EditText) findViewById(R.id.pay_pwd_edit);
        nextButton = (TextView) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new WithdrawSubmitListener(this));
        selectedBankText = (TextView) findViewById(R.id.selected_bank_text);
        balanceText = (TextView) findViewById(R.id.touzi_shouye_yue);
        bankSelectLayout = (RelativeLayout) findViewById(R.id.bank_select);
        bankSelectLayout.setOnClickListener(new BankListClickListener(this));
        emptyImage = (ImageView) findViewById(R.id.tixian_goumaixxnull);
        bankListLayout = (LinearLayout) findViewById(R.id.before_bank_list);
    }

    @Override
    public void initData() {
        if (!UserUtils.isPayed()) {
            payPwdInput.setHint("交易密码未设置");
        }
        // myMoney is read once here, and this class never sets the balance text again.
        myMoney = UserUtils.getUserAssets().getMyMoney();
        balanceText.setText(myMoney);

        codeTimer = new CodeCountDownTimer(60 * 1000, 1000, codeButton);
        bankItems = new ArrayList<WithdrawBankItem>();
        requestBankList(true);
    }

    /**
     * Builds a WithdrawRequest from the amount, pay password and card id, hands it to
     * ApiRequests.sendRequest and returns the request that call gives back.
     */
    final PostStringRequest submitWithdraw(String money, String paypwd, String id) {
        return ApiRequests.sendRequest(WithdrawAcitivity.this, new WithdrawRequest(this, money, paypwd, id), true);
    }

    /**
     * showProgress is true on the first load and false on the reload after a card is updated.
     */
    private void requestBankList(boolean showProgress) {
        RequestManager.getInstance().addToRequestQueue(
                ApiRequests.requestBankList(this, showProgress, new WithdrawRequestCallback(this)));
    }

    /**
     * Shows the bank name, two spaces and the last four digits when the number is longer than five
     * characters, or the whole number otherwise. For example, "6222021234567890" yields name + "
     * 7890", while "12345" stays "12345".
     */
    String formatBankLabel(WithdrawBankItem bankItem) {
        String cardNum = bankItem.getBanknumber();
        int length = cardNum.length();
        if (length > 5) {
            String lastLabel = cardNum.substring(length - 4, length);
            return bankItem.getBankname() + "  " + lastLabel;
        }
        return bankItem.getBankname() + "  " + cardNum;
    }

    // Offers only cards with ispay == 2; falls back to all cards when there are none.
    void parseBankList(String bankList) {
        Gson gson = new Gson();
        // WithdrawBankListToken supplies the List<WithdrawBankItem> type that Gson needs for the
        // generic list.
        List<WithdrawBankItem> items = gson.fromJson(bankList, new WithdrawBankListToken(this).getType());
        bankLabels = new ArrayList<String>();
        int availableCardSize = 0;
        // Clearing here, while bankLabels is replaced, empties both lists before refilling so
        // their indexes stay aligned.
        bankItems.clear();
        for (int i = 0; i < items.size(); i++) {
            WithdrawBankItem bankItem = items.get(i);
            String id = bankItem.getId();
            bankItem.setId(id);
            bankItem.setUsername(bankItem.getUsername());
            bankItem.setBanknumber(bankItem.getBanknumber());
            bankItem.setBanknoagree(bankItem.getBanknoagree());
            String bankname = bankItem.getBankname();
            String cardNum = bankItem.getBanknumber();
            // Every card number needs at least four characters for the tail; a shorter one makes
            // substring throw.
            String lastLabel = cardNum.substring(cardNum.length() - 4, cardNum.length());
            String firstLabel = cardNum.substring(0, 3);

            // The label is the name, three spaces, the first three digits, eight asterisks and the
            // last four digits: "6222021234567890" becomes name + "   622********7890".
            StringBuffer labelBuffer = new StringBuffer().append(bankname).append("   " + firstLabel)
                    .append("********").append(lastLabel);
            if (bankItem.getIspay() == 2) {
                // Among payable cards, the last one with a non-empty bank city becomes the
                // preselected card. Cards without a city are listed but not preselected.
                if (!TextUtils.isEmpty(bankItem.getBankcity())) {
                    selectedBankText.setText(formatBankLabel(bankItem));
                    selectedBankId = bankItem.getId();
                }
                bankLabels.add(labelBuffer.toString());
                bankItems.add(bankItem);
                availableCardSize++;
            }
        }
        // The fallback receives the full parsed list and appends it to the lists that were emptied
        // above.
        if (availableCardSize > 0) {
            showBankListLayout();
        } else {
            fillBankList(items);
        }
    }

    private void fillBankList(List<WithdrawBankItem> items) {
        int availableCardSize = 0;
        for (int i = 0; i < items.size(); i++) {
            WithdrawBankItem bankItem = items.get(i);
            DdgLog.debug(TAG, bankItem.getId());
            String bankname = bankItem.getBankname();
            String cardNum = bankItem.getBanknumber();
            String lastLabel = cardNum.substring(cardNum.length() - 4, cardNum.length());
            String firstLabel = cardNum.substring(0, 3);
            StringBuffer labelBuffer = new StringBuffer().append(bankname).append("   " + firstLabel)
                    .append("********").append(lastLabel);
            bankLabels.add(labelBuffer.toString());
            bankItems.add(bankItem);
            availableCardSize++;
        }
        if (availableCardSize <= 0) {
            showEmptyState();
        } else {
            showBankListLayout();
        }
    }

    final void showBankPicker() {
        AppHelper.showOptionSheet(bankLabels, new BankItemSelectListener(this), this, "选择银行卡");
    }

    private void showBankListLayout() {
        bankListLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
    }

    final void showEmptyState() {
        bankListLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Relabels the chosen card from its current local data first, then fetches the
                    // list again, which rebuilds both lists and the preselection.
                    selectedBankText.setText(formatBankLabel(bankItems.get(selectedIndex)));
                    requestBankList(false);
                } else {
                    // Any other result asks the user to pick the card again and fill in its
                    // details.
                    ToastUtils.showToast(WithdrawAcitivity.this, "请重新选择银行卡并补充信息", false);
                }
                break;
        }
    }
}
