package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.IndexCallback;

class ProvinceSelectListener implements IndexCallback {

    final WithdrawBankCardActivity activity;

    ProvinceSelectListener(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must be within the province array. The name is stored before the cities for it
        // are requested.
        activity.provinceName = activity.provinces.getProvince()[index];
        RequestManager.getInstance().addToRequestQueue(
                activity.requestCity(activity.provinceName));
    }
}
