/*
 * Collects the province, city and branch of a bank card being updated for withdrawal. The card's
 * name, bank and number come from the "update_bank_card" extra and are shown if present. The
 * province, city and branch requests are each built through ApiRequests.sendRequest. The pickers
 * read the provinces, cities and bankBranch fields, which must be filled before use. A branch
 * picked in another activity comes back through onActivityResult, where its line number is looked
 * up.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.bean.BankBranch;
import com.lanlatia.ddgapk.bean.BankBranchItem;
import com.lanlatia.ddgapk.bean.City;
import com.lanlatia.ddgapk.bean.Province;
import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;

import java.util.List;

public class WithdrawBankCardActivity extends BaseActivity {
    static final String TAG = WithdrawBankCardActivity.class.getSimpleName();
    List<String> branchNames;
    BankBranch bankBranch;
    private RelativeLayout provinceLayout;
    private RelativeLayout cityLayout;
    Province provinces;
    String provinceName;
    City cities;
    String cityName;
    /**
     * Line number of the chosen branch, set from bankBranch in onActivityResult.
     */
    String lineNumber;
    UpdateBankCard updateBankCard;
    TextView bankNameText;
    private TextView cardNameText;
    private TextView cardNumberText;
    TextView provinceText;
    TextView branchNameText;
    private TextView nextButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_bank_card;
    }

    @Override
    public void initViews() {
        // May be null when the extra is absent; initData checks for that before showing the card
        // details.
        updateBankCard = (UpdateBankCard) getIntent().getSerializableExtra("update_bank_card");
        cardNameText = (TextView) findViewById(R.id.tixian_bank_name);
        cardNumberText = (TextView) findViewById(R.id.tixian_bank_card_no);
        bankNameText = (TextView) findViewById(R.id.tixian_bank_card_model);
        provinceLayout = (RelativeLayout) findViewById(R.id.province_pick);
        provinceText = (TextView) findViewById(R.id.tixian_bank_card_province);
        branchNameText = (TextView) findViewById(R.id.tixian_branch_bank);
        cityLayout = (RelativeLayout) findViewById(R.id.city_pick);
        cityLayout.setOnClickListener(new BranchPickClickListener(this));
        provinceLayout.setOnClickListener(new ProvincePickClickListener(this));
        nextButton = (TextView) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new BankCardSubmitListener(this));
    }

    @Override
    public void initData() {
        DdgLog.debug(TAG, "init data");
        AppHelper.showTipText(this, R.string.bind_bank_card_info);
        // The province list is requested at once. showProvincePicker dereferences
        // provinces, so it needs a value before the province area is tapped.
        RequestManager.getInstance().addToRequestQueue(requestProvinceList());
        if (updateBankCard != null) {
            cardNameText.setText(updateBankCard.getCardName());
            bankNameText.setText(updateBankCard.getBankName());
            cardNumberText.setText(updateBankCard.getCardNumber());
        }
    }

    /**
     * Builds a CityListRequest for the named province and returns what ApiRequests.sendRequest
     * gives back; the branch and province requests follow the same pattern.
     */
    final PostStringRequest requestCity(String provinceName) {
        return ApiRequests.sendRequest(WithdrawBankCardActivity.this, new CityListRequest(WithdrawBankCardActivity.this, provinceName), true);
    }

    /**
     * province, city and address are passed to BankBranchRequest in that order.
     */
    final PostStringRequest requestBranchList(String province, String city, String address) {
        return ApiRequests.sendRequest(WithdrawBankCardActivity.this, new BankBranchRequest(WithdrawBankCardActivity.this, province, city, address), true);
    }

    final void showProvincePicker() {
        // Options come from provinces.getProvince(), and ProvinceSelectListener handles the
        // choice.
        AppHelper.showStringOptionSheet(provinces.getProvince(), new ProvinceSelectListener(this), this, "选择省份");
    }

    /**
     * cities must be filled first, as provinces must be for the province sheet; a null field
     * throws a NullPointerException here.
     */
    final void showCityPicker() {
        AppHelper.showStringOptionSheet(cities.getCity(), new CitySelectListener(this), this, "选择城市");
    }

    private PostStringRequest requestProvinceList() {
        return ApiRequests.sendRequest(WithdrawBankCardActivity.this,
                new ProvinceListRequest(WithdrawBankCardActivity.this), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The picked branch comes back by name only, so its line number is found by
                // matching names against the loaded branch list, which bankBranch must already
                // hold.
                if (resultCode == Activity.RESULT_OK) {
                    String branchName = data.getStringExtra("branch_name");
                    DdgLog.debug(TAG, branchName);
                    branchNameText.setText(branchName);
                    List<BankBranchItem> bankBranchItems = bankBranch.getBankBranch();
                    // The loop does not stop at a match. With duplicate names the last one wins,
                    // and with no match lineNumber keeps its previous value.
                    for (BankBranchItem bankBranchItem : bankBranchItems) {
                        DdgLog.debug(TAG, "name :" + bankBranchItem.getSubbranch());
                        if (bankBranchItem.getSubbranch().equals(branchName)) {
                            lineNumber = bankBranchItem.getLine_number();
                            DdgLog.debug(TAG, "selectedLineNumber :" + lineNumber);
                        }
                    }
                }
                break;
        }
    }
}
