/*
 * Click handler that reports a confirm to the StringCallback with a null result and then cancels
 * the dialog, so the callback runs while the dialog is still showing.
 */
package com.lanlatia.ddgapk.api;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

  final StringCallback callback;
  final Dialog dialog;

  ConfirmClickListener(StringCallback callback, Dialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    callback.onStringResult(null);
    dialog.cancel();
  }
}
