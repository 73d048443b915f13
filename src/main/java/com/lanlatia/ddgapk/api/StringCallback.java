/*
 * Callback carrying a single string result; ConfirmClickListener calls it with null.
 */
package com.lanlatia.ddgapk.api;

public interface StringCallback {
  public void onStringResult(String result);
}
