/*
 * Adapts an action-sheet item click to IndexCallback by passing which minus one, so a which of 1
 * reaches the callback as index 0.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.widget.OnItemClickListener;

final class OptionSelectListener implements OnItemClickListener {
    final IndexCallback callback;

    OptionSelectListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int which) {
        callback.onIndexSelected(which - 1);
    }
}
