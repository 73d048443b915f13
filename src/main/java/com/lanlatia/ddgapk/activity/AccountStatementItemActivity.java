/*
 * Shows one statement entry passed as the Serializable extra "info": its amount, content, time and
 * total.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.bean.AccountStatementItem;

public class AccountStatementItemActivity extends BaseActivity {
	
	private TextView moneyText;

	@Override
	public int getLayoutId() {
		return R.layout.activity_statement_item;
	}

	@Override
	public void initViews() {
		AppHelper.showTip(this, "对账单");
	}

	@Override
	public void initData() {
		AccountStatementItem item = (AccountStatementItem)this.getIntent().getSerializableExtra("info");
		// Without the extra nothing is filled in, and the layout's own text stays. The amount is a
		// double turned into text by concatenation, so 12.5 shows as "12.5" and 100 as "100.0".
		if (item != null) {
			
			double money = item.getMoney();
			
			moneyText = (TextView) findViewById(R.id.st_item_money_text);
			moneyText.setText("" + money);
			
			TextView reaseonText = (TextView) findViewById(R.id.st_item_reason_text);
			TextView timeText = (TextView) findViewById(R.id.st_item_time_text);
			TextView remain = (TextView) findViewById(R.id.st_remain_text);
			
			reaseonText.setText(item.getContent());
			timeText.setText(item.getTime());
			remain.setText(item.getTotalmoney());
		}
	}

}
