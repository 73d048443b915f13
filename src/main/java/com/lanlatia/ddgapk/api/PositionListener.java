/*
 * Adapts item clicks to IndexCallback, shifting the position down by one.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.widget.OnItemClickListener;

final class PositionListener implements OnItemClickListener {

  final IndexCallback callback;

  PositionListener(IndexCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onItemClick(int position) {
    // Position 1 becomes index 0; position 0 yields -1.
    callback.onIndexSelected(position - 1);
  }
}
