/*
 * Shows a screen listing bank cards. initViews binds the list, image and empty-state layout, wires
 * the submit button to a RechargeClickListener built with this activity, and shows a tip. initData
 * then queues a bank-list request whose BankListRequest callback also gets this activity.
 * BaseActivity calls initViews before initData, both after setting the layout from getLayoutId.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.adapter.BankCardAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.bean.WithdrawBankItem;

import java.util.List;

public class BankManagerAcitivity extends BaseActivity {
    private static final String TAG = BankManagerAcitivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.bank_card_manager;
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.card_list);
        imageView = (ImageView) findViewById(R.id.image);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        rechargeText = (TextView) findViewById(R.id.submit_button);
        rechargeText.setOnClickListener(new RechargeClickListener(this));
        AppHelper.showTipText(this, R.string.tip_no_bank_card);
    }

    /**
     * These fields are package-private, so classes in this package that are given the activity,
     * such as the listener and callback built with this, can read and set them.
     */
    ListView listView;
    ImageView imageView;
    LinearLayout emptyLayout;
    List<WithdrawBankItem> bankItems;
    BankCardAdapter adapter;
    TextView rechargeText;

    @Override
    public void initData() {
        RequestManager.getInstance().addToRequestQueue(
                ApiRequests.requestBankList(this, false, new BankListRequest(this)));
    }
}
