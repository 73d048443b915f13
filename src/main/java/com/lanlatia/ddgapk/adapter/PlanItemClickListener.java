/*
 * Handles a tap on a plan row. It first reports the position to the adapter's selection listener,
 * then routes the user by account state. A logged-in user with the payed flag goes straight to the
 * bid screen for the item. A logged-in user without it is sent to set a pay password, and anyone
 * not logged in goes to login. Both of those screens are opened for a result on the adapter's
 * host, with request codes from PlanJinActivity.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.PlanJinActivity;
import com.lanlatia.ddgapk.activity.SetPayPwdActivity;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;

class PlanItemClickListener implements View.OnClickListener
{
    final PlanJinAdapter adapter;

    final int position;

    final PlanDisperseListItem item;

    PlanItemClickListener(PlanJinAdapter adapter, int position, PlanDisperseListItem item)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // Both flags are read once, before any callback runs, so the branch below is chosen from
        // the state at tap time.
        boolean isUserPayed = UserUtils.isPayed();
        boolean isUserLogined = UserUtils.isLogined();

        adapter.listener.onItemSelected(position);

        if (isUserLogined && isUserPayed)
        {
            adapter.startBidActivity(item.planId, item.title);
        }
        else if (isUserLogined && !isUserPayed)
        {
            Intent intent = new Intent(adapter.host.getActivity(), SetPayPwdActivity.class);
            adapter.host.startActivityForResult(intent, PlanJinActivity.REQUEST_SET_PAY_PWD);
        }
        else if (!isUserLogined)
        {
            Intent intent = new Intent(adapter.host.getActivity(), LoginAcitivity.class);
            adapter.host.startActivityForResult(intent, PlanJinActivity.REQUEST_LOGIN);
        }
    }
}
