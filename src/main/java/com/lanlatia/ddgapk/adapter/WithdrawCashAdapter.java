/*
 * Fills withdrawal rows from WithdrawCashItem entries. viewType -1 uses the plain layout, and any
 * other value uses the layout with a fee line. The same test runs at inflation and again before
 * setting the fee, and the two agree because viewType is fixed after construction. Each row shows
 * the bank name with a masked card number, the application time, the amount and, for the fee
 * layout, the fee.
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
import com.lanlatia.ddgapk.bean.WithdrawCashItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录 adapter
 */
public class WithdrawCashAdapter extends BaseAdapter {

	private static final String TAG = WithdrawCashAdapter.class.getSimpleName();

	private List<WithdrawCashItem> items = new ArrayList<WithdrawCashItem>();

	private Context context;
	private LayoutInflater inflater;
	private int viewType;

	public WithdrawCashAdapter(Context context, List<WithdrawCashItem> itemList, int viewType) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.viewType = viewType;
		AppHelper.replaceAll(items, itemList);
	}

	public void setItems(List<WithdrawCashItem> itemList) {
		AppHelper.replaceAll(items, itemList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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

		WithdrawCashViewHolder holder;
		if (convertView == null) {
			holder = new WithdrawCashViewHolder(this);
			if (-1 != viewType) {
				convertView = inflater.inflate(R.layout.adapter_withdraw_cash_outer_deposit, null);
				holder.feeView = (TextView) convertView.findViewById(R.id.adapter_withdraw_cash_fee);
			} else {
				convertView = inflater.inflate(R.layout.adapter_withdraw_cash, null);
			}

			holder.bankCardView = (TextView) convertView.findViewById(R.id.bank_card);
			holder.applyTimeView = (TextView) convertView.findViewById(R.id.date);
			holder.moneyView = (TextView) convertView.findViewById(R.id.money);

			convertView.setTag(holder);
		} else {
			holder = (WithdrawCashViewHolder) convertView.getTag();
		}

		WithdrawCashItem item = items.get(position);
		DdgLog.debug(TAG, item.toString());
		String bankSeqNo = item.getBankSeqNo();
		// Rows without a sequence number skip the bank line.
		if (bankSeqNo != null) {
			// Keeps the first three and the last four characters, so "6222021234567890" becomes
			// "622***7890". The value needs at least four characters, or substring throws.
			String bank_card = bankSeqNo.substring(0, 3) + "***"
					+ bankSeqNo.substring(bankSeqNo.length() - 4, bankSeqNo.length());
			holder.bankCardView.setText(context.getString(R.string.withdraw_cash_bank_card, item.getBankName(), bank_card));
		}
		holder.applyTimeView.setText(item.getApplicationTime());
		holder.moneyView.setText(item.getMoney());
		// Only the fee layout has feeView; for type -1 it was never looked up.
		if (-1 != viewType)
			holder.feeView.setText(context.getString(R.string.withdraw_cash_fee, item.getSxf()));
		return convertView;
	}
}
