/*
 * Lists gold trade records and lets each row open its agreement page. getView binds status,
 * creation time, price, weight, amount, goods name, rate, length and deadline into a recycled row
 * and attaches a TradeLogClickListener that carries that row's record. When clicked, the listener
 * calls buildSignedQuery. That method signs the sub-source joined with the user token, packs the
 * request fields and the signature into a map, serialises the map to JSON and encrypts it. It then
 * URL-encodes the token and ciphertext into a query string. setItems replaces the records and
 * notifies the list.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.bean.TradeLogDingItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeLogAdapter extends BaseAdapter {

	static final String TAG = TradeLogAdapter.class.getSimpleName();
	private LayoutInflater inflater;
	private List<TradeLogDingItem> items = new ArrayList<TradeLogDingItem>();
	/**
	 * One formatter shared by every bind; both times arrive as seconds and are multiplied by 1000
	 * before formatting.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	Context context;
	private int sourceType;
	
	public TradeLogAdapter(Context context, List<TradeLogDingItem> list,int type) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		sourceType = type;
		AppHelper.replaceAll(items, list);
	}
	
	/**
	 * 根据token生成加密的请求参数
	 * @return 请求参数串
	 */
	String buildSignedQuery(TradeLogDingItem item){
		//组成签名
		String sign = ApiRequests.subSource + UserUtils.getToken() ;
		// The signing input is subSource followed directly by the token, with no separator.
		sign = SignUtils.sign(sign);
		DdgLog.debug(TAG, "sign：" + sign);
		//组成请求参数
		Map<String , Object> map = new HashMap<String , Object>();
		// The map holds seven entries: the fixed version string, the record id parsed from
		// fixed_id, the token, the sub-source, the literal resSrt value, the signature, and type
		// 1. A null or non-numeric fixed_id throws NumberFormatException here.
		map.put("version", "v2.0.0");
		map.put("id", Integer.parseInt(item.fixed_id));
		map.put("token", UserUtils.getToken());
		map.put("laiyuan_sub", ApiRequests.subSource);
		map.put("resSrt", "not");
		
		map.put("sign", sign);
		map.put("type", 1);
		
		// The JSON text of this map is the plaintext passed to CryptoUtils.encrypt.
		String json = JsonUtils.toJson(map);
		//加密
		String cipherText = null;
		// Any exception from encryption is logged with the endpoint name and swallowed, leaving
		// cipherText null.
		try {
			cipherText = CryptoUtils.encrypt(json);
			DdgLog.debug(TAG, "密文 : " + cipherText);
		} catch (Exception e) {
			DdgLog.error(TAG, "gold/rentXieyi 生成 错误");
			e.printStackTrace();
		}
		// userToken keeps its empty default if encoding fails before it is assigned, and data is
		// reset to empty in the handler, so a query string is still returned.
		String userToken = "";
		String data;
		try {
			userToken = URLEncoder.encode(UserUtils.getToken(), "UTF-8");
			// URL-encoding turns characters such as '+', '/' and '=' into %2B, %2F and %3D, so
			// they are not read as query syntax.
			data = URLEncoder.encode(cipherText,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			DdgLog.error(TAG, "gold/rentXieyi url encode 错误!!!");
			e.printStackTrace();
			data = "";
		}
		// Result shape is tokenKey=<encoded token>&paramKey=<encoded ciphertext>.
		return ApiRequests.tokenKey + "=" + userToken + "&" + ApiRequests.paramKey +"=" + data;
	}
	
	public void setItems(List<TradeLogDingItem> list) {
		// Rows redraw only because notifyDataSetChanged follows the replacement.
		AppHelper.replaceAll(items, list);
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
		TradeLogViewHolder holder = null;
		// New row: inflate the trade layout once and cache its ten text views in a holder tagged
		// on the view.
		if (convertView == null) {
			holder = new TradeLogViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_mygold_trade, null);

			holder.statusView = (TextView) convertView.findViewById(R.id.il_accnum_view);
			holder.goodsNameView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.rc_bonus_time_view);
			holder.priceView = (TextView) convertView.findViewById(R.id.mgt_price_view);
			holder.weightView = (TextView) convertView.findViewById(R.id.buy_heavy);
			holder.moneyView = (TextView) convertView.findViewById(R.id.mgt_alltock_view);
			// The rate text goes to the view with id displayPlatform, and the goods name to the
			// view with id title.
			holder.rateView = (TextView) convertView.findViewById(R.id.displayPlatform);
			holder.lengthView = (TextView) convertView.findViewById(R.id.mgt_suoding_length_view);
			holder.deadlineView = (TextView) convertView.findViewById(R.id.mgt_deadline_view);
			holder.actionView = (TextView) convertView.findViewById(R.id.il_back_view);

			convertView.setTag(holder);
		} else {
			// A recycled row receives a fresh click listener below, replacing the previous
			// record's, so a click opens the agreement of the record now shown.
			holder = (TradeLogViewHolder) convertView.getTag();
		}

		// 绑定数据
		TradeLogDingItem item = items.get(position);
		// 状态
		if("1".equals(item.status)){
			// Status "1" shows status_transation; any other value, including null, shows
			// status_tradeded.
			holder.statusView.setText(R.string.status_transation);
		}else{
			holder.statusView.setText(R.string.status_tradeded);
		}
		
		//跳转协议页面
		holder.actionView.setOnClickListener(new TradeLogClickListener(this, item));

		// 时间
		String time = item.create_time;
		// create_time is treated as seconds: for example 1500000000 becomes 1500000000000 ms for
		// Date. A null or non-numeric value throws NumberFormatException.
		String timeStr = dateFormat.format(new Date(Long.parseLong(time) * 1000));
		holder.timeView.setText(timeStr);
		// 价格
		holder.priceView.setText(item.price);
		// 重量
		holder.weightView.setText(item.gold_weight);
		// 金额
		holder.moneyView.setText(item.money);
		// 商品名称
		String name = "";
		// A missing goodsInfo leaves the goods name blank instead of throwing.
		if(item.goodsInfo != null){
			name = item.goodsInfo.goods_name;
		}

		holder.goodsNameView.setText(name);
		
		holder.rateView.setText(item.rate);
		holder.lengthView.setText(item.length);
		//到期日
		String day = item.deadline;
		// The deadline goes through the same seconds-to-milliseconds step as create_time, and
		// fails in the same way on a bad value.
		long mils = Long.parseLong(day);
		String deadline = dateFormat.format(new Date(mils * 1000));
		holder.deadlineView.setText(deadline);
		
		
		
		return convertView;
	}
}
