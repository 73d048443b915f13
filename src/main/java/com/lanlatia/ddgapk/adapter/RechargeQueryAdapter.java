/*
 * Shows recharge query records in a list. The constructor and setItems both pass the adapter's own
 * list and the incoming records to AppHelper.replaceAll. getView binds each record's bank name,
 * time, amount and status into a card row, reusing recycled rows through a RechargeQueryHolder
 * kept as the view tag. setItems then calls notifyDataSetChanged so the list redraws with the new
 * contents.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.RechargeQueryItem;

import java.util.ArrayList;
import java.util.List;

public class RechargeQueryAdapter extends BaseAdapter {

	static private final String TAG = RechargeQueryAdapter.class.getSimpleName();

	Context context;
	LayoutInflater inflater;
	/**
	 * Starts as an empty list, so the adapter reports zero rows before any records arrive.
	 */
	List<RechargeQueryItem> items = new ArrayList<RechargeQueryItem>();

	public RechargeQueryAdapter(Context context, List<RechargeQueryItem> list) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		AppHelper.replaceAll(items, list);
	}
	
	public void setItems(List<RechargeQueryItem> list){
		AppHelper.replaceAll(items, list);
		// Without this call the list keeps drawing the old rows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DdgLog.debug(TAG, "convertView:" + convertView + "position:" + position);
		RechargeQueryHolder holder = null;
		// New row: inflate the card layout once and cache its four text views in a holder tagged
		// on the view, so later recycles only rebind text.
		if (convertView == null) {
			holder = new RechargeQueryHolder(this);
			convertView = inflater.inflate(R.layout.layout_recharge_card, null);

			holder.bankNameView = (TextView) convertView.findViewById(R.id.rc_card_name_view);
			holder.timeView = (TextView) convertView.findViewById(R.id.rc_bonus_time_view);
			holder.moneyView = (TextView) convertView.findViewById(R.id.rc_money_view);
			// The status text goes into the view with id il_accnum_view, the same id
			// TradeLogAdapter uses for its status.
			holder.statusView = (TextView) convertView.findViewById(R.id.il_accnum_view);

			convertView.setTag(holder);
		} else {
			holder = (RechargeQueryHolder) convertView.getTag();
		}

		// 绑定数据
		RechargeQueryItem item = items.get(position);
		// Each record is logged in full every time a row is bound.
		DdgLog.debug(TAG, item.toString());
		
		holder.bankNameView.setText(item.getBankName());
		holder.timeView.setText(item.getTime());
		holder.moneyView.setText(item.getMoney());
		holder.statusView.setText(item.getStatus());
		
		return convertView;
	}
}
