/*
 * Lets PlanJinAdapter work the same way inside a fragment or an activity. Context lookups go
 * through getActivity, which prefers the fragment. startActivityForResult goes to the fragment
 * when one is set, so the fragment's onActivityResult receives the result.
 */
package com.lanlatia.ddgapk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

/**
 * The screen a PlanJinAdapter list lives in: ManagerFinancial's Jin tab or PlanJinActivity.
 * Results of the screens it starts return to that fragment or activity.
 */
class PlanListHost {
    final Fragment fragment;

    final Activity activity;

    PlanListHost(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    Activity getActivity() {
        // If both are null, this returns null and the helpers below throw.
        return fragment != null ? fragment.getActivity() : activity;
    }

    String getString(int resId, Object... formatArgs) {
        return getActivity().getString(resId, formatArgs);
    }

    Resources getResources() {
        return getActivity().getResources();
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
