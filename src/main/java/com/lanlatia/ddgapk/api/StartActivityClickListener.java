/*
 * Click handler that starts targetClass for a result with requestCode when a network is available,
 * and otherwise shows a connect-error toast.
 */
package com.lanlatia.ddgapk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;

final class StartActivityClickListener implements View.OnClickListener {

  final Activity activity;
  final Class targetClass;
  final int requestCode;
  final Dialog dialog;

  StartActivityClickListener(Activity activity, Class targetClass,
                             int requestCode, Dialog dialog) {
    this.activity = activity;
    this.targetClass = targetClass;
    this.requestCode = requestCode;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if (NetworkUtils.isNetworkAvailable()) {
      Intent intent = new Intent(activity, targetClass);
      activity.startActivityForResult(intent, requestCode);
    } else {
      ToastUtils.showToast(activity,
          R.string.connect_network_error, false);
    }
    // Cancelled on both paths, so the dialog closes even when nothing was started.
    dialog.cancel();
  }
}
