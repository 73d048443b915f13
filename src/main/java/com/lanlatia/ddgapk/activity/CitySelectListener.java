/*
 * Stores the chosen city and shows the province and city joined in provinceText. It then queues a
 * branch list request for that province, that city and the bank name on screen.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.IndexCallback;

class CitySelectListener implements IndexCallback {

    final WithdrawBankCardActivity activity;

    CitySelectListener(WithdrawBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must lie within the city array of the loaded cities.
        activity.cityName = activity.cities.getCity()[index];
        activity.provinceText.setText(activity.provinceName + activity.cityName);
        final String bank = activity.bankNameText.getText().toString();
        RequestManager.getInstance().addToRequestQueue(
                activity.requestBranchList(activity.provinceName,
                        activity.cityName, bank));
    }
}
