/*
 * Shows account statement entries in an Android list, one row per AccountStatementItem with its
 * time, amount and description. The constructor and setItems both fill the adapter's own list
 * through AppHelper.replaceAll, and setItems then tells the list to redraw. getView inflates the
 * row layout only when the list offers no recycled view, keeping the found TextViews in an
 * AccountStatementViewHolder stored as the view's tag.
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
import com.lanlatia.ddgapk.bean.AccountStatementItem;

import java.util.ArrayList;
import java.util.List;

public class AccountStatementAdapter extends BaseAdapter {

	private static final String TAG = AccountStatementAdapter.class.getSimpleName();

	List<AccountStatementItem> items = new ArrayList<AccountStatementItem>();

	Context context;
	LayoutInflater inflater;
	
	public AccountStatementAdapter(Context context, List<AccountStatementItem> list) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		AppHelper.replaceAll(this.items, list);
	}
	
	public void setItems(List<AccountStatementItem> list) {
		AppHelper.replaceAll(this.items, list);
		// Without this call the list keeps drawing the old row count and contents.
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
		
		AccountStatementViewHolder holder;
        if(convertView == null) {
        	holder = new AccountStatementViewHolder(this);
        	convertView = inflater.inflate(R.layout.adapter_charge, null);
        	
        	holder.contentView = (TextView) convertView.findViewById(R.id.content);
        	holder.timeView = (TextView) convertView.findViewById(R.id.date);
        	holder.moneyView = (TextView) convertView.findViewById(R.id.money);

            convertView.setTag(holder);
        } else {
            holder = (AccountStatementViewHolder) convertView.getTag();
        }
        
        AccountStatementItem item = items.get(position);
        holder.timeView.setText(item.getTime());
        double money = item.getMoney();
        // String concatenation uses Java's double formatting, so 12.5 shows as "12.5" and 100
        // shows as "100.0".
        holder.moneyView.setText(""+money);
        holder.contentView.setText(item.getContent());

		return convertView;
	}

}
