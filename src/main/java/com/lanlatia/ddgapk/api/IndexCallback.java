/*
 * Callback that receives a selected zero-based index, which PositionListener derives from a
 * one-based position.
 */
package com.lanlatia.ddgapk.api;

public interface IndexCallback {
  public void onIndexSelected(int index);
}
