/*
 * Lists UserPlanLogItem entries in one of three forms, picked by viewType at construction. Type 1
 * inflates a layout with a progress bar, and every other type a layout with an expected-amount
 * view. getView fills the title and amount on every row, then a date and an extra field that
 * depend on the type. setItems swaps the rows and notifies the list.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.UserPlanLogItem;

import java.util.ArrayList;
import java.util.List;

public class PlanLogAdapter extends BaseAdapter {
	
	private static final String TAG = PlanLogAdapter.class.getSimpleName();
	
	private List<UserPlanLogItem> items = new ArrayList<UserPlanLogItem>();
	
	private Context context;
	private LayoutInflater inflater;
	private int viewType;
	
	public PlanLogAdapter(Context context, List<UserPlanLogItem> itemList, int viewType) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.viewType = viewType;
		AppHelper.replaceAll(items, itemList);
	}
	
	public void setItems(List<UserPlanLogItem> itemList) {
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
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DdgLog.debug(TAG, "convertView:" + convertView);

		PlanLogViewHolder holder;
        if(convertView == null) {
        	holder = new PlanLogViewHolder(this);
        	// The layout is chosen only when a row is first inflated. This works because viewType
        	// never changes after construction, so recycled rows always have the views the switch
        	// below expects.
        	if(1 == viewType) {
        		convertView = inflater.inflate(R.layout.adapter_plan_processing, null);
    			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.process);
    		} else {
        		convertView = inflater.inflate(R.layout.adapter_plan_complete, null);
    			holder.expectedView = (TextView) convertView.findViewById(R.id.expected);
    		}
        	
        	holder.titleView = (TextView) convertView.findViewById(R.id.title);
        	holder.dateView = (TextView) convertView.findViewById(R.id.date);
        	holder.moneyView = (TextView) convertView.findViewById(R.id.amount);

            convertView.setTag(holder);
        } else {
            holder = (PlanLogViewHolder) convertView.getTag();
        }
        
        UserPlanLogItem item = items.get(position);
        DdgLog.error(TAG, item.toString());
        holder.titleView.setText(item.getTitle());
        holder.moneyView.setText(context.getString(R.string.transfer_amount, item.getMoney()));

        // Type 1 shows tender time and progress. Type 2 shows next repay time and expected
        // repayment. Type 3 shows full time and repaymentLixi.
        switch (viewType) {
        case 1:
        	holder.dateView.setText(item.getTenderTime());
        	DdgLog.error(TAG, item.getProjectSchedule() + "");
        	// The cast to int drops any fraction, so a schedule of 45.8 sets the progress to 45.
        	holder.progressBar.setProgress((int) item.getProjectSchedule());
        	break;
        	
        // Types 2 and 3 read expectedView, which exists because every type other than 1 inflated
        // the complete layout.
        case 2:
        	holder.dateView.setText(context.getString(R.string.next_repay_time, item.getRepaymentTime()));
        	holder.expectedView.setText(context.getString(R.string.repayment_money, item.getExpected()));
        	break;

        case 3:
        	holder.dateView.setText(context.getString(R.string.adapter_plan_end_time, item.getFullTime()));
        	holder.expectedView.setText(context.getString(R.string.overdue_fee, item.repaymentLixi));
        	break;
        }

		return convertView;
	}
}
