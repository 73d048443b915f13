/*
 * Lists debts on the transfer screen in one of four row layouts chosen by viewType: 1
 * DebtTransferable, 2 DebtTransfering, 3 DebtAlready, 4 DebtPurchases. getView sends each row to
 * the matching bind method, which inflates or reuses the row, casts the item to its bean type and
 * fills a DebtViewHolder. Tapping a transferable row opens the detail screen. Tapping an
 * in-transfer row starts a cancel: TransferingClickListener asks for the pay password,
 * PayPasswordCallback queues the request from buildCancelTransferRequest, and
 * DebtCancelTransferTask handles the response.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.TransferDebt;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.DebtAlready;
import com.lanlatia.ddgapk.bean.DebtPurchases;
import com.lanlatia.ddgapk.bean.DebtTransferable;
import com.lanlatia.ddgapk.bean.DebtTransfering;
import com.lanlatia.ddgapk.request.PostStringRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * T must be the bean class that matches viewType, because each bind method casts items to it; a
 * mismatch throws ClassCastException inside getView.
 */
public class DebtAdapter<T> extends BaseAdapter {

	static final String TAG = DebtAdapter.class.getSimpleName();
	
	private List<T> items = new ArrayList<T>();
	
	/**
	 * Serves as the context for inflating layouts and reading strings, as the launcher of the
	 * detail screen, and as the target of refreshIng after a cancel.
	 */
	TransferDebt activity;
	private int viewType;
	/**
	 * Stays -1 unless the four-argument constructor sets it. It is read only when a transferable
	 * row's action is tapped, and is then forwarded as the "fee_rate" extra.
	 */
	double feeRate = -1;
	private LayoutInflater inflater;
	
