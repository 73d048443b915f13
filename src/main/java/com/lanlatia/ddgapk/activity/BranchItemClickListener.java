/*
 * Returns the tapped branch name to the caller of SearchableActivity as the "branch_name" extra
 * with RESULT_OK, then closes the screen.
 */
package com.lanlatia.ddgapk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BranchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchableActivity activity;

    BranchItemClickListener(SearchableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the filtered displayBranches, not the full branches list, which matches
        // the list the adapter was given.
        final String branchName = activity.displayBranches.get(position);

        final Intent intent = new Intent();
        intent.putExtra("branch_name", branchName);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
