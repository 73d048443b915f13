package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

import com.lanlatia.ddgapk.widget.RoundProgressBar;

/**
 * Caches one progress row's views so they are looked up once. owner is the adapter that created
 * it.
 */
class ProgressItemHolder {

	final PlanJinAdapter owner;
	
	public RoundProgressBar progressBar;		// 进度条
	
	public TextView statusView;		// 批次状态
	
	public TextView moneyView;		// 批次金额
	
	public TextView priceView;		// 批次价格
	
	public TextView weightView;		// 批次重量
	
	public TextView nameView;		// 批次名称
	
	public TextView timeView;		// 投资时间
	
	ProgressItemHolder(PlanJinAdapter owner){
		this.owner = owner;
	}
}
