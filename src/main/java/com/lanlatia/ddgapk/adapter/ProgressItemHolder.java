/*
 * Caches one progress-style row's views: a round progress bar plus text views for action, rate,
 * period, amount, name and profit.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

import com.lanlatia.ddgapk.widget.RoundProgressBar;

class ProgressItemHolder {

	final PlanJinAdapter owner;
	
	public RoundProgressBar progressBar;		// 进度条
	
	public TextView actionView;		// 购买按钮
	
	public TextView rateView;		// 年化收益
	
	public TextView periodView;		// 期限
	
	public TextView amountView;		// 总金额
	
	public TextView nameView;		// 批次名称
	
	public TextView profitView;		// 付息方式
	
	ProgressItemHolder(PlanJinAdapter owner){
		this.owner = owner;
	}
}