	public DebtAdapter(TransferDebt activity, int viewType, List<T> itemList) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.viewType = viewType;
		AppHelper.replaceAll(items, itemList);
	}
	
	public DebtAdapter(TransferDebt activity, int viewType, List<T> itemList, double feeRate) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.viewType = viewType;
		this.feeRate = feeRate;
		AppHelper.replaceAll(items, itemList);
	}

	/**
	 * Binds viewType 1 rows. The repay time and the period are formatted through string resources,
	 * with the bean's values as arguments.
	 */
	private View bindTransferableView(View convertView, int position) {

		DebtViewHolder holder;
        if(convertView == null) {
        	holder = new DebtViewHolder(this);
        	convertView = inflater.inflate(R.layout.adapter_transferable, null);
        	
        	holder.titleView = (TextView) convertView.findViewById(R.id.content);
        	holder.amountView = (TextView) convertView.findViewById(R.id.adapter_debt_amount);
        	holder.rateView = (TextView) convertView.findViewById(R.id.adapter_debt_rate);
        	holder.valueView = (TextView) convertView.findViewById(R.id.adapter_debt_value);
        	holder.repayTimeView = (TextView) convertView.findViewById(R.id.date);
        	holder.periodView = (TextView) convertView.findViewById(R.id.adapter_repay_period);
        	holder.actionView = (TextView) convertView.findViewById(R.id.adapter_action);
        	convertView.setTag(holder);
        } else {
            holder = (DebtViewHolder) convertView.getTag();
        }
        
        DebtTransferable bean = (DebtTransferable) items.get(position);
        holder.titleView.setText(bean.title);
        holder.amountView.setText(bean.benjinLixi);
        holder.rateView.setText(bean.actualInterestRate);
        holder.valueView.setText(bean.debtValue);
        holder.repayTimeView.setText(activity.getString(R.string.next_repay_time, bean.nextRepayTime));
        holder.periodView.setText(activity.getString(R.string.repayment_period, bean.nper));
        // A new listener is attached on every bind, so a recycled row's button opens the bean it
        // now shows, not the one it was first created for.
        holder.actionView.setOnClickListener(new TransferableClickListener(this, bean));
        
		return convertView;
	}
	
	/**
	 * Called by PayPasswordCallback once a pay password is entered. It wraps a
	 * DebtCancelTransferTask for the given debt id in a request through ApiRequests.sendRequest;
	 * the caller then adds that request to the queue.
	 */
	PostStringRequest buildCancelTransferRequest(String id, String payPwd) {

		return ApiRequests.sendRequest(activity, new DebtCancelTransferTask(this, id, payPwd), true);
		
	}
	
	/**
	 * Binds viewType 2 rows. Unlike the transferable binder, it shows the repay time as given,
	 * without a format string.
	 */
	private View bindTransferingView(View convertView, int position) {
		
		DebtViewHolder holder;
        if(convertView == null) {
        	holder = new DebtViewHolder(this);
        	convertView = inflater.inflate(R.layout.adapter_transfering, null);
        	
        	holder.titleView = (TextView) convertView.findViewById(R.id.content);
        	holder.transAmtView = (TextView) convertView.findViewById(R.id.adapter_transfer_amount);
        	holder.rateView = (TextView) convertView.findViewById(R.id.adapter_debt_rate);
        	holder.valueView = (TextView) convertView.findViewById(R.id.adapter_debt_value);
        	holder.repayTimeView = (TextView) convertView.findViewById(R.id.adapter_repay_time);
        	holder.actionView = (TextView) convertView.findViewById(R.id.adapter_action);
        	convertView.setTag(holder);
        } else {
            holder = (DebtViewHolder) convertView.getTag();
        }
		
		DebtTransfering bean = (DebtTransfering) items.get(position);
        holder.titleView.setText(bean.title);
        holder.transAmtView.setText(bean.transAmt);
        holder.rateView.setText(bean.actualInterestRate);
        holder.valueView.setText(bean.debtValue);
        holder.repayTimeView.setText(bean.nextRepayTime);
        // The label is set on every bind, so it reads cancel whatever text the layout starts with.
        holder.actionView.setText(activity.getResources().getString(R.string.cancel));
        // Rebinding the listener ties the cancel to the current row's bean, which supplies the
        // debt id.
        holder.actionView.setOnClickListener(new TransferingClickListener(this, bean));
        
        return convertView;
	}

	/**
	 * Binds viewType 3 rows, which have no action view and so no click handling.
	 */
	private View bindAlreadyView(View convertView, int position) {
		
		DebtViewHolder holder;
        if(convertView == null) {
        	holder = new DebtViewHolder(this);
        	convertView = inflater.inflate(R.layout.adapter_already, null);
        	
        	holder.titleView = (TextView) convertView.findViewById(R.id.content);
        	holder.transAmtView = (TextView) convertView.findViewById(R.id.adapter_transfer_amount);
        	holder.rateView = (TextView) convertView.findViewById(R.id.adapter_debt_rate);
        	holder.availableView = (TextView) convertView.findViewById(R.id.adapter_available_balance);
        	holder.createTimeView = (TextView) convertView.findViewById(R.id.adapter_create_time);
        	convertView.setTag(holder);
        } else {
            holder = (DebtViewHolder) convertView.getTag();
        }
        
        DebtAlready bean = (DebtAlready) items.get(position);
        holder.titleView.setText(bean.title);
        holder.transAmtView.setText(bean.transAmt);
        holder.rateView.setText(bean.actualInterestRate);
        holder.availableView.setText(bean.availableFunds);
        holder.createTimeView.setText(bean.createTime);
        
        return convertView;
	}

	/**
	 * Binds viewType 4 rows. Like type 3 they have no click handling, and they add a buy-time
	 * view.
	 */
	private View bindPurchasesView(View convertView, int position) {
		
		DebtViewHolder holder;
        if(convertView == null) {
        	holder = new DebtViewHolder(this);
        	convertView = inflater.inflate(R.layout.adapter_purchases, null);
        	
        	holder.titleView = (TextView) convertView.findViewById(R.id.content);
        	holder.transAmtView = (TextView) convertView.findViewById(R.id.adapter_transfer_amount);
        	holder.rateView = (TextView) convertView.findViewById(R.id.adapter_debt_rate);
        	holder.valueView = (TextView) convertView.findViewById(R.id.adapter_debt_value);
        	holder.repayTimeView = (TextView) convertView.findViewById(R.id.date);
        	holder.buyTimeView = (TextView) convertView.findViewById(R.id.adapter_buy_time);
        	convertView.setTag(holder);
        } else {
            holder = (DebtViewHolder) convertView.getTag();
        }
        
        DebtPurchases bean = (DebtPurchases) items.get(position);
        holder.titleView.setText(bean.title);
        holder.transAmtView.setText(bean.transAmt);
        holder.rateView.setText(bean.actualInterestRate);
        holder.valueView.setText(bean.debtValue);
        holder.repayTimeView.setText(activity.getString(R.string.next_repay_time, bean.nextRepayTime));
        holder.buyTimeView.setText(bean.buyTime);
        
        return convertView;
	}
	
	/**
	 * Replaces the rows and calls notifyDataSetChanged so the list redraws with the new count.
	 */
	public void setItems(List<T> itemList) {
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
		// Uses the position as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DdgLog.debug(TAG, "convertView:" + convertView + "position:" + position);
		
        // viewType is fixed at construction, so every row of one adapter uses the same layout and
        // every recycled view carries a holder of the matching shape. Any value outside 1 to 4
        // skips binding and returns convertView as it was passed in.
        switch (viewType) {
        case 1:
            convertView = bindTransferableView(convertView, position);
            break;

        case 2:
        	convertView = bindTransferingView(convertView, position);
            break;
            
        case 3:
        	convertView = bindAlreadyView(convertView, position);
            break;
            
        case 4:
        	convertView = bindPurchasesView(convertView, position);
            break;
        }
        
		return convertView;
	}
}
