/*
 * Shows a pageable list of referred users. updateItems either appends a new page of records or
 * replaces them all, then notifies the list. getView binds each record's masked mobile number,
 * formatted registration time and real name into a row, reusing recycled rows through a
 * ReferralBonusHolder tag. getItem returns the record at a position straight from the internal
 * list.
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
import com.lanlatia.ddgapk.api.DateFormatUtils;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.ReferralBonuseItem;

import java.util.ArrayList;
import java.util.List;

public class ReferralBonusAdapter extends BaseAdapter {

	static private final String TAG = ReferralBonusAdapter.class.getSimpleName();
	private Context context;
	
	/**
	 * Starts empty and is only changed in place, so getCount and getItem always read the current
	 * records.
	 */
	private List<ReferralBonuseItem> items = new ArrayList<ReferralBonuseItem>();

	public ReferralBonusAdapter(Context context, List<ReferralBonuseItem> list) {
		this.context = context;
		AppHelper.replaceAll(items, list);
	}
	
	/**
	 * 更新数据
	 * @param list
	 * @param append  true：追加 ， false：从头开始
	 */
	public void updateItems(List<ReferralBonuseItem> list, boolean append){
		// Appending keeps the existing rows, so the next page extends the list; replacing clears
		// first for a fresh load. In both branches a null list makes addAll throw
		// NullPointerException.
		if(append){
			items.addAll(list);
		}else{
			items.clear();
			items.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DdgLog.debug(TAG, "convertView:" + convertView);
		ReferralBonuseItem item = items.get(position);
		// A null record skips inflation and binding and returns null rather than a row view.
		if(item != null){
			ReferralBonusHolder holder = null;
			if(convertView == null){
				holder = new ReferralBonusHolder(this);
				// Each new row gets its inflater from the stored context, since this adapter keeps
				// no inflater field.
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_list, null);
				holder.mobileView = (TextView)convertView.findViewById(R.id.rl_info_view);
				holder.timeView = (TextView)convertView.findViewById(R.id.rl_time_view);
				holder.nameView = (TextView)convertView.findViewById(R.id.layout_left_text);
				
				convertView.setTag(holder);
			}else{
				holder = (ReferralBonusHolder)convertView.getTag();
			}
			
			holder.mobileView.setText(UserUtils.maskPhone(item.mobile));	//手机号
			// reg_time is parsed as a long before being handed to DateFormatUtils with the
			// minute-precision pattern; a null or non-numeric value throws NumberFormatException
			// while binding.
			String createTime = DateFormatUtils.formatDate(Long.parseLong(item.reg_time),"yyyy-MM-dd HH:mm");	//注册时间
			holder.timeView.setText(createTime);					
		
			holder.nameView.setText(item.realname);
		}else{
			convertView = null;
		}
		return convertView;
	}
}
