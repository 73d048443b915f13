/*
 * Parses the user's bank card list into the manager activity and binds it to the list view through
 * a new card adapter. It also switches the empty layout, the image and the recharge text between
 * visible and gone.
 */
package com.lanlatia.ddgapk.activity;

import android.view.View;

import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.adapter.BankCardAdapter;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;
import com.google.gson.Gson;

class BankListRequest extends ResponseCallbackAdapter {
	final BankManagerAcitivity activity;
	BankListRequest(BankManagerAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		final Gson gson = new Gson();
		// The JSON is parsed as a list of withdraw bank items, which replaces any earlier list on
		// the activity.
		activity.bankItems = gson.fromJson(result, new BankListTypeToken(this).getType());
		activity.adapter = new BankCardAdapter(activity, activity.bankItems);
		activity.listView.setAdapter(activity.adapter);
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.imageView.setVisibility(View.GONE);
	}
	
	@Override
	public void onComplete(pamEntity entity) {
		// The base class handling runs first, and only then are the views changed.
		super.onComplete(entity);
		activity.emptyLayout.setVisibility(View.GONE);
		activity.imageView.setVisibility(View.VISIBLE);
		activity.rechargeText.setVisibility(View.VISIBLE);
	}
}
