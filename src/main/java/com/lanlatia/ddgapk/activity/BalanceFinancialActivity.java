/*
 * Balance screen that requests balance data and shows it in six text views, with pull-to-refresh
 * and a help icon that opens the FAQ. loadBalance queues the request with a BalanceCallback bound
 * to this activity. showBalance fills the views from a BalanceFinalcialBean. finishRefresh ends
 * the pull-to-refresh animation.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class BalanceFinancialActivity extends BaseActivity implements
		View.OnClickListener {

	PullToRefreshScrollView refreshScrollView;
	
	
	private TextView receiveEarningsText;
	private TextView notReceiveEarningsText;
	private TextView tomorrowText;
	private TextView userMoneyText;
	private TextView rateText;
	private TextView balanceDayText;

	/**
	 * Ends the refresh animation only when one is running, so calling it when no pull is active
	 * does nothing.
	 */
	final void finishRefresh() {
		if (refreshScrollView.isRefreshing()) {
			refreshScrollView.onRefreshComplete();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_balance_financial;
	}
	
	/**
	 * Three fields get units added: userMoney 20 shows "20元", rat 4.5 shows "4.5%" and
	 * monthlyBalanceDay 15 shows "每月15号". tomorrow and the two earnings values are set unchanged.
	 */
	protected void showBalance(BalanceFinalcialBean bean) {
		tomorrowText.setText(bean.tomorrow);
		userMoneyText.setText(bean.userMoney + "元");
		rateText.setText(bean.rat + "%");
		balanceDayText.setText("每月" + bean.monthlyBalanceDay + "号");
		receiveEarningsText.setText(bean.receiveEarngins);
		notReceiveEarningsText.setText(bean.notReceiveEarngins);
	}

	@Override
	public void initViews() {
		tomorrowText = (TextView) findViewById(R.id.tv_tomorrow);
		userMoneyText = (TextView) findViewById(R.id.tv_5);
		rateText = (TextView) findViewById(R.id.tv_rat);
		balanceDayText = (TextView) findViewById(R.id.tv_month);
		receiveEarningsText = (TextView) findViewById(R.id.tv_receive);
		notReceiveEarningsText = (TextView) findViewById(R.id.tv_notreceive);
		
		
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview);
		refreshScrollView.setOnRefreshListener(new BalanceRefreshListener(this));

		ImageView questimg = (ImageView) findViewById(R.id.ques_img);
		questimg.setVisibility(View.VISIBLE);
		questimg.setImageResource(R.drawable.tip_icon);
		questimg.setOnClickListener(this);

	}

	@Override
	public void initData() {
		AppHelper.showTipText(this, R.string.balace_financial);
		loadBalance();
		
	}

	/**
	 * Public and called from initData for the first load. It queues the request on the shared
	 * RequestManager queue, and BalanceCallback receives the reply.
	 */
	public void loadBalance() {
		
		
		RequestManager.getInstance().addToRequestQueue(
				ApiRequests.requestBalance(this,new BalanceCallback(this)));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ques_img:// 打开常见问题
			AppHelper.openFaq(this);
			break;
		}
	}
}
