/*
 * Broadcast receiver for HomeActivity that branches on login-related action strings. A login
 * success refreshes whichever fragments exist and queues a user-info request. A logout switches to
 * tab 0 and refreshes the fragments. The recharge, withdraw and invest actions are matched but do
 * nothing.
 */
package com.lanlatia.ddgapk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;

class HomeLoginReceiver extends BroadcastReceiver {
	private final HomeActivity activity;

	HomeLoginReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DdgLog.debug(HomeActivity.TAG, action);
        if(action.equals("com.lanlatia.client.login.success")){
        	// Either fragment may still be null at this point, so each is updated only when
        	// present.
        	if(activity.homeFragment!=null)
        		activity.homeFragment.updateAssetsVisibility();
        	if(activity.moreFragment!=null)
        		activity.moreFragment.updateFeedbackVisibility();
			RequestManager.getInstance().addToRequestQueue(
					ApiRequests.requestUserInfo(activity, null, false));
        }else if(action.equals("com.lanlatia.client.login.out")){
        	activity.setTab(0);
        	activity.refreshFragments();
        }else if(action.equals("com.lanlatia.client.recharge")){

        }else if(action.equals("com.lanlatia.client.withdraw")){

        }else if(action.equals("com.lanlatia.client.invest")){

        }
	}
}
