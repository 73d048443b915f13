/*
 * Shows the about screen: it inflates activity_about_ddg and sets the header tip text to the about
 * string.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;

public class AboutDdgActivity extends BaseActivity {


	@Override
	public void initViews() {
		
	}

	@Override
	public void initData() {
		AppHelper.showTipText(this, R.string.about);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_about_ddg;
	}

}
