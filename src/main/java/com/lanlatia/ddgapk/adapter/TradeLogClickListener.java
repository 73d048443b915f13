/*
 * Opens the agreement web page for one trade record when its row button is clicked. It asks the
 * owning adapter for the signed, encrypted query, appends it to the endpoint URL, and starts
 * WebViewActivity with title and url extras through the adapter's context.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.bean.TradeLogDingItem;

class TradeLogClickListener implements View.OnClickListener {

	final TradeLogAdapter owner;
	final TradeLogDingItem item;
	
	TradeLogClickListener(TradeLogAdapter owner, TradeLogDingItem item){
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// Built on each click, so the token is read at that moment and not when the row was bound.
		String query = owner.buildSignedQuery(item);
		// Full URL is appUrl + "gold/rentXieyi?" + tokenKey=…&paramKey=….
		String url = ApiRequests.appUrl + "gold/rentXieyi" + "?" + query;
		
		Intent pageIntent = new Intent (owner.context, WebViewActivity.class);
		pageIntent.putExtra("title", owner.context.getString(R.string.title_gold_interest));
		pageIntent.putExtra("url", url);
		owner.context.startActivity(pageIntent);
	}
}
