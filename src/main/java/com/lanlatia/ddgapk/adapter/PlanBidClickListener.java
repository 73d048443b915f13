/*
 * Handles a tap on a plan's bid button, using the adapter, row position and plan item captured
 * when the row was bound. It first reports the position to the adapter's OnItemClickCallback, then
 * routes by the UserUtils flags. A logged-in user whose isPayed flag is true goes to the bid
 * screen through the adapter. A logged-in user without it is sent to SetPayPwdActivity, and anyone
 * else goes to login. Both of those screens are started for a result on the adapter's
 * ManagerFinancial fragment.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.SetPayPwdActivity;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;

class PlanBidClickListener implements View.OnClickListener {
    final PlanDisperseAdapter adapter;
    final PlanDisperseListItem item;
    final int position;

    PlanBidClickListener(PlanDisperseAdapter adapter, int position, PlanDisperseListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        boolean isPay = UserUtils.isPayed();
        boolean isLogin = UserUtils.isLogined();

        adapter.listener.onItemClick(position);

        DdgLog.debug(PlanDisperseAdapter.TAG, "login:" + isLogin + " ispay:" + isPay);
        if (isLogin && isPay) {
            adapter.startBidActivity(item.planId, item.title);
        }else if (isLogin && !isPay) {
            //设置支付密码
            Intent intent = new Intent(adapter.context, SetPayPwdActivity.class);
            adapter.fragment.startActivityForResult(intent, ManagerFinancial.REQUEST_SET_PAY_PWD);
        }else if (!isLogin) {
            //登录
            Intent intent = new Intent(adapter.context, LoginAcitivity.class);
            adapter.fragment.startActivityForResult(intent, ManagerFinancial.REQUEST_LOGIN);
        }
    }
}
