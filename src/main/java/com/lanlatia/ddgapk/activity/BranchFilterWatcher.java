/*
 * Filters SearchableActivity's branch list as the search text changes, rebuilding displayBranches
 * from branches and handing it to the adapter. The other two TextWatcher callbacks do nothing.
 */
package com.lanlatia.ddgapk.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

class BranchFilterWatcher implements TextWatcher {

    final SearchableActivity activity;

    BranchFilterWatcher(SearchableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String filter = editable.toString();
        // With no adapter, the text change is ignored and displayBranches keeps its old contents.
        if (activity.adapter != null) {
            activity.displayBranches = new ArrayList<>();
            for (String branch : activity.branches) {
                // Matching is a case-sensitive substring test. An empty filter matches every
                // branch, so clearing the text shows the full list again.
                if (branch.contains(filter)) {
                    activity.displayBranches.add(branch);
                }
            }

            activity.adapter.setItems(activity.displayBranches);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {

    }
}
