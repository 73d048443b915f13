/*
 * Lists investment plans in two row styles, chosen for each item by its typeyugao value. Type 0
 * shows a round progress bar and a bid button, and any other type shows a start time instead. Both
 * bind paths show the combined annual rate, the loan term and the total amount, which switches to
 * units of 10,000 from 10000 upward. A tap on the bid button goes to PlanBidClickListener, which
 * reads this adapter's package-private context, listener and fragment and calls back into
 * startBidActivity.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.ConfirmBidAcitivity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;
import com.lanlatia.ddgapk.widget.RoundProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanDisperseAdapter extends BaseAdapter {

	private List<PlanDisperseListItem> items = new ArrayList<PlanDisperseListItem>();
	/**
	 * Shared by every row and used only by bindPlainItem, with the device's default time zone and
	 * locale.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd  HH:mm");
	Context context;
	/**
	 * Notified with the row position before PlanBidClickListener decides where a bid tap leads.
	 */
	OnItemClickCallback listener;
	/**
	 * Hosts the activities started for a result, so their results come back to this fragment under
	 * ManagerFinancial's request codes.
	 */
	ManagerFinancial fragment;
	
	static final String TAG = PlanDisperseAdapter.class.getSimpleName();

	public PlanDisperseAdapter(Context ctx, List<PlanDisperseListItem> planItems, ManagerFinancial managerFinancial, OnItemClickCallback callback) {
		super();
		context = ctx;
		AppHelper.replaceAll(items, planItems);
		fragment = managerFinancial;
		listener = callback;
	}

	public void setItems(List<PlanDisperseListItem> planItems) {
		AppHelper.replaceAll(items, planItems);
		notifyDataSetChanged();
	}

    @Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

    @Override
	public Object getItem(int i) {
		return null;
	}

    @Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public int getViewTypeCount() {
		// Android requires every getItemViewType result to lie between 0 and TYPE_COUNT - 1, so
		// typeyugao values must stay in that range.
		return PlanDisperseListItem.TYPE_COUNT;
	}
	
	@Override
	public int getItemViewType(int position) {
		// ListView hands back only convert views of the same type, which keeps the PlanItemHolder
		// and PlanSummaryHolder casts in getView matched to their rows.
		PlanDisperseListItem item = items.get(position);
		return item.typeyugao;
	}

    @SuppressLint("InflateParams")
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		
		final PlanDisperseListItem item = items.get(pos);
		
		if (0 == getItemViewType(pos)) {
			PlanItemHolder itemHolder;
			if (null == view) {
                itemHolder = new PlanItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.ddg_item_plan_disperse_list, null);
				itemHolder.titleView = (TextView) view.findViewById(R.id.ddg_item_plan_title);
				itemHolder.profitView = (TextView) view.findViewById(R.id.ddg_item_plan_profit_mode);
				itemHolder.rateView = (TextView) view.findViewById(R.id.ddg_item_plan_annual_yeild);
				itemHolder.periodView = (TextView) view.findViewById(R.id.ddg_item_plan_period);
				itemHolder.amountView = (TextView) view.findViewById(R.id.ddg_item_plan_amount);
				itemHolder.statusView = (TextView)view.findViewById(R.id.ddg_item_plan_status);
				itemHolder.progressBar = (RoundProgressBar)view.findViewById(R.id.ddg_item_plan_progress_bar);
				itemHolder.actionView = (TextView) view.findViewById(R.id.ddg_item_plan_bid);
				
				view.setTag(itemHolder);
			}else {
                itemHolder = (PlanItemHolder)view.getTag();
			}
			
			bindRoundItem(pos, itemHolder, item);
		}else {
			PlanSummaryHolder itemHolder;
			if (null == view) {
                itemHolder = new PlanSummaryHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.ddg_item_plan_preview_list, null);
				itemHolder.titleView = (TextView) view.findViewById(R.id.ddg_item_plan_title);
				itemHolder.rateView = (TextView) view.findViewById(R.id.ddg_item_plan_annual_yeild);
				itemHolder.periodView = (TextView) view.findViewById(R.id.ddg_item_plan_period);
				itemHolder.amountView = (TextView) view.findViewById(R.id.ddg_item_plan_amount);
				itemHolder.statusView = (TextView)view.findViewById(R.id.ddg_item_plan_status);
				itemHolder.startTimeView = (TextView)view.findViewById(R.id.ddg_item_plan_bid);
				
				view.setTag(itemHolder);
			}else {
                itemHolder = (PlanSummaryHolder)view.getTag();
			}
			bindPlainItem(pos, itemHolder, item);
		}

		return view;
	}
	
	private void bindRoundItem(final int pos, PlanItemHolder itemHolder, PlanDisperseListItem item) {
		// 头部
		itemHolder.titleView.setText(item.title);
		// annualYield arrives as a string, so a null or non-numeric value makes this line throw.
		double baseRate = Double.valueOf(item.annualYield);
		double award = item.jiangli;
		// BigDecimal.valueOf uses each double's shortest decimal form, so the sum prints without
		// binary noise: 0.1 plus 0.2 shows as 0.3, not 0.30000000000000004.
		BigDecimal totalRate = BigDecimal.valueOf(baseRate).add(BigDecimal.valueOf(award));
		itemHolder.rateView.setText("" + totalRate);
		itemHolder.rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		itemHolder.rateView.setPadding(0, 0, 0, 0);

		itemHolder.statusView.setVisibility(View.VISIBLE);
		itemHolder.periodView.setText(context.getString(R.string.ddg_preview_life_of_load, item.lifeOfLoan));
		double totalMoneyYuan = item.totalMoney;
		DecimalFormat wanFormat = null;
		// Below 10000 the raw amount goes into the yuan string. From 10000 up it is divided by
		// 10000 and formatted with one decimal, so 125000 becomes "12.5" and 10000 becomes "1.0".
		if (totalMoneyYuan < 10000) {
			itemHolder.amountView.setText(context.getString(R.string.ddg_preview_total_money_yuan, totalMoneyYuan));
		} else {
			totalMoneyYuan = totalMoneyYuan / 10000.0;
			wanFormat = new DecimalFormat("##.0");
			itemHolder.amountView.setText(context.getString(R.string.ddg_preview_total_money_wan_yuan, wanFormat.format(totalMoneyYuan)));
		}
		
		itemHolder.profitView.setText(item.profitMode);
		itemHolder.profitView.setVisibility(View.VISIBLE);
		
		// 进度条
		double progress = item.projectSchedule;
		DdgLog.debug(TAG, "" + progress);
		itemHolder.progressBar.setVisibility(View.VISIBLE);
		itemHolder.progressBar.setProgress(progress);

		// From 100 up, the ring and its text turn gray and the button gets the closed style and
		// string and is made unclickable. Below 100 they use the time colour and the button gets a
		// bid listener.
		if (progress >= 100) {

			int grayColor = Color.rgb(225, 222, 222);
			itemHolder.progressBar.setTextColor(grayColor);
			itemHolder.progressBar.setCricleProgressColor(grayColor);
			// 按钮
			itemHolder.actionView.setBackgroundResource(R.drawable.ddg_btn_bid_success_shape);
			itemHolder.actionView.setText(context.getString(R.string.ddg_plan_bid_scoped_out));
			itemHolder.actionView.setClickable(false);
		} else {
			int colorBlue = context.getResources().getColor(R.color.ddg_txt_item_time);
			itemHolder.progressBar.setTextColor(colorBlue);
			itemHolder.progressBar.setCricleProgressColor(colorBlue);
			// 按钮
			itemHolder.actionView.setBackgroundResource(R.drawable.ddg_btn_bid_shape);
			itemHolder.actionView.setText(context.getString(R.string.ddg_plan_bid));
			// 竞标
			itemHolder.actionView.setOnClickListener(new PlanBidClickListener(this, pos, item));
		}
		
	}
	
	private void bindPlainItem(int pos, PlanSummaryHolder itemHolder, PlanDisperseListItem item) {
		itemHolder.titleView.setText(item.title);
		double baseRate = Double.valueOf(item.annualYield);
		double award = item.jiangli;
		BigDecimal totalRate = BigDecimal.valueOf(baseRate).add(BigDecimal.valueOf(award));
		itemHolder.rateView.setText("" + totalRate);
		itemHolder.rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		itemHolder.rateView.setPadding(0, 0, 0, 0);
		
		itemHolder.statusView.setVisibility(View.VISIBLE);
		itemHolder.periodView.setText(context.getString(R.string.ddg_preview_life_of_load, item.lifeOfLoan));
		double totalMoneyYuan = item.totalMoney;
		DecimalFormat wanFormat = null;
		if (totalMoneyYuan < 10000) {
			itemHolder.amountView.setText(context.getString(R.string.ddg_preview_total_money_yuan, totalMoneyYuan));
		} else {
			totalMoneyYuan = totalMoneyYuan / 10000.0;
			wanFormat = new DecimalFormat("##.0");
			itemHolder.amountView.setText(context.getString(R.string.ddg_preview_total_money_wan_yuan, wanFormat.format(totalMoneyYuan)));
		}
		
		// 进度条
		double progress = item.projectSchedule;
		DdgLog.debug(TAG, progress + "");
		// startTime holds seconds, which are multiplied by 1000 into the milliseconds Date
		// expects. A non-numeric value makes Long.parseLong throw.
		String beginTime = dateFormat.format(new Date(Long.parseLong(item.startTime) * 1000));
		itemHolder.startTimeView.setText(beginTime + " 开抢");
		// The preview row's action view only shows the start time and takes no taps.
		itemHolder.startTimeView.setClickable(false);
	}
	
	/**
	 * Called by PlanBidClickListener. With a network it opens the bid confirmation screen, passing
	 * plan_id and plan_title extras, for a result on the fragment. Without one it shows a toast
	 * and starts nothing.
	 */
	final void startBidActivity(String planId, String title) {
		if (NetworkUtils.isNetworkAvailable()) {
			Intent intent = new Intent(context, ConfirmBidAcitivity.class);
			intent.putExtra("plan_id", planId);
			intent.putExtra("plan_title", title);
			fragment.startActivityForResult(intent, ManagerFinancial.REQUEST_CONFIRM_BID);
		}else {
			ToastUtils.show(context, R.string.ddg_tip_064, false);
		}
	}

}
